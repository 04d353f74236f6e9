/*
 * Paged list of work orders the user submitted, each with id, title, content, creation time and a
 * numeric processing status.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 我提交的工单 / 已提交工单历史（分页）
 */
@Data
public class MySubmittedListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String id;
            private String reportTitle;//标题
            private String reportContent;//内容
            private String createTime;
            /**
             * Kept as a raw int; this class gives the status values no names or meaning.
             */
            private int currentStatus;//处理状态
        }
    }
}
