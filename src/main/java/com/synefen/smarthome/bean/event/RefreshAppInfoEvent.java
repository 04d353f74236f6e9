package com.synefen.smarthome.bean.event;

/**
 * Desc刷新app信息的事件
 */

public class RefreshAppInfoEvent {
}
