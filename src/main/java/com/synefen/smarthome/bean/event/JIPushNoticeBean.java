/*
 * Deprecated data holder for notice fields: Lombok @Data generates getters, setters, equals,
 * hashCode and toString for the six instance fields, while the static int constants get no
 * accessors and serve as fixed codes grouped by value range.
 */
package com.synefen.smarthome.bean.event;

import lombok.Data;

@Data
@Deprecated
public class JIPushNoticeBean {

    private String type;
    private String applicationName;
    private int functionType;
    private String description;
    private int orderType;
    /**
     * Being public, alert can be read or written directly as well as through its generated
     * accessors.
     */
    public String alert;


    public static final int REFRESH_UPDATE_APP = 100;
    public static final int ALARM_TYPE = 1;
    /** 1001 通知，消息Notice */
    public static final int REFRESH_NOTCIE = 1001;
    /** 1002 工单，*/
    public static final int REFRESH_ORDER = 1002;
    /** 1003 退出登录 */
    public static final int REFRESH_USER_LOGINOUT = 1003;
    /** 1004 刷新会议 */
    public static final int REFRESH_HUIYI = 1004;
    /** 1005 刷新访客 */
    public static final int REFRESH_FANGKE = 1005;
    /** 1006 刷新取消会议 */
    public static final int REFRESH_HUIYI_CANCLE = 1006;
    /** 1007 刷新停车异常 */
    public static final int REFRESH_SMART_ERROR = 1007;
    /** 1008 刷新安防异常 */
    public static final int REFRESH_SECURITY_ERROR = 1008;
    /** 1009 刷新消息中心的“资讯动态*/
    public static final int NEWS_AND_TRENDS = 1009;
    /** 1010 刷新消息中心的“运营通知*/
    public static final int OPERATIONAL_NOTICE = 1010;

    /**运营区报警*/
    public static final int WWXG = 4;
    public static final int WWJG = 5;

    /**设备报警*/
    public static final int MAINTENANCE = 6;

    /**用户报警*/
    public static final int USER_ALARM = 7;

    /**
     * 10001 lies outside the 1001 to 1010 range of the refresh codes above.
     */
    public static final int REFRESH_EPIDEMIC_ALARM = 10001;



}
