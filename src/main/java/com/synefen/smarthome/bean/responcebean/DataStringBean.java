/*
 * Lombok @Data response bean whose payload is a single string.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class DataStringBean extends BaseResponsceBean {
    private String data;
}
