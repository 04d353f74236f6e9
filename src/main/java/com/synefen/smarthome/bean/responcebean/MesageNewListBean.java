/*
 * Holds a paged list response of messages. DataBean carries the paging counters and a list of
 * records, and each recordsBean can be flattened into an Android Parcel and rebuilt from it.
 * Lombok's @Data supplies accessors, equals, hashCode and toString for all three classes. A record
 * is written by writeToParcel as eleven values and restored by the Parcel constructor, which
 * CREATOR calls, so the two field sequences must stay identical.
 */
package com.synefen.smarthome.bean.responcebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class MesageNewListBean extends BaseResponsceBean{

    private DataBean data;


    @Data
    public static class DataBean {

        private int current;
        private int size;
        private int total;
        private int pageCount;
        /**
         * The element type is Parcelable, so a single record can be put into a Parcel on its own
         * without the surrounding page data.
         */
        private List<recordsBean> records;



    }
    @Data
    public static class recordsBean implements Parcelable {

        private String id;
        private String title;
        private String content;
        private int type;
        private String detailId;
        private String employeeId;
        private String orderSource;
        private int ifRead;
        private int extStatus;
        private long readTime;
        private long createTime;

        /**
         * Leaves strings null and numbers zero; fields are then filled through the Lombok setters
         * instead of from a Parcel.
         */
        public recordsBean() {}

        // Fields are read in the same order as writeToParcel writes them
        public recordsBean(Parcel in) {
            id = in.readString();
            title =in.readString();
            content = in.readString();
            type = in.readInt();
            detailId = in.readString();
            employeeId = in.readString();
            orderSource = in.readString();
            ifRead =in.readInt();
            extStatus =in.readInt();
            readTime =in.readLong();
            createTime = in.readLong();
        }

        @Override
        public int describeContents() {
            // Zero signals that the flattened form holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Adding, removing or reordering a write here without the same change in the Parcel
            // constructor shifts every later value, so for example writing type before content
            // would make the reader take an int where a string was written.
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeInt(type);
            dest.writeString(detailId);
            dest.writeString(employeeId);
            dest.writeString(orderSource);
            dest.writeInt(ifRead);
            dest.writeInt(extStatus);
            dest.writeLong(readTime);
            dest.writeLong(createTime);
        }

        /**
         * Android looks up this static field by name to rebuild records from a Parcel; newArray
         * only allocates an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<recordsBean> CREATOR = new Parcelable.Creator<recordsBean>() {
            @Override
            public recordsBean createFromParcel(Parcel in) {
                return new recordsBean(in);
            }

            @Override
            public recordsBean[] newArray(int size) {
                return new recordsBean[size];
            }
        };
    }
}
