/*
 * Fault detail row for display, built from server failure list entries. buildMergeData copies each
 * entry's five fields into a new instance, keeping input order and size.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.FailureBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障详情bean
 */
public class FaultDetailbean {
    private String deviceName;//名字
    private long duration;//持续时间
    private String failureName;//故障
    private String deviceSystem;//系统名
    private String severity;//严重程度

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSystem(String deviceSystem) {
        this.deviceSystem = deviceSystem;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFailureName(String failureName) {
        this.failureName = failureName;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public FaultDetailbean() {
    }

    public FaultDetailbean(String deviceName, long duration, String failureName, String deviceSystem, String severity) {
        this.deviceName = deviceName;
        this.duration = duration;
        this.failureName = failureName;
        this.deviceSystem = deviceSystem;
        this.severity = severity;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getDuration() {
        return duration;
    }

    public String getFailureName() {
        return failureName;
    }

    public String getDeviceSystem() {
        return deviceSystem;
    }

    public String getSeverity() {
        return severity;
    }

    /**
     * Unlike the other builders here, an empty input gives an empty, non-null list; a null input
     * throws NullPointerException at isEmpty.
     */
    public static ArrayList<FaultDetailbean> buildMergeData(List<FailureBean.DataBean.ListBean> beanList){
        ArrayList<FaultDetailbean> list = new ArrayList<>();
        if (beanList.isEmpty()){
            return list;
        }

        for (FailureBean.DataBean.ListBean faultListBean : beanList) {
            // Arguments follow the constructor's order: name, duration, failure, system, severity.
            FaultDetailbean faultDetailbean =
                    new FaultDetailbean(faultListBean.getDeviceName(),
                            faultListBean.getDuration(),
                            faultListBean.getFailureName(),
                            faultListBean.getDeviceSystem(),
                            faultListBean.getSeverity());
            list.add(faultDetailbean);
        }

        return list;
    }
}
