/*
 * Event class with no fields, so instances differ only by type.
 */
package com.synefen.smarthome.bean.event;

public class SmartInfraredChangeEventBean {
}
