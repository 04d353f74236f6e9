/*
 * Models a paged server reply of maintenance task items: WorkerListBean holds a DataBean, which
 * holds paging counters and a list of ListBean items. Lombok's @Data generates the getters and
 * setters, and mergeOtherWorker copies fields through those getters. Each ListBean is Parcelable
 * so it can travel between Android components. writeToParcel writes the fields in one fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must always change together.
 */
package com.synefen.smarthome.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class WorkerListBean extends BaseResponsceBean {

    /**
     * The reply's payload. It stays null until it is set, so callers must check it before reaching
     * pageNum or list.
     */
    private DataBean data;


    @lombok.Data
    public static class DataBean {

        /**
         * Paging counters kept as received. No code here derives them or checks them against the
         * size of list.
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
         * For a boolean field whose name starts with "is", Lombok generates the getter
         * isFirstPage() and the setter setFirstPage(), without a doubled prefix. The same holds
         * for isLastPage.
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
        /**
         * The items on this page. It is null if never set, and it is never copied or checked here.
         */
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        @Data
        public static class ListBean implements Parcelable {
            /**
             * warning : 告警信息
             * mark : 描述
             */

            private int id;
            private int type;
            private int appId;
            private int assignUid;
            private int maintenanceState;//任务状态 [0、待维修;1、进行中;2、逾期]
            private int maintenanceType;//任务类型 { 巡查：0   维修：1, 故障报警：2 }
            private String createTime;
            private String warning; // 维修：预警内容  巡查：巡查项目  故障报警：故障类型
            private String mark;//  维修：维修内容  巡查：描述  故障报警：处理方式
            private String deviceName;
            private String deviceAddress;
            private int deviceType;
            private int deviceId;
            private String typeName;//维修中文名
            private String imageUrl;
            private int classType;
            private String assignName;
            private String createUserName;//创建人名字
            private String createUserPhone;//创建人电话
            private String taskMark;
            private List<String> images; //相关图片列表
            private int orderSource; // 巡查,维修,故障的具体类型
            private int associatedOrder; // 报警号
            private int securityAlarmType; //安防报警类型
            private String securityAlarmSource; //安防报警源
            private String securityAlarmSourceName; //安防报警源
            private String employeeName;//即时保存维修人员名字
            private String accompanyEmployeeNames; // 陪同人员名字集合
            private List<Integer> accompanyEmployee; // 陪同人员id集合
            private int isRead;  //是否可读
            private int listFlag; //列表标识
            private int isTimeOut; //是否超时 0没超时 1超时
            private int breakDownId;//报修id
            private int ifDistribution;

            /**
             * Android finds this field by the exact name CREATOR when it unmarshals a ListBean, so
             * renaming it breaks reading from a Parcel.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    // Hands the Parcel to the protected constructor, which reads the fields in the
                    // order writeToParcel wrote them.
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of the given length with every slot null. The Parcel fills
                    // it afterwards.
                    return new ListBean[size];
                }
            };


            public static final int taskTypeArea = 0; // 驻守， 区域需要完成任务
            public static final int taskTypeEquipment = 1; // 故障


            /**
             * Leaves every int at 0 and every reference at null, Java's defaults, so a new item
             * starts as maintenanceState 0 and maintenanceType 0.
             */
            public ListBean() {
            }

            /**
             * Each read must sit at the same position as its write in writeToParcel. If two reads
             * of the same kind are swapped, for example two Strings, the values land in the wrong
             * fields without any error. If the kinds differ, the rest of the stream is misread.
             */
            protected ListBean(Parcel in) {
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
                // Returns null when writeStringList was given a null list, so images round-trips
                // null as null.
                images = in.createStringArrayList();
                orderSource = in.readInt();
                associatedOrder = in.readInt();
                securityAlarmType = in.readInt();
                securityAlarmSource = in.readString();
                employeeName = in.readString();
                securityAlarmSourceName = in.readString();
                accompanyEmployeeNames = in.readString();
                // Yields a raw ArrayList that is assigned unchecked. Its elements are the Integer
                // values that writeList stored.
                accompanyEmployee = in.readArrayList(Integer.class.getClassLoader());
                isRead = in.readInt();
                listFlag = in.readInt();
                isTimeOut = in.readInt();
                breakDownId = in.readInt();
                ifDistribution = in.readInt();

            }

            /**
             * Overwrites this item with the first 26 fields the parcel carries and leaves the other
             * fields as they were. images takes the other item's list reference, so both items
             * share one list afterwards. A null model throws NullPointerException at the first
             * getter.
             */
            public void mergeOtherWorker(ListBean model){
                id = model.getId();
                type = model.getType();
                appId = model.getAppId();
                assignUid = model.getAssignUid();
                maintenanceState = model.getMaintenanceState();
                maintenanceType = model.getMaintenanceType();
                createTime = model.getCreateTime();
                warning = model.getWarning();
                mark = model.getMark();
                deviceName = model.getDeviceName();
                deviceAddress = model.getDeviceAddress();
                deviceType = model.getDeviceType();
                deviceId = model.getDeviceId();
                typeName = model.getTypeName();
                imageUrl = model.getImageUrl();
                classType = model.getClassType();
                assignName =model.getAssignName();
                createUserName = model.getCreateUserName();
                createUserPhone = model.getCreateUserPhone();
                taskMark = model.getTaskMark();
                images = model.getImages();
                orderSource = model.getOrderSource();
                associatedOrder = model.getAssociatedOrder();
                securityAlarmType = model.getSecurityAlarmType();
                securityAlarmSource = model.getSecurityAlarmSource();
                employeeName = model.getEmployeeName();
            }

            /**
             * The flags argument is not used. The layout is 34 values in field order, matching the
             * reads in the Parcel constructor one for one.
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
                // A null list is written as a length marker that the reader turns back into null,
                // so no null check is needed here.
                dest.writeStringList(images);
                dest.writeInt(orderSource);
                dest.writeInt(associatedOrder);
                dest.writeInt(securityAlarmType);
                // Here employeeName comes before securityAlarmSourceName, unlike the field
                // declarations. The constructor reads them in this same order, so this sequence
                // must be kept rather than the declaration order.
                dest.writeString(securityAlarmSource);
                dest.writeString(employeeName);
                dest.writeString(securityAlarmSourceName);
                dest.writeString(accompanyEmployeeNames);
                // writeList records the type of each element, which is why the reader needs a
                // ClassLoader.
                dest.writeList(accompanyEmployee);
                dest.writeInt(isRead);
                dest.writeInt(listFlag);
                dest.writeInt(isTimeOut);
                dest.writeInt(breakDownId);
                dest.writeInt(ifDistribution);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor.
                return 0;
            }
        }
    }
}
