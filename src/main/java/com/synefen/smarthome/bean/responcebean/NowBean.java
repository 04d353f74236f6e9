/*
 * Live weather for the building's city: temperature, weather type, humidity and city name, all
 * kept as strings from the response.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * 楼宇所在城市的实时天气
 */
@Data
public class NowBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private String temperature;//温度
        private String weatherType;//天气
        private String humidity;//湿度
        private String cityName;//城市
    }
}
