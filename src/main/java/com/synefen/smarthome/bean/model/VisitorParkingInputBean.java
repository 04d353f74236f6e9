/*
 * Holds the fields of a visitor parking application as a Parcelable so it can travel between
 * Android components in a Parcel. Lombok's @Data supplies getters, setters, equals, hashCode and
 * toString. writeToParcel flattens the fields, and CREATOR rebuilds an instance through the Parcel
 * constructor, which must read them back in the same order.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class VisitorParkingInputBean implements Parcelable {

    private int applyId1;
    private String receiverName1;
    private String receiverPhone1;
    private String startTime1;
    private String endTime1;
    private String visitorLiaisons1;
    private String liaisonsPhone1;
    private String objective1;
    private String vehicleCode1;
    private int createUser1;
    private int appId1;
    private String createTime1;
    private String remark1;

    public VisitorParkingInputBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: one int, eight strings, two ints, two
     * strings; any mismatch shifts every later read.
     */
    protected VisitorParkingInputBean(Parcel in) {
        applyId1 = in.readInt();
        receiverName1 = in.readString();
        receiverPhone1 = in.readString();
        startTime1 = in.readString();
        endTime1 = in.readString();
        visitorLiaisons1 = in.readString();
        liaisonsPhone1 = in.readString();
        objective1 = in.readString();
        vehicleCode1 = in.readString();
        createUser1 = in.readInt();
        appId1 = in.readInt();
        createTime1 = in.readString();
        remark1 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(applyId1);
        dest.writeString(receiverName1);
        dest.writeString(receiverPhone1);
        dest.writeString(startTime1);
        dest.writeString(endTime1);
        dest.writeString(visitorLiaisons1);
        dest.writeString(liaisonsPhone1);
        dest.writeString(objective1);
        dest.writeString(vehicleCode1);
        dest.writeInt(createUser1);
        dest.writeInt(appId1);
        dest.writeString(createTime1);
        dest.writeString(remark1);
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<VisitorParkingInputBean> CREATOR = new Creator<VisitorParkingInputBean>() {
        @Override
        public VisitorParkingInputBean createFromParcel(Parcel in) {
            return new VisitorParkingInputBean(in);
        }

        @Override
        public VisitorParkingInputBean[] newArray(int size) {
            return new VisitorParkingInputBean[size];
        }
    };
}
