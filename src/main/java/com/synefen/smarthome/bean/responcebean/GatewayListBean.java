/*
 * Holds a list of gateways as a value object. The outer class wraps a list of DataBean entries,
 * each holding one gateway's ids, name, creation time and online flag, with Lombok supplying the
 * getters, equals, hashCode and toString.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.Getter;

/**
 * 网关列表
 */
@Data
public class GatewayListBean extends BaseResponsceBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        @Getter
        private String employeeGateWayRelationId;
        @Getter
        private String gateWayId;
        @Getter
        private int appId;
        @Getter
        private int employeeId;
        @Getter
        private String gateWayName;
        @Getter
        private String createTime;
        /**
         * This is a primitive int, so it stays 0 until setIsOnline is called.
         */
        @Getter
        private int isOnline;

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEmployeeGateWayRelationId(String employeeGateWayRelationId) {
            this.employeeGateWayRelationId = employeeGateWayRelationId;
        }

        public void setEmployeeId(int employeeId) {
            this.employeeId = employeeId;
        }

        public void setGateWayId(String gateWayId) {
            this.gateWayId = gateWayId;
        }

        public void setGateWayName(String gateWayName) {
            this.gateWayName = gateWayName;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }
    }
}
