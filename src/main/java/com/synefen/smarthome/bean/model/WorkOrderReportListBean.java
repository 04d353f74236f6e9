/*
 * Holds a paged work-order statistics response: a list of per-type or per-source totals and rates,
 * a data size and a page number. Lombok generates the accessors. The page constructor lets a
 * caller fix the page before the other fields are set. The nested thisData class groups summary
 * totals, rate strings, time averages and period comparisons with status booleans.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.ArrayList;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Describe 工单统计列表
 *
 */
@Data
@NoArgsConstructor
public class WorkOrderReportListBean extends BaseResponsceBean implements Parcelable {

    /**
     * Stays null until set, since neither constructor assigns it.
     */
    private ArrayList<DataBean> data;
    private int dataSize;
    private int page;

    public WorkOrderReportListBean(int page) {
        this.page = page;
    }

    protected WorkOrderReportListBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<WorkOrderReportListBean> CREATOR = new Creator<WorkOrderReportListBean>() {
        @Override
        public WorkOrderReportListBean createFromParcel(Parcel in) {
            return new WorkOrderReportListBean(in);
        }

        @Override
        public WorkOrderReportListBean[] newArray(int size) {
            return new WorkOrderReportListBean[size];
        }
    };

    /**
     * Each row pairs type and source codes with display text, a count, and a rate kept both as a
     * number and as a string.
     */
    @Data
    public static class DataBean {

        private int orderType;
        private String orderTypeCN;
        private int orderSource;
        private String orderSourceCN;
        private int total;
        private double rate;
        private String rateStr;

    }

    /**
     * Many values have a matching Flag or IsOk boolean and a Str form for display.
     */
    @Data
    public static class thisData {

        private int total;
        private int dailyMaintainTotal;
        private int repairTotal;
        private String totalRateStr;
        private String environmentRateStr;
        private String energyRateStr;
        private String deviceRunningRateStr;
        private boolean totalFlag;
        private boolean dailyMaintainTotalFlag;
        private boolean repairTotalFlag;
        private double totalFunTime;
        private double avgSWT;
        private double avgRWT;
        private boolean totalRunTimeIsOk;
        private boolean avgSWTIsOk;
        private boolean avgRWTIsOk;
        private String totalRunTimeStr;
        private String avgSWTStr;
        private String avgRWTStr;
        private double totalRunTime;
        private double cmpLast;
        private boolean cmpLastFlag;
        private double cmpLastYear;
        private boolean cmpLastYearFlag;
        private String cmpLastStr;
        private String cmpLastYearStr;

    }

}
