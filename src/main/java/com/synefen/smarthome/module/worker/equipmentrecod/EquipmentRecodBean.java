/*
 * Holds one display-ready maintenance record, converted from the server's list item by mergeF.
 * Lombok supplies the accessors, equals/hashCode/toString and both constructors.
 */
package com.synefen.smarthome.module.worker.equipmentrecod;

import android.text.TextUtils;

import com.synefen.smarthome.bean.responcebean.EquipmentRecodFBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 功能描述：设备记录，参考{@link EquipmentRecodFBean}
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EquipmentRecodBean {
    /**
     * The field order is the all-args constructor's parameter order, which mergeF relies on.
     * Reordering fields would silently swap values of the same type, such as startTime and
     * endTime.
     */
    private int id;
    private String name;
    private long startTime;
    private long endTime;
    private String operaPeople;//操作人员
    private int type;//结果类型
    private String typeName;   //结果类型字
    private String wraning;//警告描述,为空时不显示



    /**
     * 合并
     *
     * @param listBean
     * @return data
     */
    public static EquipmentRecodBean mergeF(EquipmentRecodFBean.DataBean.ListBean listBean) {
        if (listBean == null)
            return null;

        // Blank time strings leave the time at 0, which the adapter treats as an end before the
        // start.
        long startTime = 0, endTime = 0;

        if (!TextUtils.isEmpty(listBean.getCreateTime()))
            startTime = DateUtil.parseServerTime(listBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss").getTime();

        if (!TextUtils.isEmpty(listBean.getCompletionTime()))
            endTime = DateUtil.parseServerTime(listBean.getCompletionTime(), "yyyy-MM-dd HH:mm:ss").getTime();
        // The result type's display name is looked up from the same maintenanceType code that is
        // stored in type.
        String typeName = WorkerConstant.getWorkerResultNameByType(listBean.getMaintenanceType());
        String deviceName = listBean.getDeviceName();
        // When there is no device name, the mark text is shown in its place.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = listBean.getMark();
        }
        return new EquipmentRecodBean(listBean.getId(), deviceName, startTime, endTime, listBean.getEmployeeName(),
                listBean.getMaintenanceType(), typeName, listBean.getWarning());

    }
}
