/*
 * Holds a list of per-space temperature records, each with lists of readings and labels plus a
 * current value kept both as a number and as text; Lombok @Data generates the accessors, equals
 * and hashCode.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class TemperatureDetailDataBean extends BaseResponsceBean{

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private List<Float> temp;
        private List<String> time;
        private List<Float> outTemp;
        private Float currentTemp;
        private String currentTempStr;
        private String spaceName;


    }

}
