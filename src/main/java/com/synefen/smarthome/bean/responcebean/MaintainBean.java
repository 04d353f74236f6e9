/*
 * Maintenance detail response: each task carries a time window, the people responsible per area or
 * device type, and the maintenance items with their period.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 维保详情
 */
@Data
public class MaintainBean extends BaseResponsceBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String taskName;//任务名称
        private int taskType;//0 区域，其他 设备
        /**
         * Start and end times arrive as strings and are not parsed in this class.
         */
        private String startTime;
        private String endTime;
        private List<AreaUsersBean> areaUsers;//区域/设备 负责人
        private List<ItemsBean> items;//维保项目

        @Data
        public static class AreaUsersBean {

            private String areaName;
            private String deviceTypeName;
            private String userName;
        }

        @Data
        public static class ItemsBean {

            private String maintenanceDescribe;//维保内容
            private String maintenanceStandard;//基准
            private String maintenancePeriodName;//周期名称
            /**
             * The period in days as a number, while maintenancePeriodName holds its display label.
             */
            private int maintenancePeriod;//周期（天）
        }
    }
}
