/*
 * Models a device list response: data holds one entry per area with its id, name and device list,
 * each device carrying id, name, location, running status, product category and image URL. Lombok
 * @Data generates all accessors, equals, hashCode, toString and a no-args constructor; there is no
 * other logic.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 设备列表查询（根据区域分组显示设备列表）
 */
@Data
public class DeviceEquipListBean extends BaseResponsceBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String areaId;
        private String areaName;
        private List<DeviceListForAppVosBean> deviceListForAppVos;

        @Data
        public static class DeviceListForAppVosBean {

            private int deviceId;
            private String deviceName;
            private String physicsLocation;
            private String physicsLocationName;
            private int runningStatus;
            private int productCategoryId;
            private String productCategoryName;
            private String imageUrl;
        }
    }
}
