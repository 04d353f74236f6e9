/*
 * Event carrying a fromPage number, a toPage number and optionally a GatewayManagementBean; toPage
 * is reachable through the setter and getter that Lombok's @Data generates.
 */
package com.synefen.smarthome.bean.event;

import com.synefen.smarthome.bean.model.GatewayManagementBean;

import lombok.Data;

@Data
public class SmartGatewayEvent  {

    private int fromPage;
    private int toPage;
    private GatewayManagementBean managementBean;


    public SmartGatewayEvent( int fromPage,GatewayManagementBean managementBean) {
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.managementBean = managementBean;
    }

    /**
     * Leaves managementBean null, so receivers of this form get only the page number.
     */
    public SmartGatewayEvent( int fromPage) {
        this.fromPage = fromPage;
    }


    public SmartGatewayEvent() {
    }
}
