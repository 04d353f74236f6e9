/*
 * Event object holding one SmartDeviceBean; Lombok's @Data generates its getter, setter, equals,
 * hashCode and toString.
 */
package com.synefen.smarthome.bean.event;

import com.synefen.smarthome.bean.model.SmartDeviceBean;

import lombok.Data;

@Data
public class SmartDeviceChangeEventBean  {

    private SmartDeviceBean smartDeviceBean;

    public SmartDeviceChangeEventBean(SmartDeviceBean smartDeviceBean) {
        this.smartDeviceBean = smartDeviceBean;
    }
}
