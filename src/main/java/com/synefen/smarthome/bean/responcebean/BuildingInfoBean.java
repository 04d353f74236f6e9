/*
 * Response payload carrying a list of building statistics entries, with accessors for both levels
 * generated by Lombok's @Data.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * @desc: 存放大楼、积分等信息bean
 */

@Data
public class BuildingInfoBean extends BaseResponsceBean {


    private List<DataBean> data;

    @Data
    public static class DataBean {
        private double rate;
        private double deviceOnline;
        private String recordTime;
        private String amountStr;
        private int amount;
        /**
         * Elements are untyped, so readers cast them to whatever the payload holds.
         */
        private Object[] waterTotalStatistics;
        private Object[] electricityTotalStatistics;
    }
}
