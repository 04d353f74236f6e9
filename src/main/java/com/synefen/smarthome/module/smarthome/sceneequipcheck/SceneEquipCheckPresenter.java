/*
 * Loads the device actions for the scene editor from the model, marks or removes entries against
 * the IDs the fragment supplied, then tells the fragment to show the list. allDeviceAction fetches
 * with the current employee and gateway IDs and, on success, stores the response in dataBeans;
 * initCheckedDeviceList rewrites that list in place; getDataBeans hands the same list to the view.
 * The public fields filterType, checkDeviceList, checkDeviceList2, operaDeviceList, sceneID and
 * actionEquip must be set before the fetch, because the matching passes read them. setValue writes
 * a string value into the state field chosen by the device type.
 */
package com.synefen.smarthome.module.smarthome.sceneequipcheck;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera.SceneEquipResultBean;
import com.synefen.smarthome.utils.common.SmartEquipUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SceneEquipCheckPresenter extends BaseFragmentPresenter<SceneEquipCheckModel,SceneEquipCheckFragment> {

    /**
     * Passed unchanged to model.allDeviceAction; initCheckedDeviceList2 sets it to 2 before
     * fetching.
     */
    public int filterType ;
    /**
     * Each ID is compared with a device's info ID followed by its endpoint.
     */
    public ArrayList<String> checkDeviceList;
    public ArrayList<String> operaDeviceList;
    public String sceneID;
    /**
     * Picks what a match does: 1 removes it in the first pass, 2 removes it in the second pass,
     * and any other value marks it selected and copies in a value.
     */
    public int actionEquip;
    public ArrayList<String> checkDeviceList2;

    private List<SceneDetailBean.DataBean.DeviceActionListBean> dataBeans;
    /**
     * Cursor into checkDeviceList2, shared across the outer loop so values are consumed in match
     * order.
     */
    private int num=0;
    public List<SceneDetailBean.DataBean.DeviceActionListBean> getDataBeans() {
        return dataBeans;
    }
    private List<SceneDetailBean.DataBean.DeviceActionListBean> oldDataBeans;

    /**
     * Two fixed, unchecked choices: the timing condition with code 1 and the triggering condition
     * with code 2.
     */
    public List<SceneEquipResultBean> buildConditionList() {
        List<SceneEquipResultBean> list = new ArrayList<>();
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_timing_condition),1,false));
        list.add(new SceneEquipResultBean(StringUtil.getStringByResource(R.string.str_triggering_condition),2,false));
        return list;
    }

    public void allDeviceAction() {
        int employID = LoginBean.EmployeeBean.getEmployeeId();
        String gatewayID = GatewayManagementBean.getSpGatewayID();
        showLoadingDialog();
        model.allDeviceAction(employID, gatewayID, null, filterType, response -> {
            removeLoadingDialog();
            // The response replaces dataBeans, so marks from an earlier fetch are lost; the
            // filtering runs before showSelectEquipList so the view gets the filtered list.
            dataBeans = response.getData();
            initCheckedDeviceList();
            context.showSelectEquipList();
        }, data -> showFailMsg(data), message -> showErrorMsg());
    }

    private void initCheckedDeviceList() {
        // The first pass is skipped if either list is null.
        if (dataBeans != null&&checkDeviceList!=null) {
            num=0;
            for (int i = 0; i < checkDeviceList.size(); i++) {
                String checkID = checkDeviceList.get(i);
                LogTag.d("i:"+i);
                for (int j = 0; j < dataBeans.size(); j++) {
                    SceneDetailBean.DataBean.DeviceActionListBean deviceActionListBean = dataBeans.get(j);
                    if (checkID.equals(deviceActionListBean.getDeviceInfoId() + deviceActionListBean.getEp())) {
                        if (actionEquip == 1) {
                            // Removing shifts later entries down, so the loop breaks at once; each
                            // check ID removes at most its first match.
                            dataBeans.remove(deviceActionListBean);
                            LogTag.d("j:"+j);
                            LogTag.d("删除设备动作checkID:" + checkID + "-->" + deviceActionListBean.getDeviceInfoId());
                            break;
                        } else {
                            deviceActionListBean.setSelected(true);
                            // checkDeviceList2 is read in order through num, which advances only
                            // when the type is not 7. num restarts at 0 on each call. A value of
                            // "0" turns the device on.
                            if (setValue(dataBeans.get(j), checkDeviceList2.get(num)) != 7) {
                                dataBeans.get(j).getSt().setOn(checkDeviceList2.get(num).equals("0") ? true : false);
                                num++;
                            }
                            LogTag.d("j:"+j);
                            LogTag.d("修改设备动作checkID:" + checkID + "-->" + deviceActionListBean.getDeviceInfoId());
                            break;
                        }
                    }
                }
            }
        }


        //过滤掉选中的触发条件条件
        if (dataBeans != null&&operaDeviceList!=null) {
            // Values are read from position 1 of the same list that supplies the check IDs,
            // advancing once for each matched device while a new scene is created.
            int index=1;
            for (int i = 0; i < operaDeviceList.size(); i++) {
                String checkID = operaDeviceList.get(i);
                LogTag.d("i:"+i);
                // There is no break here, so every entry that matches a check ID is handled.
                for (int j = 0; j < dataBeans.size(); j++) {
                    SceneDetailBean.DataBean.DeviceActionListBean deviceActionListBean = dataBeans.get(j);
                    if (checkID.equals(deviceActionListBean.getDeviceInfoId() + deviceActionListBean.getEp())) {

                        // A null sceneID means a new scene is being created; a non-null one means
                        // an existing scene is edited.
                        if(sceneID==null){
                            //创建个人&自定义情景
                            if(actionEquip == 2){
                                dataBeans.remove(j);
                            }else {
                                deviceActionListBean.setSelected(true);
                                if (operaDeviceList.size() > 0) {
                                    setValue(dataBeans.get(j), operaDeviceList.get(index));
                                    index++;
                                }
                            }
                            LogTag.d("删除触发条件条件判断:" + checkID + "-->" + deviceActionListBean.getDeviceInfoId());
                        }else {
                            //修改个人&自定义情景
                            deviceActionListBean.setSelected(true);
                            //执行设备
                            if(actionEquip!=2) {
                                // When editing, every matched device gets the value at position 1,
                                // however many devices match.
                                setValue(dataBeans.get(j), operaDeviceList.get(1));
                            }else {
                                dataBeans.remove(j);
                            }
                        }

                        LogTag.d("j:"+j);
                        LogTag.d("删除触发条件条件判断:" + checkID + "-->" + deviceActionListBean.getDeviceInfoId());
                    }
                }
            }
        }

      }
    /**
     * Compares dataBeans and oldDataBeans position by position and removes old entries whose
     * device ID equals the one at the same index; returns null when dataBeans is empty.
     */
    public List<SceneDetailBean.DataBean.DeviceActionListBean> initCheckedDeviceList2() {
        filterType=2;
        allDeviceAction();
        if(dataBeans.size()<1){
            return null;
        }
        for (int i=0;i<oldDataBeans.size();i++) {
               if(dataBeans.get(i).getDeviceId()==oldDataBeans.get(i).getDeviceId()){
                   oldDataBeans.remove(i);
               }
        }
        return oldDataBeans;
    }

    /**
     *功能描述：设置情景列表数据
     */
    private int setValue(SceneDetailBean.DataBean.DeviceActionListBean bean, String value) {
        // The type chosen from the description, device ID and endpoint picks the field; types
        // missing from the switch leave the state unchanged but are still returned.
        int type = SmartEquipUtils.typeDevice(
                bean.getDsp(), String.valueOf(bean.getDid()), bean.getEp());
        LogTag.d("设备列表传来的值："+value);
        switch (type) {
            case 0:
                    bean.getSt().setOn(value.equals("0")?true: false);
                break;
            case 1:
                // Integer.valueOf throws NumberFormatException for non-numeric text, and the
                // exception is not caught here.
                bean.getSt().setKval(Integer.valueOf(value));
                break;
            case 2:
                bean.getSt().setZsta(Integer.valueOf(value));
                break;
            case 3:
                bean.getSt().setZsta(Integer.valueOf(value));
                break;
            case 5:   //温度
                // intValue drops the fraction, so "23.7" stores 23.
                BigDecimal temp = new BigDecimal(value);
                bean.getSt().setMtemp(temp.intValue());
                break;
            case 6:  //湿度
                BigDecimal humi = new BigDecimal(value);
                bean.getSt().setMhumi(humi.intValue());
                break;
            case 7:
                // An empty value is treated as "0", so cts becomes 0 rather than failing to parse.
                value=("".equals(value)?"0":value);
                bean.getSt().setCts(Integer.valueOf(value));
                break;
        }
        // Returned so initCheckedDeviceList can tell type 7 apart and skip advancing num.
        return type;
    }
}
