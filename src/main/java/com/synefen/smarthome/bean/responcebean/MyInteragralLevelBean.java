/*
 * Response model holding one employee's integral total, image path and grading, with Lombok
 * generating the accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class MyInteragralLevelBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Static constants are skipped by Gson's default serialization, so they never appear in
         * the JSON.
         */
        public static final int LEVEL_BAIYIN = 1;
        public static final int LEVEL_HUANGJING = 2;
        public static final int LEVEL_BOJIN = 3;
        public static final int LEVEL_ZUANSHI = 4;

        private int employeeId;
        private String employeeName;
        private int totalIntegral;
        private String imagePath;
        /**
         * A plain int, so values outside 1 to 4 are kept as received.
         */
        private int grading;
    }
}
