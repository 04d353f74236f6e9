package com.synefen.calendar.librarycalendar.data;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

/**
 * 考勤记录：一个月内每天一条。
 */
@Data
public class PassRecordBean extends BaseResponsceBean {

    private List<DataBean> data;

    @Data
    public static class DataBean {

        /**
         * Begins with yyyy-MM-dd, the day the record belongs to.
         */
        private String createTime;
        /**
         * 当天第一次通行时间 yyyy-MM-dd HH:mm, empty when none.
         */
        private String firstRecodeTime;
        /**
         * 当天最后一次通行时间 yyyy-MM-dd HH:mm, empty when none.
         */
        private String lastRecodeTime;
    }
}
