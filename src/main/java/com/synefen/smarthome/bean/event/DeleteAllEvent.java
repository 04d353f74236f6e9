/*
 * Carries no data; only its type tells a receiver to act.
 */
package com.synefen.smarthome.bean.event;

/**
 * @desc :删除所有收到的回调
 */

public class DeleteAllEvent {
    public DeleteAllEvent(){

    }
}
