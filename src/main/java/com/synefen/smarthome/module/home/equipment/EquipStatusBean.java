/*
 * Describes one selectable filter option, an id, a display label and a selected flag, and builds
 * the fixed status option list. It also offers three helpers that copy a list of options into new
 * objects.
 */
package com.synefen.smarthome.module.home.equipment;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class EquipStatusBean {

    private String id;
    private String name;
    /**
     * Starts false unless the three-argument constructor sets it; the adapter reads it to draw an
     * option as selected.
     */
    private boolean checked;

    public EquipStatusBean() {
    }

    public EquipStatusBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public EquipStatusBean(String id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    /**
     * Returns three options in display order: "all" with an empty id, preselected, then id "1"
     * (online) and id "2" (offline).
     */
    public static List<EquipStatusBean> createStatusDataList(){
        List<EquipStatusBean> list  = new ArrayList<>();
        list.add(new EquipStatusBean("",StringUtil.getStringByResource(R.string.str_all),true));
        list.add(new EquipStatusBean("1",StringUtil.getStringByResource(R.string.str_online)));
        list.add(new EquipStatusBean("2",StringUtil.getStringByResource(R.string.offline)));
        return list;
    }

    /**
     * Copies each element field by field into a new bean, so toggling checked on the result leaves
     * the input untouched. A null or empty input returns null, not an empty list. The two methods
     * below have the same body.
     */
    public static List<EquipStatusBean> mergeDeviceListIn(List<EquipStatusBean> addList){
        if(addList != null && !addList.isEmpty()){
            List<EquipStatusBean> tempList = new ArrayList<>();
            for(int i = 0; i < addList.size() ; i++){
                EquipStatusBean addData = addList.get(i);
                EquipStatusBean statusData = new EquipStatusBean(addData.getId(),addData.getName(),addData.isChecked());
                tempList.add(statusData);
            }
            return tempList;
        }
        return null;
    }

    /**
     * Same copy as mergeDeviceListIn, including the null result for null or empty input.
     */
    public static List<EquipStatusBean> mergeStatusListIn(List<EquipStatusBean> addList){
        if(addList != null && !addList.isEmpty()){
            List<EquipStatusBean> tempList = new ArrayList<>();
            for(int i = 0; i < addList.size() ; i++){
                EquipStatusBean addData = addList.get(i);
                EquipStatusBean statusData = new EquipStatusBean(addData.getId(),addData.getName(),addData.isChecked());
                tempList.add(statusData);
            }
            return tempList;
        }
        return null;
    }

    /**
     * Same copy as mergeDeviceListIn, including the null result for null or empty input.
     */
    public static List<EquipStatusBean> mergeAreaListIn(List<EquipStatusBean> addList){
        if(addList != null && !addList.isEmpty()){
            List<EquipStatusBean> tempList = new ArrayList<>();
            for(int i = 0; i < addList.size() ; i++){
                EquipStatusBean addData = addList.get(i);
                EquipStatusBean statusData = new EquipStatusBean(addData.getId(),addData.getName(),addData.isChecked());
                tempList.add(statusData);
            }
            return tempList;
        }
        return null;
    }

}
