/*
 * Gateway list item that can travel between Android components as a Parcelable and records the
 * currently selected gateway in shared preferences. mergeGatewayList maps server gateway entries
 * to items, buildAddItem makes a blank trailing entry, and saveDateInSp, clearDateInSp and the
 * static getters share the same three preference keys. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.synefen.smarthome.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synefen.smarthome.bean.responcebean.GatewayListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 网关管理model
 */
@Data
@NoArgsConstructor
public class GatewayManagementBean implements Parcelable{
    private String name;
    private String address;
    private String employeeGateWayRelationId;
    private int isOnLine;
    private boolean checked;

    /** 是否是最后的item */
    private boolean lastItem;

    public GatewayManagementBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * isOnLine is left at its default 0 here.
     */
    public GatewayManagementBean(String name, String address, String employeeGateWayRelationId, boolean lastItem) {
        this.name = name;
        this.address = address;
        this.lastItem = lastItem;
        this.employeeGateWayRelationId = employeeGateWayRelationId;
    }

    public GatewayManagementBean(String name, String address, String employeeGateWayRelationId, int isOnLine, boolean lastItem) {
        this.name = name;
        this.address = address;
        this.lastItem = lastItem;
        this.employeeGateWayRelationId = employeeGateWayRelationId;
        this.isOnLine = isOnLine;
    }

    /**
     * Blank entry flagged lastItem true, used as the trailing add-gateway item.
     */
    public static GatewayManagementBean buildAddItem() {
        return new GatewayManagementBean("", "", "", true);
    }

    /**
     * Returns null for empty input; each item stores the gateway id in address and is not the last
     * item.
     */
    public static List<GatewayManagementBean> mergeGatewayList(List<GatewayListBean.DataBean> beanList) {
        if (AppCommonUtils.arrayIsEmtry(beanList)) {
            return null;
        }

        List<GatewayManagementBean> list = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            GatewayListBean.DataBean bean = beanList.get(i);
            list.add(new GatewayManagementBean(
                    bean.getGateWayName(),
                    bean.getGateWayId(),
                    bean.getEmployeeGateWayRelationId(),
                    bean.getIsOnline(),
                    false
            ));
        }

        return list;
    }

    /**
     * 存当前选择的网关数据到sp文件
     */
    public void saveDateInSp() {
        // The relation id goes under spGatewayID and the address under spGatewayAddr.
        SharedPreferencesUtil.getInstance().put("spGatewayName", name);
        SharedPreferencesUtil.getInstance().put("spGatewayID", employeeGateWayRelationId);
        SharedPreferencesUtil.getInstance().put("spGatewayAddr", address);
    }

    public static void clearDateInSp() {
        // Writes empty strings instead of removing the keys, so readers see "" after clearing.
        SharedPreferencesUtil.getInstance().put("spGatewayName", "");
        SharedPreferencesUtil.getInstance().put("spGatewayID", "");
        SharedPreferencesUtil.getInstance().put("spGatewayAddr", "");
    }

    /**
     * 获取SP文件里保存的当前选择的网关名字
     */
    public final static String getSpName() {
        return SharedPreferencesUtil.getInstance().getString("spGatewayName");
    }

    /**
     * 设置SP文件里保存的当前选择的网关名字
     */
    public final static void setSpName(String spName) {
        SharedPreferencesUtil.getInstance().put("spGatewayName", spName);
    }

    /**
     * 获取SP文件里保存的当前选择的网关id
     */
    public final static String getSpGatewayID() {
        // Reads the spGatewayAddr key, which saveDateInSp fills from address; for items from
        // mergeGatewayList that holds the gateway id.
        return SharedPreferencesUtil.getInstance().getString("spGatewayAddr");
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; booleans come back from single
     * bytes, nonzero meaning true.
     */
    protected GatewayManagementBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        employeeGateWayRelationId = in.readString();
        isOnLine = in.readInt();
        checked = in.readByte() != 0;
        lastItem = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(employeeGateWayRelationId);
        dest.writeInt(isOnLine);
        // Booleans are written as one byte each, 1 or 0.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (lastItem ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate items and arrays from a Parcel through the protected constructor.
     */
    public static final Creator<GatewayManagementBean> CREATOR = new Creator<GatewayManagementBean>() {
        @Override
        public GatewayManagementBean createFromParcel(Parcel in) {
            return new GatewayManagementBean(in);
        }

        @Override
        public GatewayManagementBean[] newArray(int size) {
            return new GatewayManagementBean[size];
        }
    };
}
