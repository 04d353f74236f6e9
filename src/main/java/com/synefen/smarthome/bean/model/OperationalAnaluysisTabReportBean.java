/*
 * Response bean that adds to BaseResponsceBean a list of DataBean values, each a number with
 * formatted strings and day labels, and implements Android's Parcelable.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class OperationalAnaluysisTabReportBean extends BaseResponsceBean implements Parcelable {
    /**
     * Initialized empty, so it stays non-null until setData replaces it.
     */
    private List<DataBean> data = new ArrayList<>();


    @Data
    public static class DataBean {
        private double val;
        private String valStr;
        private String valFormatStr;
        private String today;
        private String todayStr;
    }

    protected OperationalAnaluysisTabReportBean(Parcel in) {

    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<OperationalAnaluysisTabReportBean> CREATOR = new Creator<OperationalAnaluysisTabReportBean>() {
        @Override
        public OperationalAnaluysisTabReportBean createFromParcel(Parcel source) {
            return new OperationalAnaluysisTabReportBean(source);
        }

        @Override
        public OperationalAnaluysisTabReportBean[] newArray(int size) {
            return new OperationalAnaluysisTabReportBean[size];
        }
    };
    /**
     * 0 declares no file descriptors in the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


}
