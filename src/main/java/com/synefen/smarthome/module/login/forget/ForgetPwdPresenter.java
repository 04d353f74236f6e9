/*
 * Runs the password-reset flow for ForgetPwdActivity and owns the resend countdown on its get-code
 * button. sendForgetPhoneCode disables the button before the request and either starts the timer
 * or enables the button again, depending on the result. The timer counts 60 seconds and then
 * restores the button. resetPassword maps the server's integer reply to a message and closes the
 * screen on success.
 */
package com.synefen.smarthome.module.login.forget;

import android.os.CountDownTimer;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdModel, ForgetPwdActivity> {
    /**
     * At most one countdown exists, and null means none is running.
     */
    private CountDownTimer mTimer;

    private void startTimer() {
        // A running countdown is left alone, so repeated calls never stack timers.
        if (mTimer == null) {
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Returns early once the activity or its binding is gone, which avoids writing
                    // to cleared views.
                    if (context == null || ((ForgetPwdActivity) context).txt2getCode == null) {
                        return;
                    }
                    // Whole seconds left, rounded down: 59999 ms gives 59, shown as "59s".
                    int time = (int) (millisUntilFinished / 1000);
                    ((ForgetPwdActivity) context).txt2getCode.setText(time + "s");
                    ((ForgetPwdActivity) context).txt2getCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    if (context == null || ((ForgetPwdActivity) context).txt2getCode == null) {
                        return;
                    }
                    ((ForgetPwdActivity) context).txt2getCode.setText(StringUtil.getStringByResource(R.string.str_regain));
                    ((ForgetPwdActivity) context).txt2getCode.setEnabled(true);
                    // Nulls the finished timer so the next startTimer builds a new one.
                    cancleTimer();
                }
            };
            mTimer.start();
        }
    }

    public void cancleTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Disabled before the request, so the user cannot send twice while it is pending; every path
     * except success enables it again.
     */
    public void sendForgetPhoneCode(String phone) {
        ((ForgetPwdActivity) context).txt2getCode.setEnabled(false);
        model.sendForgetPhoneCode(phone, entity -> {
            // Only a true reply starts the countdown; false counts as a failed send.
            if (entity.getData()) {
                ToastUtil.showShort(R.string.str_code_send_success);
                startTimer();
            } else {
                ((ForgetPwdActivity) context).txt2getCode.setEnabled(true);
                ToastUtil.showShort(R.string.str_code_send_fail);
            }
        }, entity -> {
            ((ForgetPwdActivity) context).txt2getCode.setEnabled(true);
            showFailMsg(entity);
        }, e -> {
            ((ForgetPwdActivity) context).txt2getCode.setEnabled(true);
            showErrorMsg();
        });
    }

    public void resetPassword(String phone, String cardId, String pwd) {
        model.resetPassword(phone, cardId, pwd, entity -> {
            Integer data = entity.getData();

            // A null or -1 reply means the phone is not registered, 0 means a wrong code, and any
            // other value is a success that closes the screen.
            if (data == null || data == -1) {
                ToastUtil.showShort(R.string.str_phone_not_exit);
            } else if (data == 0) {
                ToastUtil.showShort(R.string.str_code_error);
            } else {
                ToastUtil.showShort(R.string.str_reset_successfully);
                ((ForgetPwdActivity) context).finish();
            }
        }, entity -> {
            ((ForgetPwdActivity) context).txt2getCode.setEnabled(true);
            showFailMsg(entity);
        }, e -> {
            ((ForgetPwdActivity) context).txt2getCode.setEnabled(true);
            showErrorMsg();
        });
    }
}
