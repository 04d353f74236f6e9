/*
 * Paged message list: a total count plus one page of records, each reusing the item type of the
 * message detail response.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 消息列表（分页），每一条与消息详情的数据相同
 */
@Data
public class MesageListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private int total;
        private List<MessageDetailBean.DataBean> list;
    }
}
