/*
 * Lombok @Data response bean whose payload is a list of strings.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class DataListStringBean extends BaseResponsceBean {
    private List<String> data;
}
