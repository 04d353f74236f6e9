/*
 * Builds the seven weekday toggle items for a gate device schedule. buildWeekData splits a comma
 * list of day values and marks each matching day checked through hasEquile.
 */
package com.synefen.smarthome.bean.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class GateEquipBean {
    private String name;
    private String value;
    private int status;
    private boolean checked;

    public GateEquipBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public GateEquipBean(String name, String value, boolean checked) {
        this.name = name;
        this.value = value;
        this.checked = checked;
    }

    /**
     * A null or empty data string leaves weekAry null, so all seven items come back unchecked.
     */
    public static List<GateEquipBean> buildWeekData(String data) {
        String[] weekAry = null;
        if (!TextUtils.isEmpty(data)) {
            weekAry = data.split(",");
        }

        List<GateEquipBean> list = new ArrayList<>();
        // Labels 一 to 日 carry values "1" to "7"; for "1,3" only the first and third items are
        // checked.
        list.add(new GateEquipBean("一", "1", hasEquile("1", weekAry)));
        list.add(new GateEquipBean("二", "2", hasEquile("2", weekAry)));
        list.add(new GateEquipBean("三", "3", hasEquile("3", weekAry)));
        list.add(new GateEquipBean("四", "4", hasEquile("4", weekAry)));
        list.add(new GateEquipBean("五", "5", hasEquile("5", weekAry)));
        list.add(new GateEquipBean("六", "6", hasEquile("6", weekAry)));
        list.add(new GateEquipBean("日", "7", hasEquile("7", weekAry)));
        return list;
    }

    /**
     * Exact match only: split does no trimming, so "1, 3" yields " 3", which never equals "3".
     */
    private static boolean hasEquile(String varStr, String[] dataAry) {
        if (TextUtils.isEmpty(varStr)) {
            return false;
        }
        if (dataAry == null || dataAry.length < 1) {
            return false;
        }
        for (int i = 0; i < dataAry.length; i++) {
            if (varStr.equals(dataAry[i])) {
                return true;
            }
        }

        return false;
    }
}
