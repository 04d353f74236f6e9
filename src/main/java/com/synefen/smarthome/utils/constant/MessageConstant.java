/*
 * Maps notification type codes to display titles and drawables, and maps user types to labels.
 * String resources are resolved at call time through StringUtil or the MainApp instance. The class
 * is marked deprecated, and MessageNewConstant uses different numbers under the same names:
 * MSG_NOREAD is 1 here and 0 there, and NOTIFY_WORKER is 1 here and 2 there. A stored value must
 * therefore be read with the class that produced it. Type codes run 1 to 3 and 5 to 8 with 4 not
 * defined, and each mapper returns a default for codes outside its cases.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.utils.common.StringUtil;

@Deprecated
public class MessageConstant {
    public static final int DELETE_STATUS = 1; //删除状态
    public static final String NEWSDYNAMICTYPENEWS_ID = "3";//小区动态
    public static final String REMINDERCLASSMESSAGE_ID = "1";	//待办类消息
    public static final String OPERATIONANDMAINTENANCENOTIFICATIONCLASSMESSAGES_ID = "2";//运维类消息
    //标题信息头
    public static final int MESSAGETYPES_TITLE1 = 0;
    public static final int MESSAGETYPES_TITLE2 = 1;
    //消息阅读type
    public static final int MSG_NOREAD = 1;
    public static final int MSG_READ = 2;

    public static final String DEFAULT_ID = "0"; //无ID情况的默认值

    //用户类型信息
    public static final int UserTypeEmpoly = 0;     //员工
    public static final int UserTypeMosheng = 1;    //陌生人
    public static final int UserTypeVisit = 2;      //访客


    /**
     * NOTIFY_ALL lists every NOTIFY_ code below as comma-separated text, so adding a type means
     * updating this string too.
     */
    public static final String NOTIFY_ALL = "1,2,3,5,6,7,8";
    public static final int NOTIFY_WORKER = 1;  //工单
    public static final int NOTIFY_YUNWEI = 2;    //运维
    public static final int NOTIFY_HUIYI = 3;   //会议
    public static final int NOTIFY_FANGKE = 5;    //访客
    public static final int NOTIFY_HUIYI_CANCLE = 6; //会议 取消
    public static final int NOTIFY_SMART_ERROR = 7;//智能家居设备异常通知
    public static final int NOTIFY_EPIDEMIC_ALARM = 8;//疫情报警通知



    //消息路由
    public static final String ARG_noticeType = "noticeType";
    public static final int IN_NOTICE = 1;

    //消息展示名称
    public static String getMessageType(int type) {
        // Unknown types fall through to the operations notice title, so an unrecognised code
        // displays the same as type 2.
        switch (type) {
            case MessageConstant.NOTIFY_WORKER:
                return StringUtil.getStringByResource(R.string.str_worker_notify_f);
            case MessageConstant.NOTIFY_YUNWEI:
                return StringUtil.getStringByResource(R.string.str_yunwei_notify_f);
            case MessageConstant.NOTIFY_HUIYI:
                return StringUtil.getStringByResource(R.string.str_conference_notice);
            case MessageConstant.NOTIFY_FANGKE:
                return StringUtil.getStringByResource(R.string.str_visitors_inform);
            case MessageConstant.NOTIFY_HUIYI_CANCLE:
                return StringUtil.getStringByResource(R.string.str_metting_cancle_notify);
            case MessageConstant.NOTIFY_SMART_ERROR:
                return StringUtil.getStringByResource(R.string.str_manager_smart_error);
            case MessageConstant.NOTIFY_EPIDEMIC_ALARM:
                return StringUtil.getStringByResource(R.string.str_epidemic_alarm_push);
        }
        return StringUtil.getStringByResource(R.string.str_yunwei_notify_f);
    }


    /**
     * When messageTag is non-zero, every type returns
     * WorkerConstant.getWorkerTypeNameByType2(workerType) followed by the work-order label,
     * whatever the type. When messageTag is 0, the per-type title gets the detail suffix. For
     * example, type 3 with tag 0 gives the conference title plus the detail text, while type 3
     * with tag 1 gives the same text as type 1 with tag 1. Unknown types return the operations
     * title without the suffix.
     */
    public static String getMessageType(int type, int messageTag, int workerType) {
        // Both labels are resolved before the switch on every call, even on paths that use only
        // one of them or neither.
        String detailStr = StringUtil.getStringByResource(R.string.str_detail);
        String str = StringUtil.getStringByResource(R.string.str_worker_order);
        switch (type) {
            case MessageConstant.NOTIFY_WORKER:
                if (messageTag != 0) {
                    return WorkerConstant.getWorkerTypeNameByType2(workerType) + str;
                }
                return StringUtil.getStringByResource(R.string.str_worker_notify_f) + detailStr;
            case MessageConstant.NOTIFY_YUNWEI:
                if (messageTag != 0) {
                    return WorkerConstant.getWorkerTypeNameByType2(workerType) + str;
                }
                return StringUtil.getStringByResource(R.string.str_yunwei_notify_f) + detailStr;
            case MessageConstant.NOTIFY_HUIYI:
                if (messageTag != 0) {
                    return WorkerConstant.getWorkerTypeNameByType2(workerType) + str;
                }
                return StringUtil.getStringByResource(R.string.str_conference_notice) + detailStr;
            case MessageConstant.NOTIFY_FANGKE:
                if (messageTag != 0) {
                    return WorkerConstant.getWorkerTypeNameByType2(workerType) + str;
                }
                return StringUtil.getStringByResource(R.string.str_visitors_inform) + detailStr;
            case MessageConstant.NOTIFY_HUIYI_CANCLE:
                if (messageTag != 0) {
                    return WorkerConstant.getWorkerTypeNameByType2(workerType) + str;
                }
                return StringUtil.getStringByResource(R.string.str_metting_cancle_notify) + detailStr;
            case MessageConstant.NOTIFY_SMART_ERROR:
                if (messageTag != 0) {
                    return WorkerConstant.getWorkerTypeNameByType2(workerType) + str;
                }
                return StringUtil.getStringByResource(R.string.str_manager_smart_error) + detailStr;
            case MessageConstant.NOTIFY_EPIDEMIC_ALARM:
                if (messageTag != 0) {
                    return WorkerConstant.getWorkerTypeNameByType2(workerType) + str;
                }
                return StringUtil.getStringByResource(R.string.str_epidemic_alarm_push) + detailStr;
        }
        return StringUtil.getStringByResource(R.string.str_yunwei_notify_f);
    }


    /**
     * Returns "" for any type outside 0 to 2, for example -1, and reads its strings through the
     * MainApp instance rather than StringUtil.
     */
    public static final String getUserType(int type) {
        switch (type) {
            case UserTypeEmpoly:
                return MainApp.getInstance().getString(R.string.str_staff);
            case UserTypeMosheng:
                return MainApp.getInstance().getString(R.string.str_stranger);
            case UserTypeVisit:
                return MainApp.getInstance().getString(R.string.str_visitor);
        }
        return "";
    }

    /**
     * Returns 0 for unknown types, so callers must guard before using the result as a drawable id.
     */
    public static int getMessageTypeImage(int type) {
        switch (type) {
            case MessageConstant.NOTIFY_WORKER:
                return R.drawable.icon_order_notice;
            case MessageConstant.NOTIFY_YUNWEI:
                return R.drawable.icon_ops_notice;
            case MessageConstant.NOTIFY_HUIYI:
                return R.drawable.icon_meeting_notice;
            case MessageConstant.NOTIFY_FANGKE:
                return R.drawable.icon_visitor_notice;
            case MessageConstant.NOTIFY_HUIYI_CANCLE:
                return R.drawable.icon_canel_meeting_notice;
            case MessageConstant.NOTIFY_SMART_ERROR:
                return R.drawable.icon_home_error_notice;
            case MessageConstant.NOTIFY_EPIDEMIC_ALARM:
                return R.drawable.icon_t_error_notice;

        }
        return 0;
    }


}
