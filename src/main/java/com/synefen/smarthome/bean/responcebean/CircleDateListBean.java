/*
 * Response payload whose data is a string-to-string map; @Data generates its accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.Map;

import lombok.Data;

/**
 * @desc: 圈子界面 日期轴 bean
 */

@Data
public class CircleDateListBean extends BaseResponsceBean {
    private Map<String, String> data;

}
