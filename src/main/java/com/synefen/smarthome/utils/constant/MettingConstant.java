/*
 * Keeps the integer codes for meeting-room booking (availability, approval, notification, list
 * filter, usage status and result codes) and the string keys that screens pass between them. It
 * also turns status and result codes into localized text through StringUtil.getStringByResource,
 * and status codes into mipmap icons. getMettingStatus, getMettingStatusBg and isMettingEnd all
 * treat statuses 3, 4 and 5 as one "ended" group. Codes they do not list fall back to the
 * not-started text and icon, or to the failure text. No mutable state is held, so any method can
 * be called at any time.
 */
package com.synefen.smarthome.utils.constant;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.common.StringUtil;

public class MettingConstant {

    /**
     *会议室状态(会议室的可用状态(0：可用；1：不可用))
     */

    //可用  不可用
    public static final int mettingEnabled=0;
    /**
     * getMettingStatusByEnable maps every nonzero enable value to this code.
     */
    public static final int mettingUnenableOther=1;


    /**
     * These use the same values 0 and 1 as mettingEnabled and mettingUnenableOther, so the value
     * alone cannot tell which pair a code belongs to.
     */
    public static final int mettingNotMe=0;
    public static final int mettingIsMe=1;

    /**
     * The approval codes run downward: 2 is pending, 1 is approved and 0 is rejected.
     */
    public final static int mettingChecking=2;//待审核
    public final static int mettingHasCheck=1;//审核通过
    public final static int mettingNoCheck=0;//审核失败

    /**
     * These carry on the 0/1 availability numbering with 2 and 3.
     */
    public final static int mettingEnableSelfUse=2;//可使用
    public final static int mettingEnableSelfIn=3;//不可使用
    /**
     * The combined choice 3 equals 1 plus 2, that is, SMS together with mail.
     */
    public final static int mettingNoNotify=0;//不通知
    public final static int mettingMessageMail=1;//短信
    public final static int mettingMail=2;//邮件
    public final static int mettingMailMessageAll=3;//邮件短信

    public final static int mettingMine=1;//我的
    public final static int mettingAll=0;//全部

    /**
     * Both are 200, the same code that getHintMsgByTag and getCancelHintMsgByTag treat as success.
     */
    public final static int mettingReservationSuccess=200;//预定成功
    public final static int mettingCancelSuccess=200;//取消成功

    public final static String reservationId="reservationId";//预定记录ID
    /**
     * Unlike the string keys around it this is an int, so it cannot serve as a string key.
     */
    public final static int participants=1010;//参会人
    public final static String mettingTime="mettingTime";//会议时间的跳转
    public final static String mettingNameLike="mettingNameLike";//根据会议名称跳转
    public final static String mettingDetailMsg="mettingDetailMsg";//会议详情
    public final static String mettingParticipants="mettingParticipants";//参与者


    //会议室使用状态
    public static final int statusBooked=1;//会议室状态已预定
    /**
     * Statuses 3, 4 and 5 count as ended in the text, the icon and isMettingEnd.
     */
    public static final int statusInuse=2;//会议室状态使用中
    public static final int statusUsefinish=3;//会议室状态已完成
    public static final int statusCancelUnused=4;//会议室状态已取消
    public static final int statusCancellationRelease=5;//会议室状态已取消

    //获取预定状态
    public static final String getMettingStatus(Integer status){
        // A null status gives the "all states" label rather than a status. For example, 4 gives
        // finished, and an unlisted value such as 9 gives not started.
        if(status==null){
            return StringUtil.getStringByResource(R.string.str_all_state_right);
        }
        switch (status){
            case statusBooked:
                return StringUtil.getStringByResource(R.string.str_not_started);
            case statusInuse:
                return StringUtil.getStringByResource(R.string.str_underway);
            case statusUsefinish:
            case statusCancelUnused:
            case statusCancellationRelease:
                return StringUtil.getStringByResource(R.string.str_finished);
            default:
                return StringUtil.getStringByResource(R.string.str_not_started);
        }
    }

    /**
     * Matches getMettingStatus case for case, but a null status gets the not-started icon instead
     * of an "all" label.
     */
    public static final int getMettingStatusBg(Integer status){
        if(status==null){
            return R.mipmap.icon_metting_nostart;
        }
        switch (status){
            case statusBooked:
                return R.mipmap.icon_metting_nostart;
            case statusInuse:
                return R.mipmap.icon_metting_in;
            case statusUsefinish:
            case statusCancelUnused:
            case statusCancellationRelease:
                return R.mipmap.icon_metting_end;
            default:
                return R.mipmap.icon_metting_nostart;
        }
    }

    /**
     * Takes a primitive int, so passing a null Integer fails on unboxing. For example, 5 gives
     * true and 2 gives false.
     */
    public static final boolean isMettingEnd(int status){
        return status==MettingConstant.statusUsefinish||status==MettingConstant.statusCancelUnused||status==MettingConstant.statusCancellationRelease;
    }

    /**
     * Folds any enable value into two codes: 0 stays 0, and 2 or -1 both become 1.
     */
    public static final int getMettingStatusByEnable(int enable){
        return enable==MettingConstant.mettingEnabled?MettingConstant.mettingEnabled:MettingConstant.mettingUnenableOther;
    }

    //预定结果码对应的提示
    public static String getHintMsgByTag(Integer code) {
        // Null and any code not listed get the generic failure text; 200 is the same value as
        // mettingReservationSuccess.
        if(code==null){
            return StringUtil.getStringByResource(R.string.str_conference_room_failed);
        }
        switch (code){
            case 200:
                return StringUtil.getStringByResource(R.string.str_room_reservation_successful);
            case -1:
                return StringUtil.getStringByResource(R.string.str_conference_room_occupied);
            case -2:
                return StringUtil.getStringByResource(R.string.str_room_doesnt_exist);
            case -3:
                return StringUtil.getStringByResource(R.string.str_conference_room_disabled);
            case -4:
                return StringUtil.getStringByResource(R.string.str_time_period_unavailable);
            default:
                return StringUtil.getStringByResource(R.string.str_conference_room_failed);
        }
    }

    //取消结果码对应的提示
    public static String getCancelHintMsgByTag(Integer code) {
        // The negative codes mean different things here than in getHintMsgByTag, so -1 reads as
        // "no appointment" here and as "occupied" there.
        if(code==null){
            return StringUtil.getStringByResource(R.string.str_cancel_failure);
        }
        switch (code){
            case 200:
                return StringUtil.getStringByResource(R.string.str_cancel_success);
            case -1:
                return StringUtil.getStringByResource(R.string.str_no_appointment);
            case -2:
                return StringUtil.getStringByResource(R.string.str_cannot_be_cancelled);
            case -3:
                return StringUtil.getStringByResource(R.string.str_cancelled_not_repeat);
            default:
                return StringUtil.getStringByResource(R.string.str_cancel_failure);
        }
    }

}
