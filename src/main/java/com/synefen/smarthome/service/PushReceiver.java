package com.synefen.smarthome.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.JIPushNoticeBean;
import com.synefen.smarthome.bean.event.NewJIPushNoticeBean;
import com.synefen.smarthome.bean.event.NotifyEventNumBean;
import com.synefen.smarthome.bean.event.NotifyTabEventBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.constant.Constant;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送通知：把推送服务交来的通知转给订阅它的页面，并把未读数和推送条数各加一。
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) return;
        String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        JIPushNoticeBean notice = GsonUtil.create().fromJson(extra, JIPushNoticeBean.class);
        notice.alert = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        SharedPreferencesUtil.getInstance().put("pushcount", LoginBean.EmployeeBean.getPushCount() + 1);
        Constant.roundedNum++;
        EventBus.getDefault().post(notice);
        EventBus.getDefault().post(GsonUtil.create().fromJson(extra, NewJIPushNoticeBean.class));
        EventBus.getDefault().postSticky(new NotifyTabEventBean());
        EventBus.getDefault().post(new NotifyEventNumBean());
    }
}
