/*
 * Lombok @Data response bean whose payload is a single Boolean value.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class DataBooleanBean extends BaseResponsceBean {
    public Boolean data;
}
