/*
 * Holds the JSON body of a meeting-room reservation detail response, with Gson annotations mapping
 * field names and Lombok generating accessors; the reservation sits in DataBean and its room in
 * the nested MeetingRoomVoBean.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class MettingDetailBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {
        private String meetingRoomReservationId;
        private int meetingRoomId;
        private int reservationUserId;
        private String topic;
        private String meetingDetail;
        private String startTime;
        private String endTime;
        private int noticeType;
        /**
         * The JSON key "status" fills this field, so Lombok's accessors are getStatusX/setStatusX
         * while the serialized name stays "status".
         */
        @SerializedName("status")
        private int statusX;
        private String createTime;
        private String updateTime;
        private String cancelTime;
        /**
         * Numeric counterparts of the string startTime and endTime; both forms come from the same
         * payload.
         */
        private long startTimestamp;
        private long endTimestamp;
        private MeetingRoomVoBean meetingRoomVo;
        private String participantNameStr;
        private String noticeTypeStr;

        @Data
        public static class MeetingRoomVoBean {
            private int id;
            private String roomId;
            private String roomLocation;
            private String roomName;
            private int ifEnable;
            private int idleState;
            private String configFacilities;
            private int createUser;
            private String createTime;
            private int appId;
            private int sceneId;
            private String roomLocationStr;
            /**
             * Facilities as a list, held alongside the single configFacilities string.
             */
            private List<String> configFacilityList;
        }
    }
}
