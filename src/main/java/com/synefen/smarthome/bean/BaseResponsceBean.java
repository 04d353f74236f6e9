/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for status and message fields
 * that response beans inherit.
 */
package com.synefen.smarthome.bean;

import lombok.Data;

@Data
public class BaseResponsceBean {

    public int status;
    private String messageKey;
    private String messageInfo;
    private String message;
    private boolean ok;
    public int code;
    public String msg;
}
