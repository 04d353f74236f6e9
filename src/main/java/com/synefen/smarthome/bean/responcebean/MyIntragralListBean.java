/*
 * Paged points history: one page of entries, each with an id, a numeric type code, the points
 * value and its creation time.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 我的积分明细（分页）
 */
@Data
public class MyIntragralListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private int integralId;
            private int integralType;//1 登录，2 昨日完成，3 投诉被受理
            /**
             * Boxed Integer, so a value missing from the response stays null instead of reading as
             * 0.
             */
            private Integer integralValue;//积分
            private String createTime;
        }
    }
}
