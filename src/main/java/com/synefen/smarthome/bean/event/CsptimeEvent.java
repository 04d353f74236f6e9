/*
 * Event carrying a countdown value and a flag. The empty constructor leaves them at zero and
 * false.
 */
package com.synefen.smarthome.bean.event;

import lombok.Data;

@Data
public class CsptimeEvent {
    private int countDownTime;
    private boolean isb;

    public CsptimeEvent() {
    }

    public CsptimeEvent(int countDownTime, boolean isb) {
        this.countDownTime = countDownTime;
        this.isb = isb;
    }



}
