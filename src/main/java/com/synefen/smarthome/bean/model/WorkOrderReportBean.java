/*
 * Holds a work-order statistics report as a response bean. Lombok generates the accessors, equals,
 * hashCode and toString. The nested DataBean carries three sets of counts and rates: one for the
 * current period, one for the previous period and one for the same period last year. It also
 * carries completion-time figures and growth rates, each kept both as a number and as a display
 * string.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class WorkOrderReportBean extends BaseResponsceBean implements Parcelable {

    private DataBean data;
    private int dataSize;
    private int page;

    /**
     * Sets only the page number, so data stays null and dataSize stays 0 until a setter fills
     * them.
     */
    public WorkOrderReportBean(int page) {
        this.page = page;
    }

    protected WorkOrderReportBean(Parcel in) {
    }

    /**
     * Parcelable factory: createFromParcel hands the parcel to the protected constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<WorkOrderReportBean> CREATOR = new Creator<WorkOrderReportBean>() {
        @Override
        public WorkOrderReportBean createFromParcel(Parcel in) {
            return new WorkOrderReportBean(in);
        }

        @Override
        public WorkOrderReportBean[] newArray(int size) {
            return new WorkOrderReportBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    @NoArgsConstructor
    @Data
    public static class DataBean {

        /**
         * One type describes the current period, the previous period and the same period last
         * year, so each count can be compared across the three.
         */
        private thisData thisData;
        private thisData cmpLast;
        private thisData cmpLastYear;
        /**
         * Each duration appears twice, as a long and as a formatted string, and this class does
         * not keep the two in step.
         */
        private long avgTimeUnix;
        private String avgTimeStr;
        private long maxTimeUnix;
        private String maxTimeStr;
        private long minTimeUnix;
        private String minTimeStr;
        private long avgTimeUnixOfLastTurn;
        private String avgTimeStrOfLastTurn;
        private long avgTimeUnixOfLastYear;
        private String avgTimeStrOfLastYear;
        private double growthRateOfChain;
        private String growthRateOfChainStr;
        private double growthRateOfYOY;
        private String growthRateOfYOYStr;
    }


    @NoArgsConstructor
    @Data
    public static class thisData {

        private int total;
        private int dailyMaintainTotal;
        private String dailyMaintainRateStr;   //日常维修占比
        private int repairTotal;
        private String repairRateStr;          //返修率
        private boolean totalFlag;
        private boolean dailyMaintainTotalFlag;
        private boolean repairTotalFlag;
        private long avgTimeUnix;
        private String avgTimeStr;            //平均完工时长
        private long maxTimeUnix;
        private String maxTimeStr;            //最长完工时长
        private long minTimeUnix;
        private String minTimeStr;            //最短完工时长
        private long avgTimeUnixOfLastTurn;
        private String avgTimeStrOfLastTurn;  //环比--平均完工时长
        private long avgTimeUnixOfLastYear;
        private String avgTimeStrOfLastYear;  //同比--平均完工时长
        private double growthRateOfChain;     //环比增长
        private String growthRateOfChainStr;
        private double growthRateOfYOY;       //同比增长
        private String growthRateOfYOYStr;


    }
}
