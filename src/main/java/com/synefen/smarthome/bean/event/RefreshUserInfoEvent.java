package com.synefen.smarthome.bean.event;

/**
 * Desc刷新用户信息事件
 */

public class RefreshUserInfoEvent {
}
