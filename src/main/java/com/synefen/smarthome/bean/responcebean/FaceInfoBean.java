/*
 * Holds a parsed face-data response, adding to the inherited base response fields a nested payload
 * of employee id, collection status code and face image string.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class FaceInfoBean extends BaseResponsceBean {


    /**
     * data : {"employeeId":1000,"collectionStatus":0,"faceAuthorImage":""}
     */

    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * employeeId : 1000
         * collectionStatus : 0
         * faceAuthorImage :
         */

        private int employeeId;
        private int collectionStatus;
        private String faceAuthorImage;
    }
}
