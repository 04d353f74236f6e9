/*
 * Shows the message settings screen: three switches that read and write boolean preferences, and a
 * button that clears all messages. Each switch state is loaded from SharedPreferencesUtil before
 * its callback is attached, so the initial setChecked calls run while no callback exists and write
 * nothing back. The clear button starts a server-side deletion through the presenter and at once
 * resets the local badge and push count, without waiting for the server reply.
 */
package com.synefen.smarthome.module.notify.messagesetting;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.utils.common.BadgerUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.widget.CheckBoxSetView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class MessageSettingActivity extends BaseActivity<MessageSettingPresenter> {


    @BindView(R.id.title_message_setting)
    OperationalTitleView titleMessageSetting;
    @BindView(R.id.chec_dialog_notify)
    CheckBoxSetView checDialogNotify;
    @BindView(R.id.chec_notice_notify)
    CheckBoxSetView checNoticeNotify;
    @BindView(R.id.chec_shake_notify)
    CheckBoxSetView checShakeNotify;
    @BindView(R.id.but_clear_all)
    Button butClearAll;

    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_message_setting;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {

        titleMessageSetting.setIvBack(R.drawable.icon_blue_back);
        titleMessageSetting.setLeftClickListener(() -> finish());
        titleMessageSetting.setTitle(StringUtil.getStringByResource(R.string.video_message_set));


        // These keys must match the keys the callbacks below write, "settingShark" included, or
        // the stored choice would not be read back on the next visit.
        boolean dialogSet = SharedPreferencesUtil.getInstance().getBoolean("settingDialog");
        boolean noticeSet = SharedPreferencesUtil.getInstance().getBoolean("settingVoice");
        boolean shakeSet = SharedPreferencesUtil.getInstance().getBoolean("settingShark");

        checDialogNotify.setChecked(dialogSet);
        checNoticeNotify.setChecked(noticeSet);
        checShakeNotify.setChecked(shakeSet);

        // Each toggle writes its new state straight to preferences, so there is no separate save
        // step and leaving the screen loses nothing.
        checDialogNotify.setCheckBoxCallBack((buttonView, isChecked) -> {
            SharedPreferencesUtil.getInstance().put("settingDialog", isChecked);
        });
        checNoticeNotify.setCheckBoxCallBack((buttonView, isChecked) -> {
            SharedPreferencesUtil.getInstance().put("settingVoice", isChecked);

        });
        checShakeNotify.setCheckBoxCallBack((buttonView, isChecked) -> {
            SharedPreferencesUtil.getInstance().put("settingShark", isChecked);

        });
    }


    @OnClick(R.id.but_clear_all)
    public void onViewClicked() {
        // Local cleanup runs right after the request is started, so the badge and count are reset
        // even if the deletion later fails on the server.
        presenter.deleteAllMsg();
        cleanPush();
    }

    private void cleanPush() {
        // Resets the launcher badge and stores 0 under "pushcount", so the next push starts
        // counting from zero.
        BadgerUtil.clearZero();
        SharedPreferencesUtil.getInstance().put("pushcount", 0);
    }

}
