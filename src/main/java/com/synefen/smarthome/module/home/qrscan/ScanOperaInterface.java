/*
 * Declares a single no-argument operation, startQRScan, for launching scanning.
 */
package com.synefen.smarthome.module.home.qrscan;

public interface ScanOperaInterface {

    /**
     * 打开扫描界面
     */
    void startQRScan();

}
