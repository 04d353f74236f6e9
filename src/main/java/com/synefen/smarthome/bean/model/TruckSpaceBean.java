/*
 * Holds one truck parking space entry for display and builds lists of them. The two merge methods
 * walk server list items in order, run their timestamps through DateUtil converters and copy the
 * other fields across one by one. The visitor variant takes the name from the visitor liaison and
 * leaves phoneNumber null. The fixed variant takes both name and phone from the employee fields.
 * buildSata returns a hard-coded list and needs no input.
 */
package com.synefen.smarthome.bean.model;

import com.synefen.smarthome.bean.responcebean.TruckParkListBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, plus the
 * no-argument constructor that sits alongside the two explicit ones.
 */
@Data
@NoArgsConstructor
public class TruckSpaceBean {

    private String id;
    private String name;// 姓名
    private String mudi;// 目的
    private String plateNumber;// 车牌
    private String startTime;
    private String endTime;
    private String createTime;
    private String phoneNumber;
    /**
     * Copied from the server item's authorization state; the sample list uses the values 1 to 4.
     */
    private int status;


    /**
     * Leaves phoneNumber null; within this class only the visitor merge and the sample list use
     * this form.
     */
    public TruckSpaceBean(String id, String name, String mudi, String plateNumber, String startTime, String endTime, String createTime, int status) {
        this.id = id;
        this.name = name;
        this.mudi = mudi;
        this.plateNumber = plateNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.createTime = createTime;
        this.status = status;
    }

    public TruckSpaceBean(String id, String name, String mudi, String plateNumber, String startTime, String endTime, String createTime, String phoneNumber, int status) {
        this.id = id;
        this.name = name;
        this.mudi = mudi;
        this.plateNumber = plateNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.createTime = createTime;
        this.phoneNumber = phoneNumber;
        this.status = status;
    }

    public static final List<TruckSpaceBean> mergeTruckParkListBeanForVisitor(List<TruckParkListBean.DataBean.ListBean> data) {
        // An input that AppCommonUtils.arrayIsEmtry rejects yields null rather than an empty list,
        // so callers must check for null before iterating.
        if (AppCommonUtils.arrayIsEmtry(data)) {
            return null;
        }

        List<TruckSpaceBean> truckSpaceBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TruckParkListBean.DataBean.ListBean listBean = data.get(i);
            // Start and end go through one DateUtil converter and createTime through another, so
            // the two kinds of time may come back in different formats.
            String startTime = DateUtil.changeYMDHMS2YMD(listBean.getStartTime());
            String endTime = DateUtil.changeYMDHMS2YMD(listBean.getEndTime());
            String createTime = DateUtil.changeYMDHMS2YMDHM(listBean.getCreateTime());
            // The name comes from the visitor liaison field, and no phone is copied for visitors.
            TruckSpaceBean truckSpaceBean = new TruckSpaceBean(
                    listBean.getId(),
                    listBean.getVisitorLiaisons(),
                    listBean.getObjective(),
                    listBean.getVehicleCode(),
                    startTime,
                    endTime,
                    createTime,
                    listBean.getAuthorizationState()
            );
            truckSpaceBeans.add(truckSpaceBean);
        }

        return truckSpaceBeans;
    }

    public static final List<TruckSpaceBean> mergeTruckParkListBeanForFixed(List<TruckParkListBean.DataBean.ListBean> data) {
        // Same null-on-empty rule as the visitor merge.
        if (AppCommonUtils.arrayIsEmtry(data)) {
            return null;
        }

        List<TruckSpaceBean> truckSpaceBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TruckParkListBean.DataBean.ListBean listBean = data.get(i);
            String startTime = DateUtil.changeYMDHMS2YMD(listBean.getStartTime());
            String endTime = DateUtil.changeYMDHMS2YMD(listBean.getEndTime());
            String createTime = DateUtil.changeYMDHMS2YMDHM(listBean.getCreateTime());
            // Unlike the visitor path, name and phone both come from the employee fields, so
            // phoneNumber is filled.
            TruckSpaceBean truckSpaceBean = new TruckSpaceBean(
                    listBean.getId(),
                    listBean.getEmployeeName(),
                    listBean.getObjective(),
                    listBean.getVehicleCode(),
                    startTime,
                    endTime,
                    createTime,
                    listBean.getEmployeePhone(),
                    listBean.getAuthorizationState()
            );
            // Output order matches input order, with one bean per item.
            truckSpaceBeans.add(truckSpaceBean);
        }

        return truckSpaceBeans;
    }


    /**
     * Builds eight entries that differ only in status, in the order 1, 2, 3, 4, 3, 2, 1, 4. Each
     * has an empty id, and its dates are written out already formatted, without going through
     * DateUtil.
     */
    public static final List<TruckSpaceBean> buildSata() {
        List<TruckSpaceBean> datas = new ArrayList<>();

        datas.add(new TruckSpaceBean("", "钱多多", "钱多多", "京A-88888  ", "2019-8-21", "2019-8-24", "2019-8-19 14：00", 1));
        datas.add(new TruckSpaceBean("", "钱多多", "钱多多", "京A-88888  ", "2019-8-21", "2019-8-24", "2019-8-19 14：00", 2));
        datas.add(new TruckSpaceBean("", "钱多多", "钱多多", "京A-88888  ", "2019-8-21", "2019-8-24", "2019-8-19 14：00", 3));
        datas.add(new TruckSpaceBean("", "钱多多", "钱多多", "京A-88888  ", "2019-8-21", "2019-8-24", "2019-8-19 14：00", 4));

        datas.add(new TruckSpaceBean("", "钱多多", "钱多多", "京A-88888  ", "2019-8-21", "2019-8-24", "2019-8-19 14：00", 3));
        datas.add(new TruckSpaceBean("", "钱多多", "钱多多", "京A-88888  ", "2019-8-21", "2019-8-24", "2019-8-19 14：00", 2));
        datas.add(new TruckSpaceBean("", "钱多多", "钱多多", "京A-88888  ", "2019-8-21", "2019-8-24", "2019-8-19 14：00", 1));
        datas.add(new TruckSpaceBean("", "钱多多", "钱多多", "京A-88888  ", "2019-8-21", "2019-8-24", "2019-8-19 14：00", 4));


        return datas;
    }
}
