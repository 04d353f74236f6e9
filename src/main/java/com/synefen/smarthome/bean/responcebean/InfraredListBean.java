/*
 * Response bean whose data list holds DataBean items that implement Parcelable, so each item can
 * be flattened into an Android Parcel and rebuilt from it. writeToParcel and the Parcel
 * constructor must handle the same eight fields in the same order, and CREATOR is how the platform
 * reaches that constructor when it unpacks an item or array.
 */
package com.synefen.smarthome.bean.responcebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Data
public class InfraredListBean extends BaseResponsceBean{

    private List<DataBean> data;

    @ToString
    @Data
    public static class DataBean implements Parcelable {
        private String inleCodeLibId;
        private String gatewayId;
        private String deviceInfoId;
        private String deviceId;
        private int code;
        private String name;
        private int studyStatus;
        private String createTime;

        /**
         * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field on one side only shifts every later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            inleCodeLibId = in.readString();
            gatewayId = in.readString();
            deviceInfoId = in.readString();
            deviceId = in.readString();
            code = in.readInt();
            name = in.readString();
            studyStatus = in.readInt();
            createTime = in.readString();
        }

        /**
         * Strings go through writeString and ints through writeInt, matching the read calls one
         * for one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(inleCodeLibId);
            dest.writeString(gatewayId);
            dest.writeString(deviceInfoId);
            dest.writeString(deviceId);
            dest.writeInt(code);
            dest.writeString(name);
            dest.writeInt(studyStatus);
            dest.writeString(createTime);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field by name to rebuild items; newArray only allocates an
         * empty typed array of the requested size.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
