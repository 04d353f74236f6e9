/*
 * Paged parking space applications; each record holds the authorisation state, requested period,
 * purpose, plate, visitor contact and employee name and phone.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 车位申请列表（访客车位 / 固定车位，分页）
 */
@Data
public class TruckParkListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String id;
            private int authorizationState;//授权状态
            private String createTime;
            /**
             * Start and end of the requested period, kept as the strings the server sends.
             */
            private String startTime;
            private String endTime;
            private String objective;//目的
            private String vehicleCode;//车牌
            private String visitorLiaisons;//访客联系人
            private String employeeName;
            private String employeePhone;
        }
    }
}
