/*
 * Holds one news item under data. Its DataBean is also the element type of the news list response,
 * so changing a field here changes both responses.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * 新闻详情
 */
@Data
public class AppNewsDetailBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private int id;
        private String newsTheme;//标题
        private int newsNumber;//浏览次数
        private String newsContent;//内容（html）
        private String newsPictureUrl;//封面图片
    }
}
