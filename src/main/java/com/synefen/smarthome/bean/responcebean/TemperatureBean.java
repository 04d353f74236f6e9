/*
 * Response listing one temperature entry per space, with the space's id and name, a float reading
 * and a separate string form; nothing here keeps the two forms in step.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class TemperatureBean extends BaseResponsceBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String spaceId;
        private String spaceName;
        private float temp;
        private String tempStr;

    }
}
