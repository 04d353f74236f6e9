/*
 * Holds a parsed fault-analysis response. Its one payload object carries fault totals split into
 * common and critical counts with their proportions, plus signed differences against two earlier
 * periods. Lombok @Data supplies the accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * @decription:故障分析（根据故障分类筛选）
 */
@Data
public class FailureAnalysisBean extends BaseResponsceBean {

    /**
     * data : {"total":1,"common":0,"commonProportion":"0","critical":0,"criticalProportion":"0","lastTotalDiff":2,"lastTotalStatus":true,"lastCommonDiff":0,"lastCommonStatus":false,"lastCriticalDiff":-2,"lastCriticalStatus":false,"pastTotalDiff":2,"pastTotalStatus":true,"pastCommonDiff":0,"pastCommonStatus":false,"pastCriticalDiff":-2,"pastCriticalStatus":false}
     */

    private ChildDepartments data;

    @Data
    public static class ChildDepartments {
        /**
         * total : 1
         * common : 0
         * commonProportion : 0
         * critical : 0
         * criticalProportion : 0
         * lastTotalDiff : 2
         * lastTotalStatus : true
         * lastCommonDiff : 0
         * lastCommonStatus : false
         * lastCriticalDiff : -2
         * lastCriticalStatus : false
         * pastTotalDiff : 2
         * pastTotalStatus : true
         * pastCommonDiff : 0
         * pastCommonStatus : false
         * pastCriticalDiff : -2
         * pastCriticalStatus : false
         */

        private int total;
        private int common;
        /**
         * Proportions are strings, matching the quoted "0" values in the sample payload, while the
         * counts are ints.
         */
        private String commonProportion;
        private int critical;
        private String criticalProportion;
        private int lastTotalDiff;
        private boolean lastTotalStatus;
        private int lastCommonDiff;
        private boolean lastCommonStatus;
        private int lastCriticalDiff;
        private boolean lastCriticalStatus;
        private int pastTotalDiff;
        private boolean pastTotalStatus;
        private int pastCommonDiff;
        private boolean pastCommonStatus;
        private int pastCriticalDiff;
        private boolean pastCriticalStatus;
    }
}
