/*
 * Response payload carrying a list of id and alias pairs, with Lombok-generated accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.ArrayList;

import lombok.Data;

/**
 * @desc: 控制策略 左侧场景模块
 */

@Data
public class ControlStrategyPushBean extends BaseResponsceBean {


    /**
     * Declared as the concrete ArrayList, so the generated setter accepts only that type.
     */
    private ArrayList<DataBean> data;

    @Data
    public static class DataBean {
        /**
         * 场景id
         */
        private String id;
        /**
         * 场景名称
         */
        private String alias;
    }
}
