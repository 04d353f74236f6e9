package com.synefen.smarthome.bean.event;

/**
 * Has no fields or methods, so instances differ only by type.
 */
public class NotifyEventBean {
}
