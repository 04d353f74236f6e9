/*
 * Response that does not extend the base bean, carrying an integer data and status plus a nested
 * message code and text.
 */
package com.synefen.smarthome.bean.responcebean;

import lombok.Data;

@Data
public class UpdateResponceBean {

    private int data;
    private int status;
    private String messageKey;
    private MessageBean message;

    @Data
    public static class MessageBean {

        private int messgeCode;
        private String succfullyMessage;
    }
}
