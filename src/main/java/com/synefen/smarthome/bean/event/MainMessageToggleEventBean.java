/*
 * Carries one int, positon; Lombok adds accessors plus no-arg and all-args constructors.
 */
package com.synefen.smarthome.bean.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MainMessageToggleEventBean {
    private int positon;
}
