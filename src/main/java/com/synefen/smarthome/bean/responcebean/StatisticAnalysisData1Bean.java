/*
 * Response whose single data object carries four lists: group names, devices as id and name pairs,
 * and two string lists named for y and x. Lombok @Data generates accessors for both nested
 * classes, except for the ones DataBean declares itself.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class StatisticAnalysisData1Bean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {
        private List<String> groupList;
        private List<DataBean1> deviceList;
        private List<String> yList;
        private List<String> xList;

        public List<String> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<String> groupList) {
            this.groupList = groupList;
        }

        public List<DataBean1> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DataBean1> deviceList) {
            this.deviceList = deviceList;
        }

        /**
         * Lombok skips any accessor that is already declared, so these hand-written getters and
         * setters for yList and xList are the ones in effect.
         */
        public List<String> getYList() {
            return yList;
        }

        public void setYList(List<String> yList) {
            this.yList = yList;
        }

        public List<String> getXList() {
            return xList;
        }

        public void setXList(List<String> xList) {
            this.xList = xList;
        }

    }

    @Data
    public static class DataBean1 {

        private String deviceId;
        private String deviceName;

    }
}
