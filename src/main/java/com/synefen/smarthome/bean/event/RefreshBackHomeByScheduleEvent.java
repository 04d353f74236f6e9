/*
 * Carries one boolean, bl, which is false after the no-arg constructor.
 */
package com.synefen.smarthome.bean.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RefreshBackHomeByScheduleEvent {
    private boolean bl;
}
