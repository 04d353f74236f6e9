/*
 * Response payload carrying one ranking entry, with Lombok-generated accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * @desc: 获取新的 排名 信息
 */

@Data
public class BuildingInfoTopBean extends BaseResponsceBean {


    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * 排名百分比
         */
        private Integer percentage;

        /**
         * 积分
         */
        private Integer point;
    }
}
