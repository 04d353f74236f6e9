/*
 * Holds an area detail result in three nested levels: an area (DataBean) with its identifiers,
 * names, a device count and a device list; each device (DeviceListBean) with descriptive, status
 * and ordering fields plus a list of points; and each point (PointInfoVoListBean) with its code,
 * name, value, unit and type fields. Lombok's @Data adds getters, equals, hashCode and toString at
 * every level. The hand-written setters stand in for the ones Lombok would generate, since Lombok
 * skips a setter whose name already exists. The levels are linked only by plain references, so
 * callers fill and read them from the top down.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class AreaDetailBean extends BaseResponsceBean {

    /**
     * Stays null until setData is called, so readers must check it before walking down to the
     * device list.
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    @Data
    public static class DataBean {

        private String areaId;
        private int appId;
        private String appName;
        private String areaAllName;
        /**
         * Stored apart from deviceList, and nothing here keeps the two in step: a count of 3 next
         * to a two-element list is accepted as is.
         */
        private int deviceCount;
        /**
         * Null when never set, which is not the same as an empty list, so check for null before
         * iterating.
         */
        private List<DeviceListBean> deviceList;

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAreaAllName(String areaAllName) {
            this.areaAllName = areaAllName;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        /**
         * Each device also gets its own Lombok equals and hashCode, so two devices with all fields
         * equal, including their point lists, compare equal.
         */
        @Data
        public static class DeviceListBean {

            private int deviceId;
            private String deviceName;
            private String imageUrl;
            private String productCategoryName;
            private String physicsLocation;
            private String physicsLocationName;
            private String supplierName;
            private String supplierTelephone;
            /**
             * isClose, runningStatus, disable and orderNum are plain ints that read 0 when never
             * set, so an unset value looks the same as an explicit 0.
             */
            private int isClose;
            private String productBrand;
            private String model;
            private int runningStatus;
            private int disable;
            private int orderNum;
            /**
             * Holds this device's points and stays null unless setPointInfoVoList is called.
             */
            private List<PointInfoVoListBean> pointInfoVoList;

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setProductCategoryName(String productCategoryName) {
                this.productCategoryName = productCategoryName;
            }

            public void setPhysicsLocation(String physicsLocation) {
                this.physicsLocation = physicsLocation;
            }

            public void setPhysicsLocationName(String physicsLocationName) {
                this.physicsLocationName = physicsLocationName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public void setSupplierTelephone(String supplierTelephone) {
                this.supplierTelephone = supplierTelephone;
            }

            public void setIsClose(int isClose) {
                this.isClose = isClose;
            }

            public void setProductBrand(String productBrand) {
                this.productBrand = productBrand;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setRunningStatus(int runningStatus) {
                this.runningStatus = runningStatus;
            }

            public void setDisable(int disable) {
                this.disable = disable;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public void setPointInfoVoList(List<PointInfoVoListBean> pointInfoVoList) {
                this.pointInfoVoList = pointInfoVoList;
            }

            @Data
            public static class PointInfoVoListBean {

                private String platformPointCode;
                private String devicePointPaserReflectDirectionName;
                /**
                 * The value is kept as text whatever dataType says, so callers must parse any
                 * numeric reading themselves.
                 */
                private String pointValue;
                private String pointName;
                private String webtalkId;
                private String unit;
                /**
                 * dataType and permission default to 0 when absent, and nothing in this class
                 * interprets their numbers.
                 */
                private int dataType;
                private int permission;

                public void setPlatformPointCode(String platformPointCode) {
                    this.platformPointCode = platformPointCode;
                }

                public void setDevicePointPaserReflectDirectionName(String devicePointPaserReflectDirectionName) {
                    this.devicePointPaserReflectDirectionName = devicePointPaserReflectDirectionName;
                }

                public void setPointValue(String pointValue) {
                    this.pointValue = pointValue;
                }

                public void setPointName(String pointName) {
                    this.pointName = pointName;
                }

                public void setWebtalkId(String webtalkId) {
                    this.webtalkId = webtalkId;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setDataType(int dataType) {
                    this.dataType = dataType;
                }

                public void setPermission(int permission) {
                    this.permission = permission;
                }
            }
        }
    }
}
