/*
 * Lombok holder for an entry's id, name, description and number, with a static builder of fixed
 * sample rows.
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
public class MyHomeBean {
    private int id;
    private String name;
    private String desc;
    private int number;

    /**
     * Returns a new list of six identical entries (id 1, name "客厅", desc "--", number 2), so their
     * ids do not tell them apart.
     */
    public static List<MyHomeBean> buildData(){
        List<MyHomeBean> list = new ArrayList<>();
        list.add(new MyHomeBean(1,"客厅","--", 2));
        list.add(new MyHomeBean(1,"客厅","--", 2));
        list.add(new MyHomeBean(1,"客厅","--", 2));
        list.add(new MyHomeBean(1,"客厅","--", 2));
        list.add(new MyHomeBean(1,"客厅","--", 2));
        list.add(new MyHomeBean(1,"客厅","--", 2));
        return list;
    }
}
