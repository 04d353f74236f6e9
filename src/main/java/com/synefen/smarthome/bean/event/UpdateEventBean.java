/*
 * Parcelable snapshot of an app-update response: the constructor copies seven values from
 * UpdateAppBean.DataBean, and writeToParcel with the Parcel constructor serialise them so the bean
 * can be passed in an Intent or Bundle.
 */
package com.synefen.smarthome.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.responcebean.UpdateAppBean;

import lombok.Data;

@Data
public class UpdateEventBean implements Parcelable {
    /**
     * Shared by all instances and, not being final, reassignable at runtime.
     */
    public static int mustUpdate = 0;
    public static int mustNoUpdate = 1;


    /** 是否强制更新*/
    private int matUpdate;

    private String verCode;

    private String verName;
    /** 安装包大小*/
    private String apkSize;
    private String filePath;
    private String createTime;
    /** 描述*/
    private String apkDescription;

    /**
     * Dereferences dataBean at once, so a null argument throws NullPointerException.
     */
    public UpdateEventBean(UpdateAppBean.DataBean dataBean) {
        this.matUpdate = dataBean.getMustUpdate();
        this.verCode = dataBean.getVerCode();
        this.verName = dataBean.getVerName();
        this.apkSize = dataBean.getSize();
        this.filePath = dataBean.getFilePath();
        this.createTime = dataBean.getCreateTime();
        this.apkDescription = dataBean.getDescription();
    }




    /**
     * Reads in exactly the order writeToParcel writes: one int, then six strings; changing the
     * order on one side without the other misassigns fields.
     */
    protected UpdateEventBean(Parcel in) {
        matUpdate = in.readInt();
        verCode = in.readString();
        verName = in.readString();
        apkSize = in.readString();
        filePath = in.readString();
        createTime = in.readString();
        apkDescription = in.readString();
    }

    /**
     * Lets the Android framework rebuild instances from a Parcel; newArray returns an array of the
     * given size holding only nulls.
     */
    public static final Creator<UpdateEventBean> CREATOR = new Creator<UpdateEventBean>() {
        @Override
        public UpdateEventBean createFromParcel(Parcel in) {
            return new UpdateEventBean(in);
        }

        @Override
        public UpdateEventBean[] newArray(int size) {
            return new UpdateEventBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(matUpdate);
        parcel.writeString(verCode);
        parcel.writeString(verName);
        parcel.writeString(apkSize);
        parcel.writeString(filePath);
        parcel.writeString(createTime);
        parcel.writeString(apkDescription);
    }
}
