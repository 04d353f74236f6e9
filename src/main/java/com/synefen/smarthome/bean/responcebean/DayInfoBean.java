/*
 * Holds a response payload whose data is a list of DataBean records, each a flat set of strings
 * and numeric codes for an application: receiver, visitor liaison, time range, room and
 * reservation fields. Lombok generates the outer class's accessors, equals, hashCode and toString.
 * DataBean mixes Lombok with hand-written getters and setters and adds a copy constructor. No
 * parsing or validation happens here: times stay as strings and codes as ints, exactly as
 * assigned.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
public class DayInfoBean extends BaseResponsceBean {

    /**
     * Holds whatever the constructor or setter was given, including null; nothing here substitutes
     * an empty list.
     */
    private List<DataBean> data;

    /**
     * The all-args constructor takes all 24 fields in declaration order, from applyId to
     * meetingRoomReservationId, so moving or inserting a field changes its parameter order for
     * every positional caller; the no-args constructor leaves ints at 0, the long at 0L and
     * strings null.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DataBean {

        private int applyId;
        private String receiverName;
        private String receiverPhone;
        /**
         * startTime, endTime and createTime are kept as raw strings, so any format check or
         * comparison must happen in the caller; comparing them as strings orders them by time only
         * if their format makes lexical order match time order.
         */
        private String startTime;
        private String endTime;
        private String visitorLiaisons;
        private String liaisonsPhone;
        private int certificatesType;
        private int createUser;
        private int appId;
        private int numberPerson;
        private String createTime;
        private int ifDelete;
        private String travelId;
        private int completeStatus;
        private int subjectType;
        private String visitorEndingDevice;
        private int classType;
        private int roomId;
        private int status;
        private int participantUserId;
        private String topic;
        private String roomLocation;
        /**
         * The only long field; its getter and setter below also use long, so values beyond the int
         * range survive a round trip.
         */
        private long meetingRoomReservationId;

        /**
         * Copies every field by direct field access, not through getters; all fields are
         * primitives or immutable strings, so later setter calls on the copy or the source do not
         * affect the other. A field added to the class must also be copied here, or copies keep it
         * at 0 or null. Passing null throws NullPointerException on the first read.
         */
        public DataBean(DataBean dataBean) {
            this.applyId = dataBean.applyId;
            this.receiverName = dataBean.receiverName;
            this.receiverPhone = dataBean.receiverPhone;
            this.startTime = dataBean.startTime;
            this.endTime = dataBean.endTime;
            this.visitorLiaisons = dataBean.visitorLiaisons;
            this.liaisonsPhone = dataBean.liaisonsPhone;
            this.certificatesType = dataBean.certificatesType;
            this.createUser = dataBean.createUser;
            this.appId = dataBean.appId;
            this.numberPerson = dataBean.numberPerson;
            this.createTime = dataBean.createTime;
            this.ifDelete = dataBean.ifDelete;
            this.travelId = dataBean.travelId;
            this.completeStatus = dataBean.completeStatus;
            this.subjectType = dataBean.subjectType;
            this.visitorEndingDevice = dataBean.visitorEndingDevice;
            this.classType = dataBean.classType;
            this.roomId = dataBean.roomId;
            this.status = dataBean.status;
            this.participantUserId = dataBean.participantUserId;
            this.topic = dataBean.topic;
            this.roomLocation = dataBean.roomLocation;
            this.meetingRoomReservationId = dataBean.meetingRoomReservationId;
        }

        /**
         * Lombok skips generating any accessor already written by hand, so these explicit getters
         * and setters are the ones used; the generated equals, hashCode and toString read fields
         * through getters by default, so editing a getter also changes them.
         */
        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getVisitorLiaisons() {
            return visitorLiaisons;
        }

        public void setVisitorLiaisons(String visitorLiaisons) {
            this.visitorLiaisons = visitorLiaisons;
        }

        public String getLiaisonsPhone() {
            return liaisonsPhone;
        }

        public void setLiaisonsPhone(String liaisonsPhone) {
            this.liaisonsPhone = liaisonsPhone;
        }

        public int getCertificatesType() {
            return certificatesType;
        }

        public void setCertificatesType(int certificatesType) {
            this.certificatesType = certificatesType;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public int getNumberPerson() {
            return numberPerson;
        }

        public void setNumberPerson(int numberPerson) {
            this.numberPerson = numberPerson;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIfDelete() {
            return ifDelete;
        }

        public void setIfDelete(int ifDelete) {
            this.ifDelete = ifDelete;
        }

        public String getTravelId() {
            return travelId;
        }

        public void setTravelId(String travelId) {
            this.travelId = travelId;
        }

        public int getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(int completeStatus) {
            this.completeStatus = completeStatus;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }

        public String getVisitorEndingDevice() {
            return visitorEndingDevice;
        }

        public void setVisitorEndingDevice(String visitorEndingDevice) {
            this.visitorEndingDevice = visitorEndingDevice;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getParticipantUserId() {
            return participantUserId;
        }

        public void setParticipantUserId(int participantUserId) {
            this.participantUserId = participantUserId;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getRoomLocation() {
            return roomLocation;
        }

        public void setRoomLocation(String roomLocation) {
            this.roomLocation = roomLocation;
        }

        public long getMeetingRoomReservationId() {
            return meetingRoomReservationId;
        }

        public void setMeetingRoomReservationId(long meetingRoomReservationId) {
            this.meetingRoomReservationId = meetingRoomReservationId;
        }
    }
}
