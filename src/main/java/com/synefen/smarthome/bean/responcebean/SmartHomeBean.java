/*
 * Holds a response carrying a list of room entries, each with its name, ids, gateway, creation
 * time and count of linked devices. Room entries implement Parcelable so Android can pass them
 * between components. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. buildData returns a
 * fixed list of identical rooms built without any response.
 */
package com.synefen.smarthome.bean.responcebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SmartHomeBean extends BaseResponsceBean {

    private List<DataBean> data;
    @Data
    public static class DataBean implements Parcelable {
        /**
         * 房间id
         */
        private String roomId;
        /**
         * 房间名称
         */
        private String roomName;
        /**
         * 能源站id
         */
        private int employeeId;
        /**
         * 网关id
         */
        private String gateWayId;
        /**
         * 创建时间
         */
        private String createTime;
        /**
         * 房间关联的设备数量
         */
        private int deviceCount;

        public DataBean() {
        }

        /**
         * Leaves gateWayId and createTime null. employeeId comes first in the argument list,
         * unlike the field order, so callers must pass it before roomId.
         */
        public DataBean(int employeeId, String roomId, String roomName, int deviceCount) {
            this.roomId = roomId;
            this.roomName = roomName;
            this.employeeId = employeeId;
            this.deviceCount = deviceCount;
        }

        /**
         * Reads in exactly the order writeToParcel writes: roomId, roomName, employeeId,
         * gateWayId, createTime, deviceCount. Changing the order on only one side would put values
         * into the wrong fields or misread the int and string slots.
         */
        protected DataBean(Parcel in) {
            roomId = in.readString();
            roomName = in.readString();
            employeeId = in.readInt();
            gateWayId = in.readString();
            createTime = in.readString();
            deviceCount = in.readInt();
        }


        /**
         * Returns a new mutable list of six equal entries, each with employeeId 1, roomId "--",
         * name 客厅 and a device count of 2.
         */
        public static List<DataBean> buildData() {
            List<DataBean> dataBeans = new ArrayList<>();
            dataBeans.add(new DataBean(1, "--", "客厅", 2));
            dataBeans.add(new DataBean(1, "--", "客厅", 2));
            dataBeans.add(new DataBean(1, "--", "客厅", 2));
            dataBeans.add(new DataBean(1, "--", "客厅", 2));
            dataBeans.add(new DataBean(1, "--", "客厅", 2));
            dataBeans.add(new DataBean(1, "--", "客厅", 2));
            return dataBeans;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the written fields is a file descriptor, so no special
            // content flag applies.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(roomId);
            parcel.writeString(roomName);
            parcel.writeInt(employeeId);
            parcel.writeString(gateWayId);
            parcel.writeString(createTime);
            parcel.writeInt(deviceCount);

        }
        /**
         * Parcelable requires this static field; the Android framework uses it to rebuild single
         * entries and arrays of entries from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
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
