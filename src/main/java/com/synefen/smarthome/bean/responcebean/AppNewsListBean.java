/*
 * News list response whose elements are the same DataBean used by the news detail response; Lombok
 * generates the accessors.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 新闻列表，每一条与新闻详情的数据相同
 */
@Data
public class AppNewsListBean extends BaseResponsceBean {

    private List<AppNewsDetailBean.DataBean> data;
}
