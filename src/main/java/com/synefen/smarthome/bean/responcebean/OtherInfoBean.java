/*
 * Response bean whose single data object holds one employee's profile fields; Lombok generates
 * accessors, equals, hashCode and toString for both classes.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * 条 件: 个人中心的数据
 */
@Data
public class OtherInfoBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private int employeeId;
        private String employeeZhName;
        private String employeeCode;
        /**
         * Numeric fields such as sex and post sit beside String fields ending in Str; the bean
         * stores both as given and derives neither from the other.
         */
        private int sex;
        private String mobilePhone;
        private String email;
        private String department;
        private int post;
        private String workAreaStr;
        private String headPath;
        private String sexStr;
        private String departmentNameStr;
        private String workAreaNameStr;
        private String postNameStr;

    }
}
