/*
 * Response carrying its data as one string, with accessors generated by Lombok.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class UpdateHeaderBean extends BaseResponsceBean {

    private String data;

    @Data
    public static class DataBean {

        private String filePath;
    }
}
