/*
 * Response bean holding a list of daily pass records per employee and app; Lombok generates
 * accessors for every field.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 功 能: 每天的记录 是由 一个主表 里面有一个字表 (新的)
 */
@Data
public class PassRecordBean1 extends BaseResponsceBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String employeeRecordId;
        private int appId;
        private int employeeId;
        /**
         * Times are kept as plain Strings; nothing here parses them or checks that the first
         * precedes the last.
         */
        private String createTime;              //时间
        private String firstRecodeTime;         //第一次打卡
        private String lastRecodeTime;          //最后一次打卡

    }
}
