/*
 * Response whose data is a list of entries, each pairing an id with a menu name; Lombok @Data
 * supplies the accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class StatisticAnalysisDataBean extends BaseResponsceBean {

    private List<DataBean1> data;

    @Data
    public static class DataBean1 {

        private String id;
        private String menuName;

    }
}
