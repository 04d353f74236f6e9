/*
 * Login screen that checks the phone and password fields are filled in, then hands them to the
 * presenter with the uuid stored in preferences. The activity registers with EventBus when its
 * layout id is requested. On start it launches AppService if it is not running, posts a
 * NotifyEventBean, shows the current language and writes "zh" as the language when none has been
 * chosen yet. An UpdateEventBean opens UpdateAppActivity unless that screen is already on top.
 * gotoHome posts a sticky AddIntegralEventBean, unregisters and moves to HomeMainActivity;
 * onDestroy also unregisters.
 */
package com.synefen.smarthome.module.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.bean.event.AddIntegralEventBean;
import com.synefen.smarthome.bean.event.NotifyEventBean;
import com.synefen.smarthome.bean.event.UpdateEventBean;
import com.synefen.smarthome.module.login.forget.ForgetPwdActivity;
import com.synefen.smarthome.module.login.presenter.LoginPresenter;
import com.synefen.smarthome.module.notify.updateapp.UpdateAppActivity;
import com.synefen.smarthome.module.splash.view.SplashActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.service.AppService;
import com.synefen.smarthome.utils.common.AppUtils;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.cyviren.lib.Ble.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.edt_enter_phone)
    EditText edtEnterPhone;
    @BindView(R.id.edt_enter_pwd)
    EditText edtEnterPwd;
    @BindView(R.id.radio_ishide_pwd)
    ImageView radioIshidePwd;//是否显示密码(隐藏明文)
    @BindView(R.id.but_login)
    Button butLogin;
    @BindView(R.id.txt_error_hint)
    TextView txtErrorHint;//输入错误提示
    @BindView(R.id.txt_language_change)//当前语言
    TextView txtLanguageChange;
    @BindView(R.id.iv_switch_environment)//切换网络环境
    ImageView ivSwitchEnvironment;
    @BindView(R.id.linear_change_type)
    LinearLayout linearChangeType;
    @BindView(R.id.txt_forget_pwd)
    TextView txtForgetPwd;
    /**
     * Counts taps on the environment icon; taps 1 to 6 only log the count, tap 7 makes it exceed
     * 6, opens the environment window and resets it to 0.
     */
    private int switchNum = 0;//点击超过6次切换网络环境
    /**
     * Loaded from the "USER_UUID" preference in initializeData and sent with every login request.
     */
    private String uuid;//唯一标识码


    @Override
    public int getLayoutResourceID() {
        // Registering here means update events can be received from the moment the layout is
        // requested; it is undone in onDestroy and also in gotoHome.
        EventBus.getDefault().register(this);
        return R.layout.activity_login;
    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        // The running check keeps a second startService call from reaching the already running
        // AppService again.
        if (!AppUtils.isServiceExisted(LoginActivity.this, AppService.class.getName())) {
            //启动后台服务
            startService(new Intent(LoginActivity.this, AppService.class));
        }

        // Posts a NotifyEventBean, which the comment below ties to an app update check;
        // UpdateEventBean deliveries are handled by onUpdateEvent.
        LogUtils.d("检查版本更新:");
        //检查app的版本更新
        EventBus.getDefault().post(new NotifyEventBean());

        // 显示当前语言
        txtLanguageChange.setText(LanContextWrapper.getCurrentLanguage());

        // Read once at start, so a uuid written to preferences later is not seen until the
        // activity starts again.
        uuid = SharedPreferencesUtil.getInstance().getString("USER_UUID");
        LogTag.d("android UIID:" + uuid);
        // 设置默认语言为中文
        checkZn();
    }

    /**
     * 切换语言
     */
    public void changeLanguage() {
        // Finishes every activity and restarts at SplashActivity instead of recreating only this
        // screen.
        MainApp.finishAllActivity();
        startActivity(new Intent(context, SplashActivity.class));
    }

    /**
     * 收到版本更新事件时打开更新页面
     */
    @Subscribe
    public void onUpdateEvent(UpdateEventBean update) {
        // A null event is ignored, so no update screen is opened.
        if (update == null) {
            return;
        }
        // If UpdateAppActivity is already the top activity the event is dropped, so repeated
        // update events do not stack several update screens.
        Activity activity = MainApp.currentActivity();
        boolean b = activity instanceof UpdateAppActivity;
        LogUtils.d(b + "顶部act:" + activity.getLocalClassName());
        if (b) {
            return;
        }
        Intent it = new Intent(this, UpdateAppActivity.class);
        it.putExtra("Update", update);
        startActivity(it);

    }

    /**
     * Each of these five views is routed here by the binding class through a debounced click
     * listener.
     */
    @OnClick({R.id.radio_ishide_pwd, R.id.but_login, R.id.linear_change_type, R.id.txt_forget_pwd, R.id.iv_switch_environment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_ishide_pwd:
                switchIsHidePwd();
                break;
            case R.id.but_login:
                String userPhone = edtEnterPhone.getText().toString().trim();
                String userPwd = edtEnterPwd.getText().toString().trim();
                // Clears the previous error before each attempt. The phone is checked first, so
                // with both fields empty only the name toast shows and no login is sent.
                showErrorHint("");
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtil.showLong(context, R.string.str_name_notnull);
                } else if (TextUtils.isEmpty(userPwd)) {
                    ToastUtil.showLong(context, R.string.str_pwd_notnull);
                } else {
                    // 登录
                    presenter.login(userPhone, userPwd, uuid, edtEnterPwd);
                }
                break;
            case R.id.linear_change_type:
                // 切换语言
                presenter.showLanguageWindow(linearChangeType);
                break;
            case R.id.txt_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.iv_switch_environment:
                switchNum++;
                LogUtils.d("切换网络环境:" + switchNum);
                // Example: after six taps switchNum is 6 and nothing opens; the seventh tap makes
                // it 7, which passes the check.
                if (switchNum > 6) {
                    ToastUtil.showShort(this, "切换网络环境");
                    presenter.showChangeEnvirmentWindow(ivSwitchEnvironment);
                    switchNum = 0;
                }
                break;
            default:
                LogUtils.d("控件未注册");
                break;
        }
    }

    /**
     * 切换是否显示密码
     */
    public void switchIsHidePwd() {
        // The selected state means the password is shown: selected switches back to masked dots,
        // unselected switches to plain text.
        if (radioIshidePwd.isSelected()) {
            radioIshidePwd.setSelected(false);
            edtEnterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            radioIshidePwd.setSelected(true);
            edtEnterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // 切换后将EditText光标置于末尾
        String pwdStr = edtEnterPwd.getText().toString();
        // Moves the cursor to the end after the switch; an empty field is skipped because there is
        // no text to place it after.
        if (!TextUtils.isEmpty(pwdStr)) {
            edtEnterPwd.setSelection(pwdStr.length());
        }
    }

    /**
     * 显示错误提示
     *
     * @param errorMsg 提示内容
     */
    public void showErrorHint(String errorMsg) {
        // The null check covers calls that arrive after unbinding has set this field to null.
        if (txtErrorHint != null) {
            txtErrorHint.setText(errorMsg);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void gotoHome() {
        // Posted sticky, so a subscriber that registers after this point still receives the last
        // AddIntegralEventBean.
        EventBus.getDefault().postSticky(new AddIntegralEventBean());
        // 登录成功后取消EventBus注册
        EventBus.getDefault().unregister(this);
        startActivityAndFinishThis(context, HomeMainActivity.class);
    }

    /**
     * 设置默认语言为中文
     */
    private void checkZn() {
        // Only until a language is chosen; a chosen one stays.
        if (!"def".equals(SharedPreferencesUtil.getInstance().getString("BYS_LANGUAGE", "def"))) return;
        // Writes "zh" to the preference first, then applies it to the application through
        // saveLanguageApplication.
        SharedPreferencesUtil.getInstance().put("BYS_LANGUAGE", "zh");
        // 默认中文
        LanContextWrapper wrapper = new LanContextWrapper(context);
        wrapper.saveLanguageApplication(context.getApplication(), "zh");
    }
}
