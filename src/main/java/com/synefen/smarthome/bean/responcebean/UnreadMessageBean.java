/*
 * Unread message count response; data is a bare int, so it reads 0 when absent.
 */
package com.synefen.smarthome.bean.responcebean;

import com.synefen.smarthome.bean.BaseResponsceBean;

import lombok.Data;

/**
 * 未读消息数
 */
@Data
public class UnreadMessageBean extends BaseResponsceBean {

    private int data;
}
