/*
 * Has no fields or methods, so instances differ only by type.
 */
package com.synefen.smarthome.bean.event;

public class RefreshWorkerEventBean {
}
