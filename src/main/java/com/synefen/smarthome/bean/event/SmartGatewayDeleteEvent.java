/*
 * Event pairing an int fromPage with a GatewayManagementBean, with accessors generated by Lombok's
 * @Data.
 */
package com.synefen.smarthome.bean.event;

import com.synefen.smarthome.bean.model.GatewayManagementBean;

import lombok.Data;

@Data
public class SmartGatewayDeleteEvent {

    private int fromPage;
    private GatewayManagementBean managementBean;

    public SmartGatewayDeleteEvent(int fromPage, GatewayManagementBean managementBean) {
        this.fromPage = fromPage;
        this.managementBean = managementBean;

    }

    /**
     * Leaves fromPage at 0 and managementBean null until the generated setters fill them.
     */
    public SmartGatewayDeleteEvent() {
    }
}
