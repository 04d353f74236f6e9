/*
 * Carries one String, workerLocationID, which is null after the no-arg constructor.
 */
package com.synefen.smarthome.bean.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ScanResultEventBean {

    private String workerLocationID;
}
