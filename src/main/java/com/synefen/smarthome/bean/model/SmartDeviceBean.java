/*
 * Carries one merged sub-device record (identifier, name, and the dsp, swid and ol values) that
 * Android can hand between components as a Parcelable. Lombok generates the accessors and the
 * no-arg and all-args constructors. mergeGatewayEquipListBeanList uses the all-args constructor to
 * copy each gateway sub-device entry into this shape.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 合并后的总设备信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SmartDeviceBean implements Parcelable {
    /**
     * Field declaration order fixes the parameter order of the Lombok all-args constructor called
     * in mergeGatewayEquipListBeanList, so reordering these fields silently swaps the arguments
     * passed there.
     */
    private String deviceInfoId;
    private String deviceName;
    private String dsp;
    private String swid;
    private int ol;

    /**
     * Reads fields in exactly the order writeToParcel writes them; the two methods must change
     * together or values land in the wrong fields.
     */
    protected SmartDeviceBean(Parcel in) {
        deviceInfoId = in.readString();
        deviceName = in.readString();
        dsp = in.readString();
        swid = in.readString();
        ol = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceInfoId);
        dest.writeString(deviceName);
        dest.writeString(dsp);
        dest.writeString(swid);
        dest.writeInt(ol);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmartDeviceBean> CREATOR = new Creator<SmartDeviceBean>() {
        @Override
        public SmartDeviceBean createFromParcel(Parcel in) {
            return new SmartDeviceBean(in);
        }

        @Override
        public SmartDeviceBean[] newArray(int size) {
            return new SmartDeviceBean[size];
        }
    };

    /**
     * 合成两个格式子设备，并返回同一格式数据
     *
     * @param gatewayCheckEquipListBeans 网关子设备格式
     * @return 为空时返回null
     */
    public static List<SmartDeviceBean> mergeGatewayEquipListBeanList(List<GatewayCheckEquipListBean.DataBean> gatewayCheckEquipListBeans) {
        if (AppCommonUtils.arrayIsEmtry(gatewayCheckEquipListBeans))
            return null;
        List<SmartDeviceBean> smartDeviceBeans = new ArrayList<>();
        // Output keeps the input order, one bean per entry, with no filtering or de-duplication.
        for (int i = 0; i < gatewayCheckEquipListBeans.size(); i++) {
            GatewayCheckEquipListBean.DataBean oldBean = gatewayCheckEquipListBeans.get(i);
            SmartDeviceBean smartDeviceBean = new SmartDeviceBean(oldBean.getDeviceInfoId(),
                    oldBean.getDeviceName(),
                    oldBean.getDsp(),
                    oldBean.getSwid(),
                    oldBean.getOl());
            smartDeviceBeans.add(smartDeviceBean);
        }
        return smartDeviceBeans;
    }
}
