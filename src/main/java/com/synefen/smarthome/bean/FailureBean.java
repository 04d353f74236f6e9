/*
 * Response shape shared by two failure reports. The daily detail pages fill total and list; the
 * most-frequent-failure reading fills thisMost, lastMost and pastMost. Lombok @Data generates the
 * accessors, equals, hashCode and toString at every level.
 */
package com.synefen.smarthome.bean;

import java.util.List;

import lombok.Data;

/**
 * 故障报告：每日故障明细（分页）和最多故障解读共用
 */
@Data
public class FailureBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private int total;
        private List<ListBean> list;

        /**
         * 最多故障解读：本期、上期、往期的故障名称，按名次排列
         */
        private List<String> thisMost;
        private List<String> lastMost;
        private List<String> pastMost;

        @Data
        public static class ListBean {

            private String deviceName;//设备名
            private long duration;//持续时间
            private String failureName;//故障
            private String deviceSystem;//系统名
            private String severity;//严重程度
        }
    }
}
