/*
 * Holds one device action in a scene: device identity strings, a status object, a position index,
 * and an optional description or ep value. Lombok supplies accessors, equals, hashCode, toString
 * and the empty constructor, while the three explicit constructors differ only in whether they
 * also set desc or ep. Instances cross Android component boundaries as Parcelables, with
 * writeToParcel and the Parcel constructor sharing one field order.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.responcebean.SceneDetailBean;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SceneEquipOperaBean implements Parcelable {
    private String equipName;
    private String deviceInfoId;//设备实例号
    private String did;
    private String dsp;
    private SceneDetailBean.DataBean.DeviceActionListBean.StBean status;
    private int index;
    private String desc;
    private int ep;
    private boolean testbool;



    /**
     * Sets desc but leaves ep at 0.
     */
    public SceneEquipOperaBean(String equipName, String deviceInfoId, String did, String dsp, SceneDetailBean.DataBean.DeviceActionListBean.StBean status, int index, String desc) {
        this.equipName = equipName;
        this.deviceInfoId = deviceInfoId;
        this.did = did;
        this.dsp = dsp;
        this.status = status;
        this.index = index;
        this.desc = desc;
    }

    /**
     * Leaves desc null and ep at 0.
     */
    public SceneEquipOperaBean(String equipName, String deviceInfoId, String did, String dsp, SceneDetailBean.DataBean.DeviceActionListBean.StBean status, int index) {
        this.equipName = equipName;
        this.deviceInfoId = deviceInfoId;
        this.did = did;
        this.dsp = dsp;
        this.status = status;
        this.index = index;
    }

    /**
     * Sets ep but leaves desc null.
     */
    public SceneEquipOperaBean(String equipName, String deviceInfoId, String did, String dsp, SceneDetailBean.DataBean.DeviceActionListBean.StBean status, int index, int ep) {
        this.equipName = equipName;
        this.deviceInfoId = deviceInfoId;
        this.did = did;
        this.dsp = dsp;
        this.status = status;
        this.index = index;
        this.ep = ep;
        this.testbool = testbool;
    }


    /**
     * Reads four strings, then status, index, ep and desc, matching writeToParcel.
     */
    protected SceneEquipOperaBean(Parcel in) {
        equipName = in.readString();
        deviceInfoId = in.readString();
        did = in.readString();
        dsp = in.readString();
        // status is rebuilt with its own class's loader so the nested Parcelable can be found; a
        // null written by writeParcelable is read back as null.
        status = in.readParcelable(SceneDetailBean.DataBean.DeviceActionListBean.StBean.class.getClassLoader());
        index = in.readInt();
        ep = in.readInt();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(equipName);
        dest.writeString(deviceInfoId);
        dest.writeString(did);
        dest.writeString(dsp);
        // Any change to this order or field count must be mirrored in the Parcel constructor, or
        // every later field reads the wrong bytes.
        dest.writeParcelable(status, flags);
        dest.writeInt(index);
        dest.writeInt(ep);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<SceneEquipOperaBean> CREATOR = new Creator<SceneEquipOperaBean>() {
        @Override
        public SceneEquipOperaBean createFromParcel(Parcel in) {
            return new SceneEquipOperaBean(in);
        }

        @Override
        public SceneEquipOperaBean[] newArray(int size) {
            return new SceneEquipOperaBean[size];
        }
    };
}
