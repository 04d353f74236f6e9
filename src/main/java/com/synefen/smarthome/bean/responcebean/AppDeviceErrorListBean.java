/*
 * Models the alarm-history reply as nested Lombok beans: the outer object holds one data block of
 * paging metadata, and that block holds the alarm records plus page numbers for navigation. @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 设备报警历史记录
 */
@Data
public class AppDeviceErrorListBean extends BaseResponsceBean {
    private DataBean data;

    @NoArgsConstructor
    @Data
    public static class DataBean {
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        private int prePage;
        private int nextPage;
        /**
         * Lombok names the accessors for this is-prefixed boolean isFirstPage() and
         * setFirstPage(boolean), so that setter sits beside setFirstPage(int) generated for
         * firstPage; isLastPage and lastPage pair up the same way.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int lastPage;
        private int firstPage;
        private java.util.List<ListBean> list;
        private List<Integer> navigatepageNums;

        @NoArgsConstructor
        @Data
        public static class ListBean {
            private String deviceAlarmId;
            private String deviceName;
            private int alarmLevel;
            private String alarmMsg;
            private String deviceSpaceConfig;
            private String productCategoryName;
            private String alarmTime;
            private String assignName;
        }
    }
}
