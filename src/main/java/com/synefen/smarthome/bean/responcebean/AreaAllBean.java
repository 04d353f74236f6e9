/*
 * Area list response: the base response fields plus a list of entries, each pairing a location id
 * with a display name.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 区域列表
 */
@Data
public class AreaAllBean extends BaseResponsceBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String physicsLocation;//区域Id
        private String spaceConfigName;//区域名称
    }
}
