/*
 * Holds string keys and integer codes: input kinds camera (1), scan (2) and no QR code (3), two
 * order codes, list and history sources, and alarm and inspection origins, with no logic of its
 * own.
 */
package com.synefen.smarthome.utils.constant;

public class Worker06Constant {
    public static final String typeSource = "typeSource";
    public static final String WorkerDataBean = "WorkerDataBean";
    public static final int typeCamera = 1;
    public static final int typeScan = 2;


    public static final int typeNoQRCode = 3;

    public static final String WorkerNoQrCode = "WorkerNoQrCode";

    public static final int workerZhengxu = 1;
    public static final int workerInfoSourceList = 0;//来源列表
    /**
     * -1 is also sourceAll, so a bare -1 does not say which of the two groups it belongs to.
     */
    public static final int workerInfoSourceHistory = -1;//来源历史（历史处理不更新列表）

    public static final int workerDaoxu = 2;

    public static final int sourceAlarm = 1;//来自告警
    public static final int sourceDianjian = 0;//来自点检
    public static final int sourceAll = -1;//全部

    public static final String workerSource = "workerSource";

    public static final String workerInfoSource = "workerInfoSource";

    public static final String workerPageType = "pageType";

    public static final String orderID = "orderID";



    public static final String maintenanceState = "maintenanceState";


    public static final String orderProblemType = "orderProblemType";//异常当前正常点检集合
    public static final String normalList = "normalList";//正常待点检集合
    public static final String abnormalList = "abnormalList";//异常待点检集合

}
