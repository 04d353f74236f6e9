/*
 * Models an energy analysis report response: a DataBean holding current-period figures,
 * comparisons with the last period and the same period last year, a list of similar-day figures
 * and an average saving rate. Lombok generates accessors, equals, hashCode and toString, and the
 * class is Parcelable so Android can rebuild it through CREATOR.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EnergyAnaluysisReportBean extends BaseResponsceBean implements Parcelable {

    private DataBean data;
    private int dataSize;
    private int page;

    /**
     * Sets only page, leaving data null and dataSize zero.
     */
    public EnergyAnaluysisReportBean(int page) {
        this.page = page;
    }

    @Data
    public static class DataBean {

        /**
         * One thisData type serves the current period and both comparison periods.
         */
        private thisData thisData;
        private thisData cmpLast;
        private thisData cmpLastYear;
        private List<thisData> energyCmpOfSimilarDay;
        private double avgSavingRate;
        private String avgSavingRateStr;


    }

    @Data
    public static class thisData {
        /**
         * The six price and amount fields each have a matching String and boolean, while rate has
         * only a String.
         */
        private double totalPrice;
        private double electricityPrice;
        private double waterPrice;
        private double totalAmount;
        private double avgAmount;
        private double avgAmountOfArea;
        private double rate;
        private String totalPriceStr;
        private String electricityPriceStr;
        private String waterPriceStr;
        private String avgAmountOfAreaStr;
        private String totalAmountStr;
        private String rateStr;
        private String avgAmountStr;
        private String todayStr;
        private String similarDayTotalStr;
        private String todayTotalStr;
        private boolean totalPriceFlag;
        private boolean electricityPriceFlag;
        private boolean waterPriceFlag;
        private boolean totalAmountFlag;
        private boolean avgAmountFlag;
        private boolean avgAmountOfAreaFlag;
        private String today;

        /**
         * Unlike the double fields above, these are floats.
         */
        private float todayTotal;
        private float similarDayTotal;
        private float avgSavingRate;
        private String avgSavingRateStr;
    }


    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected EnergyAnaluysisReportBean(Parcel in) {
    }

    public static final Parcelable.Creator<EnergyAnaluysisReportBean> CREATOR = new Parcelable.Creator<EnergyAnaluysisReportBean>() {
        @Override
        public EnergyAnaluysisReportBean createFromParcel(Parcel source) {
            // Rebuilds the bean by handing the parcel to the protected Parcel constructor.
            return new EnergyAnaluysisReportBean(source);
        }

        @Override
        public EnergyAnaluysisReportBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new EnergyAnaluysisReportBean[size];
        }
    };

}
