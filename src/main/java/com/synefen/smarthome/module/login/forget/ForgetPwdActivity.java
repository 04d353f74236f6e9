/*
 * Password-reset screen with fields for phone, code, new password and repeat password. The
 * get-code button checks the phone and asks the presenter to send a code; the presenter then runs
 * a countdown on txt2getCode. The confirm button checks every field in a fixed order and asks the
 * presenter to reset. onStop cancels that countdown.
 */
package com.synefen.smarthome.module.login.forget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.widget.tagview.OperationalTitleViewWhite;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> {
    /**
     * Bound fields are not private, so the binding class can fill them and the presenter can drive
     * txt2getCode.
     */
    @BindView(R.id.title_view_info)
    OperationalTitleViewWhite titleViewInfo;
    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.edt_code_nonull)
    EditText edtCodeNonull;
    @BindView(R.id.txt_2get_code)
    TextView txt2getCode;
    @BindView(R.id.edt_inputnew_pwd)
    EditText edtInputnewPwd;
    @BindView(R.id.edt_input_agian_pwd)
    EditText edtInputAgianPwd;



    @Override
    public int getLayoutResourceID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        titleViewInfo.setIvBack(R.mipmap.icon_back_left_whitw);
        // The back arrow only finishes the activity and sends nothing.
        titleViewInfo.setLeftClickListener(() -> finish());

        titleViewInfo.setTitle(getString(R.string.str_retrieve_password));
    }


    @OnClick({R.id.txt_2get_code, R.id.but_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_2get_code:
                // Input is trimmed, so a phone made only of spaces counts as empty.
                String strInputPhone = edtInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(strInputPhone)) {
                    ToastUtil.showLong(context,R.string.str_phone_not_null);
                    return;
                } else if (!LanContextWrapper.verByLanguageIschinese(strInputPhone)) {
                    ToastUtil.showLong(context, R.string.str_enter_phone_format);
                    return;
                }
                presenter.sendForgetPhoneCode(strInputPhone);
                break;
            case R.id.but_sure:
                // The phone is read and checked again, so the number used for the reset is
                // whatever is in the field now.
                String strInputPhone2 = edtInputPhone.getText().toString().trim();
                String strCode = edtCodeNonull.getText().toString().trim();
                String strNewpwd = edtInputnewPwd.getText().toString().trim();
                String strAginpwd = edtInputAgianPwd.getText().toString().trim();

                // The checks run in order and the first failure shows its message and returns, so
                // the user sees one problem at a time.
                if (TextUtils.isEmpty(strInputPhone2)) {
                    ToastUtil.showLong(context,R.string.str_phone_not_null);
                    return;
                } else if (!LanContextWrapper.verByLanguageIschinese(strInputPhone2)) {
                    ToastUtil.showLong(context, R.string.str_enter_phone_format);
                    return;
                } else if (TextUtils.isEmpty(strCode)) {
                    ToastUtil.showLong(context,R.string.str_code_nonull);
                    return;
                } else if (TextUtils.isEmpty(strNewpwd)) {
                    ToastUtil.showLong(context,R.string.str_pwd_notnull);
                    return;
                }else if(!StringUtil.isNumZImu816(strNewpwd)){
                    ToastUtil.showLong(context,R.string.str_password_pwd_incorrect_format);
                    return;
                } else if (!strNewpwd.equals(strAginpwd)) {
                    ToastUtil.showLong(context,R.string.str_password_is_not_same);
                    return;
                }
                // The code is passed in the slot the presenter names cardId.
                presenter.resetPassword(strInputPhone2, strCode, strNewpwd);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the countdown when the screen leaves the foreground, so the next code request
        // starts a new 60-second timer.
        if (presenter != null) {
            presenter.cancleTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
