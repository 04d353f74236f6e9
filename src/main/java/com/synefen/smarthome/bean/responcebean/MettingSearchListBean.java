/*
 * Response model for a paged search of meeting-room reservations, with Lombok's @Data generating
 * the accessors and Gson annotations naming the JSON keys. The outer bean inherits the base
 * response fields and adds one data object. That object carries paging metadata (page number,
 * size, row range, totals, navigation page numbers) together with the list of reservation entries
 * for the current page.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class MettingSearchListBean extends BaseResponsceBean {

    /**
     * Payload of the response; stays null if the JSON has no "data" key.
     */
    private DataBean data;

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
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int lastPage;
        private int firstPage;
        /**
         * Reservations on the current page; its length should match the size field.
         */
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        @Data
        public static class ListBean {

            private String meetingRoomReservationId;
            private int meetingRoomId;
            private int reservationUserId;
            private String topic;
            private String meetingDetail;
            private String startTime;
            private String endTime;
            private int noticeType;
            /**
             * Maps the JSON key "status" onto the field named statusX, so the generated accessors
             * are getStatusX and setStatusX.
             */
            @SerializedName(value = "status")
            private int statusX;
            private String createTime;
            private String updateTime;
            private String cancelTime;
            /**
             * Timestamps sit next to the startTime and endTime strings; both forms come from the
             * JSON as sent.
             */
            private long startTimestamp;
            private long endTimestamp;
            private String roomName;
            private int isMe;
            private String meetingTimeStr;
        }
    }
}
