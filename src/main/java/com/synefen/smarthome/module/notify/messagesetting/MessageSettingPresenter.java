/*
 * Runs the clear-all action: reads the logged-in employee ID, shows a loading dialog, calls the
 * model, and turns each result into a dialog change, event, toast or message.
 */
package com.synefen.smarthome.module.notify.messagesetting;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.DeleteAllEvent;
import com.synefen.smarthome.utils.common.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageSettingPresenter extends BasePresenter<MessageSettingModel, MessageSettingActivity> {


    public void deleteAllMsg() {

        String employeeId = LoginBean.EmployeeBean.getEmployeeStrId();
        showLoadingDialog();
        model.deleteAllMsg(employeeId, (data) -> {
            removeLoadingDialog();
            // A DeleteAllEvent is posted on every success response, whatever flag it returns. The
            // success toast appears only when the flag is non-null and true.
            EventBus.getDefault().post(new DeleteAllEvent());
            if (data != null && data.getData() != null && data.getData()) {
                ToastUtil.showShort(R.string.str_clear_success);
                EventBus.getDefault().post(new DeleteAllEvent());
            }
        }, (data) -> {
            showFailMsg(data);

        }, (data) -> {
            showErrorMsg();
        });
    }
}
