/*
 * Pairs two ints; the only constructor takes type, then index.
 */
package com.synefen.smarthome.bean.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MaintenanceTypeBean {
    private int type;
    private int index;
}
