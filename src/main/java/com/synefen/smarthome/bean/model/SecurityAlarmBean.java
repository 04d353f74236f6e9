/*
 * Represents one selectable security-alarm entry with device identifiers, a name, a checked flag
 * and a string list, on top of a shared response base. buildMergingData turns plain names into
 * unchecked entries, and writeToParcel and the Parcel constructor carry the six fields declared
 * here in one fixed order.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SecurityAlarmBean extends BaseResponsceBean implements Parcelable {
    private String deviceInfoId;
    private String name;
    private String dsp;
    private String swid;
    private boolean ischecked;
    private List<String> data;

    /**
     * ischecked arrives as a boxed Boolean and is unboxed into the primitive field, so passing
     * null throws NullPointerException.
     */
    public SecurityAlarmBean(String swid, String name, Boolean ischecked) {
        this.swid = swid;
        this.name = name;
        this.ischecked = ischecked;
    }

    public SecurityAlarmBean(String name, Boolean ischecked) {
        this.name = name;
        this.ischecked = ischecked;
    }

    protected SecurityAlarmBean(Parcel in) {
        deviceInfoId = in.readString();
        name = in.readString();
        dsp = in.readString();
        swid = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false.
        ischecked = in.readByte() != 0;
        // A list written as null is read back as null rather than empty.
        data = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceInfoId);
        dest.writeString(name);
        dest.writeString(dsp);
        dest.writeString(swid);
        dest.writeByte((byte) (ischecked ? 1 : 0));
        dest.writeStringList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SecurityAlarmBean> CREATOR = new Creator<SecurityAlarmBean>() {
        @Override
        public SecurityAlarmBean createFromParcel(Parcel in) {
            return new SecurityAlarmBean(in);
        }

        @Override
        public SecurityAlarmBean[] newArray(int size) {
            return new SecurityAlarmBean[size];
        }
    };

    /**
     * Keeps input order, so ["A","B"] gives two unchecked entries with no swid, and an empty list
     * gives an empty result.
     */
    public static ArrayList<SecurityAlarmBean> buildMergingData(List<String> strings) {
        ArrayList<SecurityAlarmBean> results = new ArrayList<>();

        for (String name : strings) {
            results.add(new SecurityAlarmBean(name, false));
        }
        return results;

    }
    @Data
    public static class DataBean{

    }
}
