/*
 * Paged visitor list: purpose, contact, party size, visit window, creation time and whether the
 * visitor booked or was invited.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 访客列表（分页）
 */
@Data
public class VisitorListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String objective;//来访目的
            private String visitorLiaisons;//访客联系人
            /**
             * Primitive int, so a missing count reads as 0.
             */
            private int numberPerson;//人数
            private String startTime;//yyyy-MM-dd HH:mm:ss
            private String endTime;
            private String createTime;
            private int subjectType;//0 预约访客，1 邀请访客
        }
    }
}
