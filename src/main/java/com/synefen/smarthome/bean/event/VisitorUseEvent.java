/*
 * Event whose only data is an int tag; Event_BackAppointment is one defined value.
 */
package com.synefen.smarthome.bean.event;

import lombok.Data;

@Data
public class VisitorUseEvent {

    public static final  int Event_BackAppointment = 100;

    private int tag;

    public VisitorUseEvent(int tag) {
        this.tag = tag;
    }
}
