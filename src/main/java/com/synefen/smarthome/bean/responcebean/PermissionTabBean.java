/*
 * A tree of DataBean nodes linked through children, extending BaseResponsceBean and filled from
 * JSON by Gson, with Lombok @Data generating accessors, equals, hashCode and toString. Nodes pass
 * between Android components as Parcelables. The Parcel constructor must read fields in the same
 * order that writeToParcel writes them, and it recurses into children through CREATOR. buildCaidan
 * and buildMettingBean build nodes locally with only id and name set.
 */
package com.synefen.smarthome.bean.responcebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PermissionTabBean extends BaseResponsceBean {
    private ArrayList<DataBean> data;

  

    @Data
    public static class DataBean implements Parcelable {

        private int id;
        private String name;
        private int pid;
        private int check;
        private int order;
        /**
         * Gson reads the JSON key "default" into this field because default is a Java keyword and
         * cannot be a field name.
         */
        @SerializedName("default")
        private int defaultX;
        private List<DataBean> children;
        private String menuName;
        private String menuFid;
        private int isMenu;
        private int menuStatus;


        public DataBean() {
        }

        public DataBean(int id, String name) {
            this.id = id;
            this.name = name;

        }

        /**
         * Parcel data carries no field names, so reading out of writeToParcel's order would shift
         * every later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            pid = in.readInt();
            check = in.readInt();
            order = in.readInt();
            defaultX = in.readInt();
            children = in.createTypedArrayList(DataBean.CREATOR);
            menuName = in.readString();
            menuFid = in.readString();
            isMenu = in.readInt();
            menuStatus = in.readInt();
        }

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

        /**
         * Builds the default menu: "home" carries the full list of sub-entries as children.
         */
        public static ArrayList<DataBean> buildCaidan() {
            ArrayList<DataBean> arrayList = new ArrayList<>();
            DataBean home = new DataBean(2, "home");
            arrayList.add(home);
            arrayList.add(new DataBean(20, "worker"));
            arrayList.add(new DataBean(-19, "APP_SubmittedMinistry"));
            arrayList.add(new DataBean(18, "APP_SmartHomeOne"));
            arrayList.add(new DataBean(7, "worker"));

            // Only home receives these children; the other four top-level entries keep children
            // null.
            List<DataBean> children = new ArrayList<>();
            children.add(new DataBean(13, "repair"));
            children.add(new DataBean(12, "workerAnlyis"));
            children.add(new DataBean(11, "projectAnylis"));
            children.add(new DataBean(14, "metting"));
            children.add(new DataBean(15, "visit"));


            // Ids -19, 18, 20 and 7 also appear at top level; id 20 is named worker there but
            // APP_EQUIPMENT below.
            children.add(new DataBean(-19, "APP_SubmittedMinistry"));
            children.add(new DataBean(18, "APP_SmartHomeOne"));
            children.add(new DataBean(10, "pass"));
            children.add(new DataBean(17, "APP_TruckSpace"));
            children.add(new DataBean(16, "APP_GONGWEI"));
            children.add(new DataBean(8, "APP_EQUIPMENT"));
            children.add(new DataBean(20, "APP_EQUIPMENT"));
            children.add(new DataBean(7, "worker"));


            home.setChildren(children);
            return arrayList;
        }

        /**
         * Each call returns a new node equal in id and name to the metting child built in
         * buildCaidan.
         */
        public static DataBean buildMettingBean() {
            DataBean dataBean = new DataBean(14, "metting");
            return dataBean;
        }

        @Override
        public int describeContents() {
            // Zero means the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(pid);
            dest.writeInt(check);
            dest.writeInt(order);
            dest.writeInt(defaultX);
            // Writes the list length, or -1 for null, then each child; createTypedArrayList reads
            // that back, so a null children list stays null after a round trip.
            dest.writeTypedList(children);
            dest.writeString(menuName);
            dest.writeString(menuFid);
            dest.writeInt(isMenu);
            dest.writeInt(menuStatus);
        }
    }
}
