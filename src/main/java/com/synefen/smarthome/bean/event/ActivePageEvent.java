/*
 * Event carrying a tag, meant to be compared with the EVENT_ constants, and an optional message.
 * The no-argument form leaves the tag at zero, which matches neither constant.
 */
package com.synefen.smarthome.bean.event;

import lombok.Data;

/**
 * @desc :请求活动页
 */

@Data
public class ActivePageEvent {
    public static final int EVENT_BACK = 1;
    public static final int EVENT_GOTO_WORKER = 2;

    private int tag;
    private String msg;

    public ActivePageEvent(){

    }
    public ActivePageEvent(int tag) {
        this.tag = tag;
    }
}
