/*
 * Holds a single name string and builds a fixed sample list of such beans; Lombok's @Data supplies
 * the getter, setter, equals, hashCode and toString for the name field.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class InfraredSensorBean {
    private String name;

    public InfraredSensorBean() {
    }

    public InfraredSensorBean(String name) {
        this.name = name;
    }

    /**
     * Returns a new mutable list of six beans, each with the same name string.
     */
    public static List<InfraredSensorBean> buildData(){
        List<InfraredSensorBean> list=new ArrayList<>();
        list.add(new InfraredSensorBean("1121122132"));
        list.add(new InfraredSensorBean("1121122132"));
        list.add(new InfraredSensorBean("1121122132"));
        list.add(new InfraredSensorBean("1121122132"));
        list.add(new InfraredSensorBean("1121122132"));
        list.add(new InfraredSensorBean("1121122132"));
        return list;
    }
}
