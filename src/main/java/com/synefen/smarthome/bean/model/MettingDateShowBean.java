/*
 * Serializable holder for one time string and two hour values; Lombok generates accessors,
 * equality and both an empty and an all-fields constructor, and the method below refills all three
 * fields in one call.
 */
package com.synefen.smarthome.bean.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MettingDateShowBean implements Serializable {
    private String time;
    private int    targetHour1;
    private int    targetHour2;

    // Plain method (not a constructor) that resets all fields at once
    public void MettingDateShowBean(String time, int targetHour1, int targetHour2) {
        this.time = time;
        this.targetHour1 = targetHour1;
        this.targetHour2 = targetHour2;
    }
}
