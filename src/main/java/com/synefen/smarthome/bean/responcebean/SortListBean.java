/*
 * Holds a ranking response with the integral difference from the current user and a list of
 * ranking entries. Each entry names an employee and an app together with their total integral.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class SortListBean extends BaseResponsceBean{


    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * 与本人积分差值
         */
        private int integralDiffer;
        /**
         * 积分排序集合
         */
        private List<RankVosBean> rankVos;


        @Data
        public static class RankVosBean {
            private int employeeId;
            private String employeeName;
            private int appId;
            private String appName;
            private int totalIntegral;

        }
    }
}
