/*
 * Device running-status response grouped by area. data.list has one entry per area, giving the
 * area id and name and the devices in that area. Each device has an id, name, running status,
 * product category and image. Lombok @Data generates the accessors at each nesting level.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 园区设备运行状态列表（按区域分组）
 */
@Data
public class ApplicationEquipListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String physicsLocation;//区域Id
            private String spaceConfigName;//区域名称
            private List<DeviceStatusVoListBean> deviceStatusVoList;

            @Data
            public static class DeviceStatusVoListBean {

                private int deviceId;
                private String deviceName;
                private int runningStatus;
                private int productCategoryId;
                private String productCategoryName;
                private String imageUrl;
            }
        }
    }
}
