package com.synefen.smarthome.bean.event;

/**
 * 智能家居组态状态改变事件
 */

public class buildingGsEventBean {
}
