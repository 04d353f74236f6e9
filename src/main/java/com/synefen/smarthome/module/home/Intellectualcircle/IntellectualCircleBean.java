/*
 * Data holder for one circle post: its id, author name and image, creation time, text, image list
 * and optional media, plus the audiences who liked or collected it and its comment threads.
 * Lombok's @Data supplies the accessors, equals, hashCode and toString.
 */
package com.synefen.smarthome.module.home.Intellectualcircle;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class IntellectualCircleBean {

    private String id;
    private String name;
    private String image;
    private long createTime;
    private String content;
    private List<String> imageList;
    private MediaMsgBean mediaMsgBean;
    private List<AudienceBean> audienceZanList;
    /**
     * For a boolean field whose name starts with "is", Lombok makes the getter isZan() and the
     * setter setZan(). The same holds for isCollection and isComments, so callers must use those
     * names.
     */
    private boolean isZan;
    private List<AudienceBean> audienceCollectList;
    private boolean isCollection;
    private List<CommentsDetailBean> commentsDetailList;
    private boolean isComments;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class MediaMsgBean {
        private String thumbImg;
        private String mediaUrl;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class AudienceBean {
        private int id;
        private String name;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class CommentsDetailBean {
        /**
         * A comment reuses AudienceBean for both its sender and its receiver, each with an int id
         * and a name.
         */
        private AudienceBean sender;
        private AudienceBean receiver;
        private int id;
        private String content;
    }
}
