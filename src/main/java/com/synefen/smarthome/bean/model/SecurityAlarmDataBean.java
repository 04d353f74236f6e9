/*
 * Response wrapper whose single data object carries an employee id, name, code and a numeric
 * device id.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class SecurityAlarmDataBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {
        private int employeeId;
        private String employeeZhName;
        private String employeeCode;
        private int deviceId;
    }
}
