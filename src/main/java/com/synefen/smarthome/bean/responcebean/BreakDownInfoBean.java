/*
 * Holds one breakdown record under data: an id, an application id and text fields such as name,
 * problem description, reason, type, severity, scope, advice and device system. Lombok's @Data
 * adds getters, equals, hashCode and toString, and the explicit setters take the place of the ones
 * it would generate.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * The generated equals and hashCode cover only data and leave out inherited BaseResponsceBean
 * fields.
 */
@Data
public class BreakDownInfoBean extends BaseResponsceBean {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    @Data
    public static class DataBean {
        private int id;
        private String name;
        private String problemDesc;
        private String reason;
        private String breakdownType;
        /**
         * severity, breakdownType and scope are free text, and no set of allowed values is checked
         * here.
         */
        private String severity;
        private String scope;
        private String operationalAdvice;
        private String deviceSystem;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProblemDesc(String problemDesc) {
            this.problemDesc = problemDesc;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setBreakdownType(String breakdownType) {
            this.breakdownType = breakdownType;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setOperationalAdvice(String operationalAdvice) {
            this.operationalAdvice = operationalAdvice;
        }

        public void setDeviceSystem(String deviceSystem) {
            this.deviceSystem = deviceSystem;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        /**
         * Declared after the setters but still an ordinary field, so Lombok's toString, which
         * follows declaration order, lists it last.
         */
        private int appId;


    }
}
