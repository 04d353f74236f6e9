/*
 * Models a paged server response whose page holds a list of work order entries. Lombok's @Data
 * generates the getters and setters that the merge method and callers use. Each work order entry
 * can move between Android components as a Parcelable. writeToParcel writes it field by field, and
 * the Parcel constructor, reached through CREATOR, reads it back in the same order. A field change
 * must be made in the merge, the write and the read together so the three stay aligned.
 */
package com.synefen.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class ReportFaultDetailsListBean extends BaseResponsceBean {

    /**
     * Reached through the Lombok-generated getData and setData; the paging counters and the
     * entries all live inside this object.
     */
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * These counters are kept exactly as received; nothing here derives one from another or
         * checks that pages, total and the navigation numbers agree.
         */
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        private int prePage;
        private int nextPage;
        /**
         * Lombok drops the is prefix for boolean fields, so the accessors are isFirstPage() and
         * setFirstPage(); the same applies to isLastPage below.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int firstPage;
        private int lastPage;
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        @Data
        public static class ListBean implements Parcelable {
            /**
             * 按区域添加的工单
             */
            public final static int taskTypeArea = 0;
            /**
             * 按设备添加的工单
             */
            public final static int taskTypeEquipment = 1;

            private int id;
            private int type;
            private int appId;
            private int assignUid;
            private int maintenanceState;
            private int maintenanceType;
            private String createTime;
            private String warning;
            private String mark;
            private String deviceName;
            private String deviceAddress;
            private int deviceType;
            private int deviceId;
            private String typeName;
            private String imageUrl;
            private int classType;
            private String assignName;
            private String createUserName;
            private String createUserPhone;
            private String taskMark;
            /**
             * Serialised as a string list, so entries are plain strings and null elements survive
             * the round trip.
             */
            private List<String> images;
            private int orderSource;
            private int associatedOrder;
            private int securityAlarmType;
            private String securityAlarmSource;
            private String securityAlarmSourceName;

            /**
             * 接收并合并其他工单的数据
             */
            public void mergeOtherWorker(ListBean other) {
                // Every field is overwritten, including with null or zero values from other, so
                // this replaces the entry's data rather than filling gaps. images ends up
                // referring to the same list object as other, because the Lombok getter returns
                // the field itself. A null other throws NullPointerException here.
                id = other.getId();
                type = other.getType();
                appId = other.getAppId();
                assignUid = other.getAssignUid();
                maintenanceState = other.getMaintenanceState();
                maintenanceType = other.getMaintenanceType();
                createTime = other.getCreateTime();
                warning = other.getWarning();
                mark = other.getMark();
                deviceName = other.getDeviceName();
                deviceAddress = other.getDeviceAddress();
                deviceType = other.getDeviceType();
                deviceId = other.getDeviceId();
                typeName = other.getTypeName();
                imageUrl = other.getImageUrl();
                classType = other.getClassType();
                assignName = other.getAssignName();
                createUserName = other.getCreateUserName();
                createUserPhone = other.getCreateUserPhone();
                taskMark = other.getTaskMark();
                images = other.getImages();
                orderSource = other.getOrderSource();
                associatedOrder = other.getAssociatedOrder();
                securityAlarmType = other.getSecurityAlarmType();
                securityAlarmSource = other.getSecurityAlarmSource();
                securityAlarmSourceName = other.getSecurityAlarmSourceName();
            }

            /**
             * Reads in exactly the order writeToParcel writes, because a Parcel stores values with
             * no names. Adding or moving a read without the matching write shifts every later
             * field. Because this explicit constructor exists, Lombok adds no no-argument
             * constructor.
             */
            public ListBean(Parcel in) {
                id = in.readInt();
                type = in.readInt();
                appId = in.readInt();
                assignUid = in.readInt();
                maintenanceState = in.readInt();
                maintenanceType = in.readInt();
                createTime = in.readString();
                warning = in.readString();
                mark = in.readString();
                deviceName = in.readString();
                deviceAddress = in.readString();
                deviceType = in.readInt();
                deviceId = in.readInt();
                typeName = in.readString();
                imageUrl = in.readString();
                classType = in.readInt();
                assignName = in.readString();
                createUserName = in.readString();
                createUserPhone = in.readString();
                taskMark = in.readString();
                // Returns null when writeStringList was given null, so images may be null after a
                // round trip.
                images = in.createStringArrayList();
                orderSource = in.readInt();
                associatedOrder = in.readInt();
                securityAlarmType = in.readInt();
                securityAlarmSource = in.readString();
                securityAlarmSourceName = in.readString();
            }

            /**
             * A null String field is written as a null marker and read back as null, so null
             * values survive the round trip.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(type);
                dest.writeInt(appId);
                dest.writeInt(assignUid);
                dest.writeInt(maintenanceState);
                dest.writeInt(maintenanceType);
                dest.writeString(createTime);
                dest.writeString(warning);
                dest.writeString(mark);
                dest.writeString(deviceName);
                dest.writeString(deviceAddress);
                dest.writeInt(deviceType);
                dest.writeInt(deviceId);
                dest.writeString(typeName);
                dest.writeString(imageUrl);
                dest.writeInt(classType);
                dest.writeString(assignName);
                dest.writeString(createUserName);
                dest.writeString(createUserPhone);
                dest.writeString(taskMark);
                dest.writeStringList(images);
                dest.writeInt(orderSource);
                dest.writeInt(associatedOrder);
                dest.writeInt(securityAlarmType);
                dest.writeString(securityAlarmSource);
                dest.writeString(securityAlarmSourceName);
            }

            /**
             * Returning zero reports that no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcelable requires this static field; Android calls createFromParcel on it when it
             * unmarshals a ListBean.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Every slot starts as null; the caller fills them.
                    return new ListBean[size];
                }
            };
        }
    }
}
