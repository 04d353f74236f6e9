/*
 * Device-management summary holding a device count with product and area names.
 */
package com.synefen.smarthome.bean.model;

import lombok.Data;

@Data
public class EquipManagerBean {
    private int devicesTotal;
    private String productName;
    private String areasName;

    public EquipManagerBean(int devicesTotal, String productName, String areasName) {
        this.devicesTotal = devicesTotal;
        this.productName = productName;
        this.areasName = areasName;
    }

}
