/*
 * Chart response whose entries each carry a line label, the x-axis labels, string values and a
 * flag for the kind of data points.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 优化控制图表数据，每条线一项
 */
@Data
public class OptimalControlDataBean extends BaseResponsceBean {

    private List<DataBean1> data;

    @Data
    public static class DataBean1 {

        private String label;//线的名称
        private List<String> xLabel;//X轴标签
        /**
         * Values are strings and pair with xLabel by index, so both lists line up one to one.
         */
        private List<String> dataList;//每个X轴标签对应的值
        private int isSwitch;//数据点标识 0：连续数据 1：开关状态 2：锁定状态
    }
}
