/*
 * Holds a single message detail response: the inherited base response plus a DataBean of message
 * fields, with accessors, equals, hashCode and toString generated by Lombok's @Data.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

@Data
public class MessageDetailBean extends BaseResponsceBean {

    private DataBean data;


    @Data
    public static class DataBean {

        private String messageId;
        private int receiveUserId;
        private int noticeType;
        private String title;
        private String messageContent;
        private String createTime;
        private int appId;
        private long beforeTime;
        private String inscribed;
        private int orderSource;


    }
}
