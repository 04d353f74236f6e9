/*
 * Response wrapper whose data is a single string; the nested DataBean declares no fields.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class SecurityAlarmSendBean extends BaseResponsceBean {

    private String data;
    @Data
    public static class DataBean{

    }
}
