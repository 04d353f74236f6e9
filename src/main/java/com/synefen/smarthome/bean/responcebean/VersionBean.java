/*
 * Response whose data is a single version record of numeric id, name and description, with Lombok
 * accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class VersionBean extends BaseResponsceBean{

    private DataBean data;

    @Data
    public static class DataBean {
        private int verId;
        private String verName;
        private String description;
    }
}
