/*
 * Lombok @Data response bean whose payload is a single Integer value.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class DataIntegerBean extends BaseResponsceBean {
    public Integer data;
}
