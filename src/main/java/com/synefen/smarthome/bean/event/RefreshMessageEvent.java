package com.synefen.smarthome.bean.event;

/**
 * Desc 刷新消息数量的事件
 */
public class RefreshMessageEvent {
}
