/*
 * Holds a parsed response whose data is one work order: report details, current executor and
 * status, image lists, and two lists of step records that share one nested type. Lombok @Data
 * generates accessors, equals and hashCode for each class.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * Generated equals and hashCode compare only data, not fields inherited from BaseResponsceBean.
 */
@Data
public class WorkerResultoperListBean extends BaseResponsceBean{

    private DataBean data;

    /**
     * Lombok skips its own toString when one is declared, so this string shows only data and
     * leaves out inherited fields.
     */
    @Override
    public String toString() {
        return "WorkerResultoperListBean(data=" + getData() + ")";
    }

    @Data
    public static class DataBean {

        private String id;
        private String reportTitle;
        private String reportUserName;
        private String reportUserPhone;
        private String reportContent;
        private String createTime;
        private String currentExecutor;
        private String currentExecutorName;
        private int currentStatus;
        private List<String> reportImages;
        /**
         * oderOptionList and historyList reuse OderOptionListBean, so a field added there appears
         * in entries of both lists.
         */
        private List<OderOptionListBean> oderOptionList;
        private List<OderOptionListBean> historyList;
        private String currentNote;
        private int type;
        private int appId;
        private String deviceName;
        private String deviceAddress;
        private int deviceType;
        private int time;
        private String completionTime;
        private int createUser;
        private int classType;
        private int ifDistribution;
        private int orderSource;
        @Data
        public static class OderOptionListBean {

            private int id;
            private String reportOrderId;
            private int executorUser;
            private String reportNote;
            private String createTime;
            private String executorUserName;
            /**
             * Images come both as one string here and as the recordImages list.
             */
            private String imageList;
            private List<String> recordImages;
            private int maintenanceState;
            private int maintenanceType;
            private int time;
            private int classType;
            private String image;
            private String orderTypes ;//检修类型 0 维修 1 保养
            private String initiateEmployeeName; //发起人
            private int initiateEmployee; //发起人
            //派单人
            private String assignName;

            //设备安全报警单详情
            private String orderDetail;
            //设备安全报警单来源:1=物联网采集; 2=管理平台录入 3 保安操作 4 业主上报
            private int securityAlarmSource;

        }
    }
}
