/*
 * Holds a response payload that describes one device: a DataBean with descriptive strings, integer
 * status fields, a list of point detail entries and a list of point status entries. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString for each class. @NoArgsConstructor
 * gives the outer bean, DataBean and Bean an empty constructor, so they can be filled field by
 * field. PointInfoVoListBean declares only a ten-argument constructor, so it has no no-argument
 * form.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EquipmentDetailFBean extends BaseResponsceBean {

    /**
     * The whole device payload, left null by the no-argument constructor until it is set.
     */
    private DataBean data;


    @Data
    @NoArgsConstructor
    public static class DataBean {

        public static final int DEVICE_ENABLE = 0;//启用
        public static final int DEVICE_DISENABLE = 1;//禁用
        public static final int RUN_ONLINE = 1;//在线
        public static final int RUN_OFFLINE = 2;//离线


        private String deviceName;
        private String imageUrl;
        private String productCategoryName;
        private String physicsLocation;
        private String physicsLocationName;
        private String supplierName;
        private String supplierTelephone;
        private String productBrand;
        private String model;
        private int isClose;
        private int runningStatus;
        private int disable;
        private int orderNum;
        private List<PointInfoVoListBean> pointInfoVoList;
        private String bName;
        private String deviceId;
        private String id;
        private String name;
        private int offline;
        private List<Bean> pointStatus;
        private int status;

        public void create(){
        }

        @Data
        public static class PointInfoVoListBean {
            public static final int dataType_no = 0;
            /**
             * dataType_no and dataType_open_close share 0, and dataType_open_open and
             * dataType_open share 1, so a dataType value cannot tell the names in either pair
             * apart.
             */
            public static final int dataType_open_close = 0;
            public static final int dataType_open_open = 1;
            public static final int dataType_open = 1;
            public static final int dataType_odouble = 2;

            public static final int permission_no = 0;//0没权限
            public static final int permission_open = 1;
            public static final int permission_odouble = 2;

            private String platformPointCode;
            private String devicePointPaserReflectDirectionName;
            private String pointValue;
            private String pointName;
            private String webtalkId;
            private String unit;
            private String iconUrl;
            private int dataType;
            private int permission;
            /**
             * This is a raw Map, so keys and values are typed as Object and callers must cast
             * them.
             */
            private Map attrJson;

            /**
             * The arguments do not follow the field order: attrJson comes eighth, before dataType
             * and permission, so a call such as (code, dir, value, name, id, unit, icon, map, 1,
             * 2) sets dataType 1 and permission 2.
             */
            public PointInfoVoListBean(String platformPointCode, String devicePointPaserReflectDirectionName,
                    String pointValue, String pointName, String webtalkId, String unit, String iconUrl, Map attrJson,
                    int dataType, int permission) {
                this.platformPointCode = platformPointCode;
                this.devicePointPaserReflectDirectionName = devicePointPaserReflectDirectionName;
                this.pointValue = pointValue;
                this.pointName = pointName;
                this.webtalkId = webtalkId;
                this.unit = unit;
                this.iconUrl = iconUrl;
                this.attrJson = attrJson;
                this.dataType = dataType;
                this.permission = permission;
            }

        }

        /**
         * One point status entry, with every field, value included, held as a String.
         */
        @Data
        @NoArgsConstructor
        public static class Bean {

            private String description;
            private String deviceId;
            private String name;
            private String pointId;
            private String value;


        }
    }
}
