/*
 * Holds one visitor application record and lets it be passed between Android components as a
 * Parcelable. Lombok's @Data supplies the accessors, and the nested VisitorRequestBean carries one
 * record as the data field of a response type. The Parcel constructor reads the 22 fields in
 * exactly the order that writeToParcel writes them, so both lists must change together.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class VisitorBean implements Parcelable {

    private int applyId;
    private String receiverName;
    private String receiverPhone;
    private String startTime;
    private String endTime;
    private String visitorLiaisons;
    private String liaisonsPhone;
    private int certificatesType;
    private String certificatesCode;
    private String objective;
    private int numberPerson;
    private String vehicleCode;
    private int createUser;
    private int appId;
    private String createTime;
    private int ifDelete;
    private String travelId;
    private int completeStatus;
    private int subjectType;
    private String visitorEndingDevice;
    private String visitorInviteCode;
    private String receptionRoom;


    /**
     * Without callSuper, the generated equals and hashCode compare only data and ignore inherited
     * fields.
     */
    @Data
    public static class VisitorRequestBean extends BaseResponsceBean{

        private VisitorBean data;
    }


    /**
     * Leaves the ints at 0 and the strings null until setters fill them.
     */
    public VisitorBean() {
    }

    /**
     * A Parcel stores no field names, so reads must follow the write order; reading a string where
     * an int was written would shift every later value.
     */
    protected VisitorBean(Parcel in) {
        applyId = in.readInt();
        receiverName = in.readString();
        receiverPhone = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        visitorLiaisons = in.readString();
        liaisonsPhone = in.readString();
        certificatesType = in.readInt();
        certificatesCode = in.readString();
        objective = in.readString();
        numberPerson = in.readInt();
        vehicleCode = in.readString();
        createUser = in.readInt();
        appId = in.readInt();
        createTime = in.readString();
        ifDelete = in.readInt();
        travelId = in.readString();
        completeStatus = in.readInt();
        subjectType = in.readInt();
        visitorEndingDevice = in.readString();
        visitorInviteCode = in.readString();
        receptionRoom = in.readString();
    }


    /**
     * Android calls this when unparcelling; newArray returns an array of nulls for the caller to
     * fill.
     */
    public static final Creator<VisitorBean> CREATOR = new Creator<VisitorBean>() {
        @Override
        public VisitorBean createFromParcel(Parcel in) {
            return new VisitorBean(in);
        }

        @Override
        public VisitorBean[] newArray(int size) {
            return new VisitorBean[size];
        }
    };


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null: writeString records the null and readString returns null on the other
     * side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(applyId);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(visitorLiaisons);
        dest.writeString(liaisonsPhone);
        dest.writeInt(certificatesType);
        dest.writeString(certificatesCode);
        dest.writeString(objective);
        dest.writeInt(numberPerson);
        dest.writeString(vehicleCode);
        dest.writeInt(createUser);
        dest.writeInt(appId);
        dest.writeString(createTime);
        dest.writeInt(ifDelete);
        dest.writeString(travelId);
        dest.writeInt(completeStatus);
        dest.writeInt(subjectType);
        dest.writeString(visitorEndingDevice);
        dest.writeString(visitorInviteCode);
        dest.writeString(receptionRoom);
    }
}
