/*
 * Carries one int, positon, which is 0 after the no-arg constructor.
 */
package com.synefen.smarthome.bean.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageToggleEventBean {
    private int positon;
}
