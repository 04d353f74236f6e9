/*
 * Response holding the detail of one submitted report: its title, content, creation time, images,
 * reporter name, phone and department, and current status and note. Lombok builds the accessors
 * from the snake_case field names as written.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import java.util.List;

import lombok.Data;

@Data
public class SubmittedWorkerDetailBean extends BaseResponsceBean {

    private DataBean data;

    @Data
    public static class DataBean {

        private String report_title;
        private String report_user_name;
        private String create_time;
        private String report_user_phone;
        /**
         * This is a primitive int, so an unset status reads as 0 and can't be told apart from a
         * real 0.
         */
        private int current_status;
        private String report_content;
        private String id;
        private List<String> images;
        private String report_department;
        private String current_note;
    }
}
