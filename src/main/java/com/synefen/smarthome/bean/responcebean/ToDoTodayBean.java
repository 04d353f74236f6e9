/*
 * Wraps a nested data object that has no fields and offers a static helper that builds a list of
 * placeholder day-info entries; Lombok @Data generates the accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ToDoTodayBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {
    }
    /**
     * Each call returns a new mutable ArrayList holding five separate default-constructed
     * DayInfoBean.DataBean objects, so the result is never empty.
     */
    public static ArrayList<DayInfoBean.DataBean> buildEmptyListData(){
        ArrayList<DayInfoBean.DataBean> list = new ArrayList<>();
        list.add(new DayInfoBean.DataBean());
        list.add(new DayInfoBean.DataBean());
        list.add(new DayInfoBean.DataBean());
        list.add(new DayInfoBean.DataBean());
        list.add(new DayInfoBean.DataBean());
        return list;
    }
}
