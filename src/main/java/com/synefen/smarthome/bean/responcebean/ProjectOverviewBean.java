/*
 * Holds a dashboard summary response whose data object groups device counts, message totals, alarm
 * counts, per-category device totals and numeric series. Each nested static class mirrors one
 * object in the sample below, and lists stand for its arrays. Lombok supplies the accessors,
 * equality and toString, while the outer class leaves inherited fields out of equality.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * With callSuper set to false, two responses that differ only in fields inherited from
 * BaseResponsceBean still compare as equal.
 */
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)

public class ProjectOverviewBean extends BaseResponsceBean {


    /**
     * data : {"deviceCount":{"total":0,"inland":0,"outland":0,"newCreate":0,"enabled":0,"disabled":0},"messageStatisitcs":{"applicationId":0,"receiveSuccessTotal":0,"receiveFailedTotal":0,"sendSuccessTotal":0,"sendFailedTotal":0,"receiveTotal":0,"sendTotal":0},"deviceAlarmCount":{"unprocessed":12,"beprocessed":0,"processed":0},"electricityTotalStatistics":[],"deviceProductCategoryProportion":[{"total":0,"productCategoryName":"电视"}],"deviceAlarmCountByDays":[]}
     */

    private DataBean data;

    /**
     * Every count field here is a primitive int and reads as 0 if never set, while the list and
     * object fields stay null.
     */
    @NoArgsConstructor
    @Data
    @ToString
    public static class DataBean {
        /**
         * deviceCount : {"total":0,"inland":0,"outland":0,"newCreate":0,"enabled":0,"disabled":0}
         * messageStatisitcs : {"applicationId":0,"receiveSuccessTotal":0,"receiveFailedTotal":0,"sendSuccessTotal":0,"sendFailedTotal":0,"receiveTotal":0,"sendTotal":0}
         * deviceAlarmCount : {"unprocessed":12,"beprocessed":0,"processed":0}
         * electricityTotalStatistics : []
         * deviceProductCategoryProportion : [{"total":0,"productCategoryName":"电视"}]
         * deviceAlarmCountByDays : []
         */

        private DeviceCountBean deviceCount;
        /**
         * The field name keeps the spelling messageStatisitcs used by the sample key, so name and
         * key stay the same.
         */
        private MessageStatisitcsBean messageStatisitcs;
        private DeviceAlarmCountBean deviceAlarmCount;
        /**
         * The sample shows this as an empty array; it is typed as Double values, so whole and
         * fractional numbers both fit.
         */
        private List<Double> electricityTotalStatistics;
        private List<DeviceProductCategoryProportionBean> deviceProductCategoryProportion;
        private List<Double> deviceAlarmCountByDays;
        /**
         * This series is absent from the sample above, so a response without it leaves the field
         * null.
         */
        private List<Double> waterTotalStatistics;

        @Data
        @ToString
        @NoArgsConstructor
        public static class DeviceCountBean {
            /**
             * total : 0
             * inland : 0
             * outland : 0
             * newCreate : 0
             * enabled : 0
             * disabled : 0
             */

            private int total;
            private int inland;
            private int outland;
            private int newCreate;
            private int enabled;
            private int disabled;


        }

        @Data
        @ToString
        @NoArgsConstructor
        public static class MessageStatisitcsBean {
            /**
             * applicationId : 0
             * receiveSuccessTotal : 0
             * receiveFailedTotal : 0
             * sendSuccessTotal : 0
             * sendFailedTotal : 0
             * receiveTotal : 0
             * sendTotal : 0
             */

            private int applicationId;
            private int receiveSuccessTotal;
            private int receiveFailedTotal;
            private int sendSuccessTotal;
            private int sendFailedTotal;
            private int receiveTotal;
            private int sendTotal;

        }

        /**
         * The deviceAlarmCount and notOrderCount fields do not appear in the sample, which has
         * only unprocessed, beprocessed and processed, so they read as 0 when absent.
         */
        @Data
        @ToString
        @NoArgsConstructor
        public static class DeviceAlarmCountBean {
            /**
             * unprocessed : 12
             * beprocessed : 0
             * processed : 0
             */

            private int deviceAlarmCount;
            private int unprocessed;
            private int beprocessed;
            private int processed;
            private int notOrderCount;

        }

        /**
         * One entry pairs a category name with its device total, as in the sample's single entry
         * whose total is 0.
         */
        @Data
        @ToString
        @NoArgsConstructor
        public static class DeviceProductCategoryProportionBean {
            /**
             * total : 0
             * productCategoryName : 电视
             */

            private String productCategoryName;
            private int total;

        }
    }
}
