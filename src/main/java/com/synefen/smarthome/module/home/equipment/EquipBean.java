/*
 * Holds equipment grouped by area for display, built from either of two server response shapes. An
 * area is filled by one of the mergeDeviceEquipListBean overloads. It resets the area's fields,
 * marks the area expanded and turns each device entry into a detail through the matching
 * setDeviceEquip overload. Lombok @Data generates the accessors the adapters rely on, such as
 * isExpanded and setExpanded.
 */
package com.synefen.smarthome.module.home.equipment;

import com.synefen.smarthome.bean.responcebean.ApplicationEquipListBean;
import com.synefen.smarthome.bean.responcebean.DeviceEquipListBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class EquipBean {
    @Data
    public static class EquipAreaBean {
        private String id;
        private String location;
        private List<EquipDetailBean> equipDetailList;
        /**
         * Decides whether the area's device list is shown. Merging sets it to true, so areas start
         * open.
         */
        private boolean expanded;

        @Data
        public static class EquipDetailBean {
            private String id;
            private String url;
            private String name;
            private String type;
            private int typeId;
            private Boolean statusOpen;//开关状态
            private Integer statusOnline;//在线状态

            public void setDeviceEquip(DeviceEquipListBean.DataBean.DeviceListForAppVosBean dataBean) {
                // The device id is turned into a String by concatenation, so ids are kept as text
                // whatever type the response uses.
                this.id = dataBean.getDeviceId() + "";
                this.url = dataBean.getImageUrl();
                this.name = dataBean.getDeviceName();
                this.type = dataBean.getProductCategoryName();
                this.typeId = dataBean.getProductCategoryId();
                this.statusOnline = dataBean.getRunningStatus();
                // statusOpen is only ever set to true here, when the running status equals 1. Any
                // other status leaves it unchanged, so a status of 0 on a new instance leaves it
                // null.
                if (statusOnline == 1) {
                    this.statusOpen = true;
                }
            }

            /**
             * This overload does the same mapping as the one above, for device entries from the
             * application list response.
             */
            public void setDeviceEquip(ApplicationEquipListBean.DataBean.ListBean.DeviceStatusVoListBean dataBean) {
                this.id = dataBean.getDeviceId() + "";
                this.url = dataBean.getImageUrl();
                this.name = dataBean.getDeviceName();
                this.type = dataBean.getProductCategoryName();
                this.typeId = dataBean.getProductCategoryId();
                this.statusOnline = dataBean.getRunningStatus();
                if (statusOnline == 1) {
                    this.statusOpen = true;
                }
            }
        }

        /**
         * Rebuilds the area from a device-list response. A new list replaces any earlier details,
         * so calling it twice does not duplicate devices.
         */
        public void mergeDeviceEquipListBean(DeviceEquipListBean.DataBean dataBean) {
            this.id = dataBean.getAreaId();
            this.location = dataBean.getAreaName();
            this.expanded = true;
            this.equipDetailList = new ArrayList<>();
            List<DeviceEquipListBean.DataBean.DeviceListForAppVosBean> equipList = dataBean.getDeviceListForAppVos();
            for (int i = 0; i < equipList.size(); i++) {
                DeviceEquipListBean.DataBean.DeviceListForAppVosBean dataBean1 = equipList.get(i);
                EquipDetailBean equipDetailBean = new EquipDetailBean();
                equipDetailBean.setDeviceEquip(dataBean1);
                equipDetailList.add(equipDetailBean);
            }
        }

        public void mergeDeviceEquipListBean(ApplicationEquipListBean.DataBean.ListBean dataBean) {
            // For application responses, the physical location serves as the area id and the space
            // config name serves as the label.
            this.id = dataBean.getPhysicsLocation();
            this.location = dataBean.getSpaceConfigName();
            this.expanded = true;
            this.equipDetailList = new ArrayList<>();
            List<ApplicationEquipListBean.DataBean.ListBean.DeviceStatusVoListBean> equipList = dataBean.getDeviceStatusVoList();
            for (int i = 0; i < equipList.size(); i++) {
                ApplicationEquipListBean.DataBean.ListBean.DeviceStatusVoListBean dataBean1 = equipList.get(i);
                EquipDetailBean equipDetailBean = new EquipDetailBean();
                equipDetailBean.setDeviceEquip(dataBean1);
                equipDetailList.add(equipDetailBean);
            }
        }
    }
}
