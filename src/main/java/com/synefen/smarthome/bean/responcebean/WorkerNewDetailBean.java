/*
 * Models a work-order detail response: the outer bean carries one data object whose fields are
 * plain strings except two nested lists, one of order line entries and one of safety cards that
 * each hold their own check items. Lombok's @Data supplies getters, setters, equals, hashCode and
 * toString for every class, so no logic is hand-written here.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
public class WorkerNewDetailBean  extends BaseResponsceBean {

    private DataBean data;
    @Data
    public static class DataBean implements Serializable
    {
        private String assignName;
        private String assignPhone;
        private String assignTime;
        private String assignUid;
        private String breakDownId;
        private String buildId;
        private String completePic;
        private String completionTime;
        private String createId;
        private String createName;
        private String createPhone;
        private String deviceAddress;
        private String deviceAlarmId;
        private String deviceId;
        private String deviceName;
        private String id;
        private String maintenanceState;
        private String mark;
        private String operationalAdvice;
        private String orderDesc;
        private List<OrderLine> orderLine;
        private String orderSource;
        private String pic;
        private String pointId;
        private String productId;
        private String productName;
        private String reason;
        private String warning;
        private String problemType;
        private String maintenanceType;

        /**
         * Field and type share the name contentDTOS, so Lombok generates getContentDTOS and
         * setContentDTOS for this list.
         */
        private List<contentDTOS> contentDTOS;

    }

    @Data
    @AllArgsConstructor
    public static class   OrderLine implements Serializable{
        private String assignName   ;    //处理人
        private String assignPhone    ;//处理人电话
        private String orderDesc    ;//工单描述
        private String pics     ;//工单处理图片
        private String completePic    ;//完成图片
        private String status      ;//工单状态
        private String reasonType  ;    //工单作废原因
        /**
         * Primitive long, so an unset time stays 0 rather than null.
         */
        private long statusTime;//状态时间
    }


    @Data
    public static class  contentDTOS implements Serializable{
        /**
         * Primitive int defaulting to 0, so a card whose flag is never set reads as normal.
         */
        private int abnormal                 ;//  0 正常 1 异常
        private String id                   ;//安全卡id
        private String name                 ;//安全卡名称
        /**
         * Each card's own check items, with the same abnormal, id and name shape as the card.
         */
        private List<content> content;
        private String relation; // 0 :其他  1：门锁 2:报警
        private String relationId;
    }

    @Data
    public static class content implements Serializable{

        private int abnormal                 ;//  0 正常 1 异常
        private String id                  ;//安全卡id
        private String name                ;//安全卡名称

    }


}
