/*
 * Paged list of operations notices, each with a theme, content, signature and creation time.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 运营公告列表（分页）
 */
@Data
public class NoticeListBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean implements Serializable {

            private String noticeTheme;//主题
            private String noticeContent;//内容
            private String inscribed;//落款
            private String createTime;
        }
    }
}
