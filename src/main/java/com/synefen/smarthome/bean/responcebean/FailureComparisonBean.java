/*
 * Holds a parsed fault-comparison response: a list with one entry per fault type, giving its count
 * and its share as a fraction.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.ArrayList;

import lombok.Data;

/**
 * @decription: 故障对比
 */
@Data
public class FailureComparisonBean extends BaseResponsceBean {

    /**
     * data : [{"count":106,"type":"hvac","proportion":0.3},{"count":101,"type":"lighting","proportion":0.2},{"count":102,"type":"power_distribution","proportion":0.23},{"count":103,"type":"curtain","proportion":0.31},{"count":103,"type":"air_compressor","proportion":0.18},{"count":102,"type":"water_cycle","proportion":0.14}]
     */

    private ArrayList<ChildDepartments> data;

    @Data
    public static class ChildDepartments {
        /**
         * count : 106
         * type : hvac
         * proportion : 0.3
         */

        private long count;
        private String type;
        /**
         * Proportion is a float fraction, e.g. 0.3 in the sample, not a percentage; count is a
         * long.
         */
        private float proportion;
    }
}
