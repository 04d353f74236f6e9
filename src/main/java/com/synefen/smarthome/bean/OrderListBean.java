/*
 * Holds one page of order records: the outer bean wraps a DataBean with paging counters and a list
 * of DataBea1n rows. Lombok @Data generates accessors, equals, hashCode and toString for every
 * class here.
 */
package com.synefen.smarthome.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private int current;
        private int pageCount;
        private int size;
        private int total;
        /**
         * Each element is one order row; the counters above describe the page this list belongs
         * to.
         */
        private List<DataBea1n> records;
    }

    @Data
    public static class DataBea1n {

        private String assignName;
        private String assignPhone;
        /**
         * Assign and create times are held as long values, while completion and update times are
         * kept as strings.
         */
        private long assignTime;
        private String assignUid;
        private String breakDownId;
        private String buildId;
        private String completePic;
        private String completionTime;
        private String createId;
        private String createName;
        private String createPhone;
        private long createTime;
        private String deviceAddress;
        private String deviceAlarmId;
        private String deviceId;
        private String deviceName;
        private String id;
        private String maintenanceState;
        private String maintenanceType;
        private String mark;
        private String operationalAdvice;
        private String orderDesc;
        private String orderSource;
        private String pic;
        private String pointId;
        private String productId;
        private String productName;
        private String reason;
        private String updateTime;
        private String warning;

        /**
         * Primitive boolean, so it is false unless set.
         */
        private boolean checked;
    }
}
