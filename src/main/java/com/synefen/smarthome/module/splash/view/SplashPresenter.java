/*
 * Presenter for the splash screen that sets up permissions, folders, push and the login flag
 * before the activity moves on. getAllPermissions asks the activity for storage read/write access.
 * On grant it creates the app folders and calls getFourTree, which always ends in gotoNextPage; on
 * denial it finishes the activity. initJPush resumes a stopped JPush service, sets its
 * notification style and saves an id under USER_UUID. getFourTree1 is an older path that loads the
 * permission menu through the model before moving on.
 */
package com.synefen.smarthome.module.splash.view;

import android.Manifest;
import android.app.Notification;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.MainAppHelper;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.utils.common.AppUtils;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.ArrayList;

public class SplashPresenter extends BasePresenter<SplashModel, SplashActivity> {

    /**
     * 初始化权限
     */
    public void getAllPermissions() {
        // Request code 101 identifies this request; the first lambda runs on grant and the second
        // on refusal.
        context.requestPermission(101,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , () -> {
                    // 文件夹
                    FileUtils.initPathAll();

                    // Folders are created before moving on because the next screens may rely on
                    // them and they need the storage permission just granted.
                    getFourTree();
                }, () -> {
                    // "拒绝权限"
                    ((SplashActivity)context).finish();
                });
    }

    /**
     * 初始化极光
     */
    public void initJPush() {
        boolean jPushStop = JPushInterface.isPushStopped(context.getApplicationContext());
        // Only a stopped push service is resumed and configured here, and only then is USER_UUID
        // written; if push is already running, the stored USER_UUID stays as it was.
        if (jPushStop) {
            JPushInterface.resumePush(MainApp.getInstance());
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context.getApplicationContext());
            builder.statusBarDrawable = R.mipmap.ic_launcher;
            // Notifications built this way disappear when tapped and may use the lights; the
            // defaults below add sound, vibration and lights.
            builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声与震动都要
            // Registers the builder under id 1, so pushes that ask for builder 1 get this style.
            JPushInterface.setPushNotificationBuilder(1, builder);
            String regId = JPushInterface.getRegistrationID(context); //极光推送注册的用户id

            // When JPush has no registration id yet, the device identifier from AppUtils is saved
            // under USER_UUID instead.
            if (regId == null) {
                regId = AppUtils.getUUID(context);//设备唯一标识
            }

            SharedPreferencesUtil.getInstance().put("USER_UUID", regId);
        }

        LogTag.d("极光服务启动：" + jPushStop);
    }

    public void getFourTree() {
        // With an empty employee id, LOGIN_SUCCESS is forced to false so gotoNextPage sends the
        // user to login. Otherwise the flag keeps its stored value, and both branches move on.
        if (LoginBean.EmployeeBean.getEmployeeStrId().isEmpty()) {
            SharedPreferencesUtil.getInstance().put("LOGIN_SUCCESS", false);
            context.gotoNextPage();
        } else {
            context.gotoNextPage();
        }
    }



    /**
     * 获取Four权限
     * 废弃
     */
    @Deprecated
    public void getFourTree1() {
        // A role id below 1 is treated as not logged in: the flag is cleared and the splash moves
        // on without a request.
        int roleId = LoginBean.EmployeeBean.getRoleId();
        if (roleId < 1) {
            SharedPreferencesUtil.getInstance().put("LOGIN_SUCCESS", false);
            context.gotoNextPage();
            return;
        }

        // 新的权限接口
        model.getFourTreeNew(roleId, bean -> {
            // A null data list sends the user to login; otherwise the list is cached in
            // MainAppHelper before the normal next-page check.
            ArrayList<PermissionTabBean.DataBean> dataBeans = bean.getData();
            if (dataBeans == null) {
                ((SplashActivity)context).startActivityAndFinishThis(context, LoginActivity.class);
            } else {
                MainAppHelper.setPermissionDataBeans(dataBeans);
                try {
                    ((SplashActivity)context).gotoNextPage();
                } catch (Exception e) {

                }
            }

        }, bean -> {
            // A non-zero status shows the server message and opens login; exceptions thrown while
            // doing so are caught and dropped.
            try {
                showFailMsg(bean);
                ((SplashActivity)context).startActivityAndFinishThis(context, LoginActivity.class);
            } catch (Exception e) {

            }

        }, error -> {
            // A network error shows the generic error message and opens login.
            showErrorMsg();
            ((SplashActivity)context).startActivityAndFinishThis(context, LoginActivity.class);
        });
    }

}
