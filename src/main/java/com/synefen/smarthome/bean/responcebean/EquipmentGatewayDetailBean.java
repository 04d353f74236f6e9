/*
 * Holds the detail response for one gateway device: its identity, plus two lists, one of per-entry
 * state values and one of attribute definitions. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString for the outer class and every nested class.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class EquipmentGatewayDetailBean extends BaseResponsceBean{

    private DataBean data;

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class DataBean {

        private String deviceInfoId;
        private String deviceName;
        private String deviceTypeId;
        /**
         * Nothing here ties entries in the two lists to each other.
         */
        private List<DeviceInfoAttrVosBean> deviceInfoAttrVos;
        private List<DeviceAttributeVosBean> deviceAttributeVos;

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class DeviceInfoAttrVosBean {

            private String id;
            private String deviceInfoId;
            /**
             * Being a primitive int, ep reads as 0 when unset, never null.
             */
            private int ep;
            private StBean st;
            private String createTime;
            private String updateTime;

            @Data
            @EqualsAndHashCode(callSuper = false)
            public static class StBean {

                private String type;
                /**
                 * The value is kept as raw text; nothing here parses it by type.
                 */
                private String value;

            }
        }

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class DeviceAttributeVosBean {

            private String deviceAttributeId;
            private String deviceTypeId;
            private String attribute;
            private String attributeName;
            private String attrType;
            private String unit;
            /**
             * Like ep, permission defaults to 0 when absent.
             */
            private int permission;
            private AttrJsonBean attrJson;

            @Data
            @EqualsAndHashCode(callSuper = false)
            public static class AttrJsonBean {

                private String type;
                private String value;
            }
        }
    }
}
