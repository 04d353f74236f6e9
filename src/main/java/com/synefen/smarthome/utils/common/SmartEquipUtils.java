package com.synefen.smarthome.utils.common;

import com.synefen.smarthome.utils.constant.SmartEquipConstant;

/**
 * 智能家居设备分类（场景条件与动作的取值方式）.
 */
public class SmartEquipUtils {

    /**
     * 设备类别：
     * 0 开关（开/关）、1 情景面板（按键）、2 门磁、3 智能探测器（告警状态）、4 温湿度传感器、
     * 5 环境盒子温度、6 环境盒子湿度、7 窗帘。其他设备都按开关处理。
     * ep is the device endpoint; for the environment box 1 is temperature and 2 humidity.
     */
    public static int typeDevice(String dsp, String did, int ep) {
        if (SmartEquipConstant.isQingjingmianban(dsp, did)) return 1;
        // 门磁也属于智能探测器，先判断
        if (SmartEquipConstant.isDoorContact(dsp)) return 2;
        if (SmartEquipConstant.isZstaDevice(dsp)) return 3;
        if (SmartEquipConstant.isTemperatureHumiditySensor(dsp, did)) return 4;
        if (SmartEquipConstant.isTempDevice(dsp, did, ep)) return 5;
        if (SmartEquipConstant.isHumiDevice(dsp, did, ep)) return 6;
        if (SmartEquipConstant.isCurtain(dsp, did, ep)) return 7;
        return 0;
    }
}
