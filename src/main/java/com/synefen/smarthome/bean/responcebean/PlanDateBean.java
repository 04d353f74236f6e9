/*
 * Extends BaseResponsceBean with a list of entries, each pairing a date string with a boolean flag
 * and a task id.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class PlanDateBean extends BaseResponsceBean {
    private List<DataBean> data;

  

    @Data
    public static class DataBean {

        private String date;
        private boolean flag;
        private int taskId;



    }
}
