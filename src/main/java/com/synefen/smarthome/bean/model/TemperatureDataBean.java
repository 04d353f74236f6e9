/*
 * Flattens temperature response entries into simple id, title and desc records for display,
 * copying space ID, space name and temperature text one-to-one in input order.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.responcebean.TemperatureBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class TemperatureDataBean implements Serializable {
    private String id, title, desc;

    public static List<TemperatureDataBean> buildData(List<TemperatureBean.DataBean> dataBeans) {
        List<TemperatureDataBean> temperatureDataBeans = new ArrayList<>();
        // When arrayIsEmtry reports the input empty, an empty list is returned rather than null,
        // so callers can iterate the result without a null check.
        if (AppCommonUtils.arrayIsEmtry(dataBeans))
            return temperatureDataBeans;
        for (TemperatureBean.DataBean dataBean :
                dataBeans) {
            TemperatureDataBean temperatureDataBean = new TemperatureDataBean();
            temperatureDataBean.setId(dataBean.getSpaceId());
            temperatureDataBean.setTitle(dataBean.getSpaceName());
            temperatureDataBean.setDesc(dataBean.getTempStr());
            temperatureDataBeans.add(temperatureDataBean);
        }
        return temperatureDataBeans;
    }
}
