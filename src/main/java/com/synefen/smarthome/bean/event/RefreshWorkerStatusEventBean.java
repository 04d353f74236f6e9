/*
 * Carries one int, workerID; the only constructor requires it.
 */
package com.synefen.smarthome.bean.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class RefreshWorkerStatusEventBean {
    private int workerID;
}
