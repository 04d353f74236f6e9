/*
 * Holds a response whose data is a list of entries, each pairing an id with a reason string;
 * Lombok @Data generates the accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class ReasonBean extends BaseResponsceBean{


    private List<DataBean> data;

    @Data
    public static class DataBean {
        /**
         * ID
         */
        private String id;
        /**
         * 原因
         */
        private String reason;


    }
}
