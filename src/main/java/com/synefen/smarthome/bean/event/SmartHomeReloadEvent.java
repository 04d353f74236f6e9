package com.synefen.smarthome.bean.event;

/**
 * 智能家居组态刷新事件
 */

public class SmartHomeReloadEvent {
}
