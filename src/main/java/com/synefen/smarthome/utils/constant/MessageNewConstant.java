/*
 * Maps the three notification types of the newer scheme (control 1, work order 2, operations 3) to
 * titles, icons and detail labels, alongside read flags 0 and 1 and user-type labels. The three
 * type titles are literal strings in code, while the fallbacks come from string resources.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.utils.common.StringUtil;

public class MessageNewConstant {
    public static final int DELETE_STATUS = 1; //删除状态

    //标题信息头
    public static final int MESSAGETYPES_TITLE1 = 0;
    public static final int MESSAGETYPES_TITLE2 = 1;
    //消息阅读type
    public static final int MSG_NOREAD = 0;
    public static final int MSG_READ = 1;


    //用户类型信息
    public static final int UserTypeEmpoly = 0;     //员工
    public static final int UserTypeMosheng = 1;    //陌生人
    public static final int UserTypeVisit = 2;      //访客


    /**
     * NOTIFY_ALL lists the three types in the order 2, 3, 1, not in numeric order.
     */
    public static final String NOTIFY_ALL = "2,3,1";//工单,运维,控制
    public static final int NOTIFY_CONTROL = 1;     //控制
    public static final int NOTIFY_WORKER = 2;      //工单
    public static final int NOTIFY_YUNWEI = 3;      //运维


    /**
     * The control status codes start at 100, clear of the type codes 1 to 3 and the read flags 0
     * and 1.
     */
    public static final int MSG_CONTROL_ZC = 100;   //正常状态
    public static final int MSG_CONTROL_CS = 101;   //超时,




    //消息展示名称
    public static String getMessageType(int type) {
        // Types 1 to 3 return fixed literal text that does not follow the app language; any other
        // type gets the operations title from resources.
        switch (type) {
            case NOTIFY_CONTROL:
                return "控制策略推送通知";
            case NOTIFY_WORKER:
                return "工单通知";
            case NOTIFY_YUNWEI:
                return "运维通知";
        }
        return StringUtil.getStringByResource(R.string.str_yunwei_notify_f);
    }


    /**
     * Only type 2 gets a detail title. A non-zero messageTag gives the WorkerConstant type name
     * plus the work-order label, and zero gives the work-order notice title plus the detail label.
     * Types 1 and 3 fall through to the plain operations title.
     */
    public static String getMessageType(int type, int messageTag, int workerType) {
        String detailStr = StringUtil.getStringByResource(R.string.str_detail);
        String str = StringUtil.getStringByResource(R.string.str_worker_order);
        switch (type) {
            case NOTIFY_WORKER:
                if (messageTag != 0) {
                    return WorkerConstant.getWorkerTypeNameByType2(workerType) + str;
                }
                return StringUtil.getStringByResource(R.string.str_worker_notify_f) + detailStr;
        }
        return StringUtil.getStringByResource(R.string.str_yunwei_notify_f);
    }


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
     * Control notices use the drawable that MessageConstant uses for NOTIFY_HUIYI, and operations
     * notices use a mipmap resource. Unknown types return 0.
     */
    public static int getMessageTypeImage(int type) {
        switch (type) {
            case NOTIFY_WORKER:
                return R.drawable.icon_order_notice;
            case NOTIFY_CONTROL:
                return R.drawable.icon_meeting_notice;
            case NOTIFY_YUNWEI:
                return R.mipmap.icon_visitor_notice1;

        }
        return 0;
    }


}
