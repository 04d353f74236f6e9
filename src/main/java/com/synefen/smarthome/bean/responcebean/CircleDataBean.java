/*
 * Maps a paged JSON response listing circle posts, parsed by Gson by field name or by an explicit
 * @SerializedName key. The top-level bean adds one data object to the fields of BaseResponsceBean.
 * That object holds the paging metadata and the list of posts. Each post carries its own media,
 * comment-board entries and labels. Lombok @Data generates the getters, setters, equals, hashCode
 * and toString for every nested class.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Description 圈子页，获取圈子批量数据列表
 */
@Data
public class CircleDataBean extends BaseResponsceBean {

    /**
     * May stay null if the response has no data key, so check it before reading paging fields or
     * the list.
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
        private int firstPage;
        private int lastPage;
        /**
         * The posts for this page; this is null, not empty, when the JSON omits the list.
         */
        private List<ListBean> list;

        @Data
        public static class ListBean {
            private String knowledgeBaseId;
            private int appId;
            private int employeeId;
            private String employeeName;
            private String imagePath;
            private String knowledgeInfo;
            private String createTime;
            private int boardCount;
            private int collectionCount;
            private int giveLikeCount;
            private int isGiveLike;
            private int isCollection;
            private List<MediaVosBean> mediaVos;
            private List<BoardVoListBean> boardVoList;
            private List<LabelListBean> labelList;
            private List<BoardVoListBean> boardVoList3;

            /**
             * Lombok keeps the is prefix for boolean getters, so the accessors here are isExpand()
             * and setExpand(); isSort follows the same pattern.
             */
            private boolean isExpand;   //是否展开全文（true展开）
            private boolean isSort;   //是否图片排序（true排序）

            @Data
            public static class MediaVosBean {
                private String knowledgeMediaId;
                private String knowledgeBaseId;
                private String mediaPath;
                private String smallMediaPath;
                private String createTime;
                private int sign;
                private int sort;
            }

            @Data
            public static class BoardVoListBean {
                private String knowledgeMessageBoardId;
                private String knowledgeBaseId;
                private int commentsPersonId;
                private String commentsPersonName;
                /**
                 * Gson reads and writes this field under the key messageInfo, so renaming the Java
                 * field does not change the JSON key.
                 */
                @SerializedName("messageInfo")
                private String messageInfoX;
                private String createTime;
                private int replyPersonId;
                private String replyPersonName;
            }

            @Data
            public static class LabelListBean {
                private String knowledgeLabelId;
                private String labelName;

                /**
                 * Copies only the id and name from a LabelDataBean.DataBean into a new label. A
                 * null item throws NullPointerException at the first getter call.
                 */
                public static LabelListBean mergeLabel(LabelDataBean.DataBean item) {
                    LabelListBean itemOne = new LabelListBean();
                    itemOne.knowledgeLabelId = item.getKnowledgeLabelId();
                    itemOne.labelName = item.getLabelName();
                    return itemOne;
                }
            }
        }
    }
}
