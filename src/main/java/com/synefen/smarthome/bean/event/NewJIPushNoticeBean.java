/*
 * Holds three event strings; BeanC is non-static, so creating one needs an outer instance.
 */
package com.synefen.smarthome.bean.event;

import lombok.Data;

@Data
public class NewJIPushNoticeBean {
    private String eventType;
    private String eventData;
    private String eventTitle;
    @Data
    public class BeanC{
        private String title;
    }
}
