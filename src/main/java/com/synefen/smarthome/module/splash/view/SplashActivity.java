/*
 * Splash screen that prepares app state and then sends the user to the home page or to login. On
 * creation it turns on default message settings the first time, starts AppService if it is not
 * already running, and asks the presenter to set up JPush. Each resume asks the presenter for
 * storage permissions, and the grant path ends in gotoNextPage. gotoNextPage plays a short fade on
 * the background view and, when the fade finishes, picks the next screen from the stored user
 * name, password and LOGIN_SUCCESS flag. The back key is swallowed, so the user cannot leave while
 * this runs.
 */
package com.synefen.smarthome.module.splash.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;
import com.synefen.smarthome.service.AppService;
import com.synefen.smarthome.utils.common.AppUtils;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.logs.LogTag;

public class SplashActivity extends BaseActivity<SplashPresenter> {



    @BindView(R.id.frame_splash_bg)
    TextView frameSplashBg;

    @Override
    protected boolean isHidenStatusbar() {
        return true;
    }

    @Override
    public int getLayoutResourceID() {
        // 绑定中英文上下文
        LanContextWrapper.saveHeaderLanguage();

        return R.layout.activity_splash;
    }

    @Override
    public void initializeData(Bundle bundle) {
        LogTag.d("初始化splash 语言：" + LanContextWrapper.languageIsChina());
        LanContextWrapper.languageIsChina();

        // The settingDialog flag also marks the first run: while it reads false, settingDialog,
        // settingVoice and settingShark are all set to true. Because settingDialog itself becomes
        // true, later launches skip this block, so values the user changes afterwards are kept.
        boolean dialog = SharedPreferencesUtil.getInstance().getBoolean("settingDialog");
        if (!dialog){
            LogTag.d("初始化消息设置为全选");
            SharedPreferencesUtil.getInstance().put("settingDialog",true);
            SharedPreferencesUtil.getInstance().put("settingDialog",true);
            SharedPreferencesUtil.getInstance().put("settingVoice",true);
            SharedPreferencesUtil.getInstance().put("settingShark",true);
        }

        // The service is found by its class name and started only when absent, so repeated
        // launches do not start it again.
        boolean serviceExisted = AppUtils.isServiceExisted(this, AppService.class.getName());
        LogTag.d("服务是否在线：" + serviceExisted);
        if (!serviceExisted){
            Intent service = new Intent(this, AppService.class);
            startService(service);
        }

        presenter.initJPush();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only after creation, so coming back from the background
        // repeats the permission request; the grant callback in the presenter leads to
        // gotoNextPage.
        presenter.getAllPermissions();
    }


    /**
     * 跳转到下一个页面
     */
    public void gotoNextPage() {
        // The fade goes from 0.95 to 1.0 over 1100 ms and repeats once in reverse, so it plays
        // forward and then back, about 2200 ms in total, before onAnimationEnd fires; this is how
        // long the splash stays on screen.
        AlphaAnimation mAnimation = new AlphaAnimation(0.95f, 1.0f);
        mAnimation.setDuration(1100);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(1);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                String userNmae = SharedPreferencesUtil.getInstance().getString(
                        "USER_NAME");
                String userPwd = SharedPreferencesUtil.getInstance().getString(
                        "USER_PWD");
                boolean val = SharedPreferencesUtil.getInstance().getBoolean(
                        "LOGIN_SUCCESS");
                // Home opens only when the user name and password are both non-empty and
                // LOGIN_SUCCESS is true; if any one fails, login opens. The presenter clears
                // LOGIN_SUCCESS when there is no employee id, which sends the user to login even
                // if credentials are stored.
                if (!TextUtils.isEmpty(userNmae) && !TextUtils.isEmpty(userPwd) && val) {
                    startActivityAndFinishThis(context, HomeMainActivity.class);
                } else {
                    startActivityAndFinishThis(context, LoginActivity.class);
                }

            }
        });
        // Needs frameSplashBg to be bound already; the listener above fires only once the whole
        // forward-and-back run ends.
        frameSplashBg.startAnimation(mAnimation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the splash cannot be closed by hand; all other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
