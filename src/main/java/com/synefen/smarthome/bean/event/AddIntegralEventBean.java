/*
 * Carries no data; its type alone is the signal to the receiver.
 */
package com.synefen.smarthome.bean.event;

/**
 * @desc : 通知点量加
 */

public class AddIntegralEventBean {

    public AddIntegralEventBean() {
    }
}
