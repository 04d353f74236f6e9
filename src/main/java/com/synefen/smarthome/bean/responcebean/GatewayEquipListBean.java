/*
 * Holds a gateway's device list as a value object. The outer class carries a list of DataBean
 * entries, and Lombok's @Data generates the accessors, equals, hashCode and toString at both
 * levels.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.Getter;

/**
 * 网关下的设备列表
 */
@Data
public class GatewayEquipListBean extends BaseResponsceBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        @Getter
        private String deviceInfoId;
        @Getter
        private String deviceName;
        @Getter
        private String dsp;
        @Getter
        private String swid;
        /**
         * This is a primitive int, so it reads 0 until it is set, and an unset value cannot be
         * told apart from a real 0.
         */
        @Getter
        private int ol;

        public void setDeviceInfoId(String deviceInfoId) {
            this.deviceInfoId = deviceInfoId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDsp(String dsp) {
            this.dsp = dsp;
        }

        public void setOl(int ol) {
            this.ol = ol;
        }

        public void setSwid(String swid) {
            this.swid = swid;
        }
    }
}
