/*
 * Describes a response holding one device record: the inherited status and message fields plus a
 * nested DeviceBean under data. Lombok generates accessors for both levels.
 */
package com.synefen.smarthome.bean;

import lombok.Data;

@Data
public class DeviceInfoBean extends BaseResponsceBean{

    /**
     * Holds a single device record rather than a list, and stays null until set because it has no
     * initializer.
     */
    private DeviceBean data;

    @Data
    public static class DeviceBean {

        private int deviceId;
        private String deviceName;
        private String mac;
        private String physicsLocation;
        private String physicsLocationName;
        private String hardwVersion;
        private int runningStatus;
        /**
         * Timestamps are kept as raw strings and never parsed here.
         */
        private String createTime;
        private String updateTime;
        private String deviceKey;
        private String deviceSecret;
        private String productName;
        private String communicationProtocol;
        private String productKey;
        private String productSecret;
        private String qrCodePath;
    }
}
