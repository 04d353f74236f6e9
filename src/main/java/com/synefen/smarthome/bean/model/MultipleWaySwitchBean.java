/*
 * Lombok holder for a switch channel's name, status and light progress, plus fixed sample rows.
 */
package com.synefen.smarthome.bean.model;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MultipleWaySwitchBean {
    private String name;
    private int status;
    private double lightProgress;

    /**
     * Returns a new list of three identical rows: name "一路", status 1, lightProgress 15.0 from the
     * widened float 15f.
     */
    public static List<MultipleWaySwitchBean> buildData(){
        List<MultipleWaySwitchBean> list = new ArrayList<>();

        list.add(new MultipleWaySwitchBean("一路", 1,15f));
        list.add(new MultipleWaySwitchBean("一路", 1,15f));
        list.add(new MultipleWaySwitchBean("一路", 1,15f));
        return list;
    }


}
