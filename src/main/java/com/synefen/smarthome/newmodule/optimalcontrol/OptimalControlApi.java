/*
 * Groups, in the nested PageType interface, six no-argument callbacks, one per optimal-control
 * page. An implementer decides what opening each page does; nothing here carries data or state.
 */
package com.synefen.smarthome.newmodule.optimalcontrol;

public interface OptimalControlApi {
    interface PageType{

        void variableWindPressureControlPage();                         // 变风压控制
        void differentialPressureOfWaterSystemPage();                   // 水系统压差控制
        void coldStationWaterSupplyTemperatureControlPage();            // 冷站供水温度控制
        void optimizeTheNumberOfCoolersRunningPage();                   // 优化冷水机组启停数量
        void variableSupplyAirTemperatureControlPage();                 // 变送风温度控制
        void loadPredictionPage();
    }
}
