/*
 * Record of a person who passed with an abnormal temperature: photo path, identity and contact
 * details, the reading, place, person type and time.
 */
package com.synefen.smarthome.bean.responcebean.small;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * 体温异常通行人员信息
 */
@Data
public class TemperatureBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private String imagePath;//照片
        private String name;
        private String sex;
        private Integer age;
        private String phone;
        private Float temperature;//体温
        private String location;//通行地点
        private Integer userType;//人员类型
        private String createTime;
    }
}
