/*
 * Presenter behind the home activity, reached through `context` (that activity) and `model` (a
 * HomeMainModel). It handles the camera permission check and JPush setup. It builds full-screen
 * popups for switching the network environment, confirming logout and paging through two guide
 * images. It also runs a once-per-day start-up sequence. That sequence posts EventBus events, then
 * fires five model requests one second apart, then asks the model to check login and refreshes the
 * parking config. Throttling state lives in two places: the `loadingSignTime` field for the daily
 * sequence, and the "truckTimeSp" shared preference for the hourly parking-config refresh.
 */
package com.synefen.smarthome.module.home.homeMine;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.AddIntegralEventBean;
import com.synefen.smarthome.bean.event.NotifyEventBean;
import com.synefen.smarthome.bean.responcebean.ParkConfigBean;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.module.splash.view.SplashActivity;
import com.synefen.smarthome.utils.common.BadgerUtil;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.ChangeUrlUtil;
import com.synefen.smarthome.utils.permission.PermissionForless6;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class HomeMainPresenter extends BasePresenter<HomeMainModel, HomeMainActivity> {
    /**
     * Day of month of the last `getAppInit` run. It starts at 0, which no calendar day equals, so
     * the first call on a new presenter always runs.
     */
    private int loadingSignTime = 0;//上次初始化时的日期（当月第几天）


    //获取相机权限
    public void getCameraPermissions(final BaseModel.OnObjectDataListener listener) {
        // From API 23 (M) the camera needs a runtime grant. The activity's `requestPermission` is
        // called with request code 100, the grant callback hands an empty string to the listener,
        // and the denial callback only shows a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.requestPermission(100, new String[]{Manifest.permission.CAMERA}, () -> {
                if (listener != null) {
                    listener.onData("");
                }
            }, () -> {
                ToastUtil.showShort(R.string.str_request_camera);
            });

        } else {
            // Below M, the helper's answer drives the same two outcomes as the runtime request:
            // listener on success, toast on failure.
            boolean canUse = PermissionForless6.isCameraCanUse();
            if (canUse) {
                if (listener != null) {
                    listener.onData("");
                }
            } else {
                ToastUtil.showShort(R.string.str_request_camera);
            }

        }
    }


    /**
     * 极光推送
     */
    public void initJPush() {
        // Push is resumed first so the notification builder and alias below apply to a running
        // service.
        JPushInterface.resumePush(MainApp.getInstance());
        BasicPushNotificationBuilder builder
                = new BasicPushNotificationBuilder(context.getApplicationContext());
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification
                .DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        // The builder is registered under id 1. Notifications using it close when tapped and use
        // the default sound, vibration and lights.
        JPushInterface.setPushNotificationBuilder(1, builder);
        //获取员工号
        String jobNumber = LoginBean.EmployeeBean.getEmployeeCode();
        // An alias is only set when an employee code is stored. The 1 is JPush's sequence number
        // for this alias call, and the alias is the code passed through
        // `Constant.buildUniqueEmployeeNumber`.
        if (!TextUtils.isEmpty(jobNumber)) {
            JPushInterface.setAlias(context.getApplicationContext(), 1,
                    Constant.buildUniqueEmployeeNumber(jobNumber));
            LogTag.d("极光pushid：" + Constant.buildUniqueEmployeeNumber(jobNumber));
        }
        LogTag.d("极光服务启动：" + JPushInterface.isPushStopped(context));
    }


    /**
     * 切换网络环境
     */
    public void showChangeEnvirmentWindow(View view) {
        View PopwindowView = LayoutInflater.from(context).inflate(R.layout.window_change_envir, null);
        RecyclerView recy_type_list = (RecyclerView) PopwindowView.findViewById(R.id.recy_type_list);
        ChangeEnvirmentAdapter changeEnvirmentAdapter = new ChangeEnvirmentAdapter(context, R.layout.item_change_envir);
        recy_type_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recy_type_list.setAdapter(changeEnvirmentAdapter);
        // The adapter is filled with this same array, so position `i` from a click maps straight
        // to `netMode[i]`.
        NetConstant.NetEnvirment[] netMode = NetConstant.NetEnvirment.values();// 枚举数组
        changeEnvirmentAdapter.setDataList(netMode);
        ForwardPopWindow popwindow = showMatchParentPopWindow(view, PopwindowView);
        changeEnvirmentAdapter.setItemOnClickListener((view1, i) -> {
            popwindow.dissmiss();
            NetConstant.NetEnvirment netEnvirment = netMode[i];
            // The popup is closed before the base URL is rebuilt for the chosen environment.
            ChangeUrlUtil.reBuildNetUrl(context, netEnvirment.getUrl());
        });

    }


    /**
     * 登出
     */
    public void showLoginOutWindow(View view) {
        View PopwindowView = LayoutInflater.from(context).inflate(R.layout.window_login_out, null);
        // A size of -1 by -1 is MATCH_PARENT both ways. With outside touches off, only the three
        // buttons below can close the window.
        ForwardPopWindow popwindow = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(PopwindowView)
                .size(-1, -1)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        popwindow.showAtLocation(view, Gravity.START, 0, 0);
        //关闭
        PopwindowView.findViewById(R.id.iv_loginout).setOnClickListener(v -> popwindow.dissmiss());
        PopwindowView.findViewById(R.id.but_cancle).setOnClickListener(v -> popwindow.dissmiss());
        // On confirm, the steps run in order: the stored employee is cleared, then the badge and
        // push count, then every open activity is finished, and only then does the splash screen
        // start fresh.
        PopwindowView.findViewById(R.id.but_sure).setOnClickListener(v -> {
            popwindow.dissmiss();
            //退出清除去全部的信息
            LoginBean.EmployeeBean.loginOutAndClearEmployee();
            cleanPush();
            MainApp.finishAllActivity();
            context.startActivity(new Intent(context, SplashActivity.class));
        });
    }

    /**
     * 当前是否使用中文，只针对中英文
     */
    protected boolean isChinese() {
        // An unset language ("def") counts as Chinese. So does any value other than "en", since it
        // falls through the switch to `return true`.
        String language = SharedPreferencesUtil.getInstance().getString("BYS_LANGUAGE", "def");
        switch (language) {
            case "def":
            case "zh":
                return true;
            case "en":
                return false;
        }
        return true;
    }

    /**
     * 查看引导页，只需第一至二张
     */
    public void showLeadingImage(View view) {
        View PopwindowView = LayoutInflater.from(context).inflate(R.layout.util_single_image, null);
        ImageView iv_image = (ImageView) PopwindowView.findViewById(R.id.iv_image);
        // Full screen is switched on before showing. The dismiss listener switches it off, so
        // every way of closing the guide restores the window.
        full(true);//全屏
        ForwardPopWindow popwindow = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(PopwindowView)
                .size(-1, -1)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        popwindow.showAtLocation(view, Gravity.START, 0, 0);
        final boolean isChinese = isChinese();
        iv_image.setImageResource(isChinese ? R.mipmap.icon_leading1 : R.mipmap.icon_leading3);
        // The view tag holds the page index. Tag 0 shows page one, the first tap shows page two
        // and sets tag 1, and the next tap closes the popup.
        iv_image.setTag(0);
        LogTag.d("启动页语言检测是否中文：" + isChinese);
        iv_image.setOnClickListener(v -> {
            try {
                int i = Integer.parseInt(iv_image.getTag().toString());
                if (i == 0) {
                    iv_image.setImageResource(isChinese ? R.mipmap.icon_leading2 : R.mipmap.icon_leading4);
                    iv_image.setTag(i + 1);
                } else {
                    popwindow.dissmiss();
                }
            } catch (Exception e) {
                LogTag.e(e.getMessage());
                popwindow.dissmiss();
            }
        });
        // Closing also opens the activity's drawer and stores "WORKER_LEADING_FIRST" as true to
        // mark that the guide has been seen.
        popwindow.getPopupWindow().setOnDismissListener(() -> {
            full(false);
            ((HomeMainActivity) context).showDrawer();
            SharedPreferencesUtil.getInstance().put("WORKER_LEADING_FIRST", true);//第一次引导图的标志
        });
    }

    /**
     * 每天首次调用时按间隔依次获取固定接口数据
     */
    public void getAppInit() {
        //简单基本判定
        int currentDayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Example: with `loadingSignTime` at 0 and today the 15th, 15 - 0 is non-zero, so the
        // sequence runs and stores 15. A second call on the 15th gets 0 and returns early.
        boolean ifinit = currentDayOfMonth - loadingSignTime != 0;
        LogTag.d("是否可以初始化活跃数:" + ifinit + currentDayOfMonth + "-->" + loadingSignTime + "-->" + (currentDayOfMonth - loadingSignTime));
        if (!ifinit) {
            return;
        }
        loadingSignTime = currentDayOfMonth;

        // `intervalRange(1, 5, 2, 1, SECONDS)` emits the values 1 to 5. The first comes 2 s after
        // subscribing and the rest follow every second until 6 s, then the stream completes. This
        // spreads the five model requests one second apart.
        Observable
                .intervalRange(1, 5, 2, 1, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // `onSubscribe` runs right away, before the first tick. The points event
                        // is posted sticky, so subscribers that register later still receive it.
                        LogTag.d("检查app版本更新:");
                        EventBus.getDefault().post(new NotifyEventBean());//通知更新通知
                        //初始化拉取积分
                        EventBus.getDefault().postSticky(new AddIntegralEventBean());

                    }

                    @Override
                    public void onNext(Long value) {
                        LogTag.d("onNext：" + value);
                        // If the model is gone, only that tick is skipped; each later tick checks
                        // again.
                        if (model == null) {
                            return;
                        }
                        // Each emitted value maps to exactly one request, in fixed order: app
                        // detail, user info, points, activity status, scene id.
                        if (value == 1) {
                            ((HomeMainModel) model).getAppDetail();
                        }
                        if (value == 2) {
                            ((HomeMainModel) model).getUserInfo();
                        }
                        if (value == 3) {
                            ((HomeMainModel) model).addIntegralIn();
                        }
                        if (value == 4) {
                            ((HomeMainModel) model).userIsActive();
                        }
                        if (value == 5) {
                            ((HomeMainModel) model).userScenceID();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Logs the display size from resources and from the default display. The
                        // cast to HomeMainActivity is inside the try, so a failure is only logged.
                        try {
                            DisplayMetrics disPlay1 = context.getResources().getDisplayMetrics();
                            LogTag.d("屏幕1:" + disPlay1.widthPixels + "-->" + disPlay1.heightPixels);
                            DisplayMetrics metric = new DisplayMetrics();
                            ((HomeMainActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
                            LogTag.d("屏幕2:" + metric.widthPixels + "-->" + metric.heightPixels);
                            LogTag.d("输出完成:" + DateUtil.getStringForMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            LogTag.d("onComplete-->输出完成");
                        } catch (Exception e) {
                            LogTag.d("屏幕:" + e.toString());
                        }
                    }
                });

        //检查用户登录状态
        ((HomeMainModel) model).checkLoginForUser();

        //停车接口
        getParkConfig();

    }

    /**
     * 用户已被删除或隐藏
     *
     * @param type 0隐藏，1删除(账号)
     */
    public void loginOutUser(int type) {
        // Type 0 shows the "hidden by manager" message, and any other value shows the "deleted"
        // one. The session is then cleared and the login screen opens directly.
        ToastUtil.showLong(type == 0 ? R.string.str_user_hidden_for_manager : R.string.str_user_delete_for_manager);
        LoginBean.EmployeeBean.loginOutAndClearEmployee();
        MainApp.finishAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 清除标记、角标、格式化角标
     */
    private void cleanPush() {
        // Resets the app icon badge and the stored push counter to 0 together, so they stay in
        // step.
        BadgerUtil.clearZero();
        SharedPreferencesUtil.getInstance().put("pushcount", 0);
    }

    /**
     * 获取当前停车场
     */
    public void getParkConfig() {
        int appid = LoginBean.EmployeeBean.getAppID();
        long truckmillis = SharedPreferencesUtil.getInstance().getLong("truckTimeSp");
        LogTag.d("距离上次时间超过1小时:" + truckmillis);
        // Example: last fetch at 10:00 gives a threshold of 11:00. A call at 10:59 skips the
        // request, and one at 11:01 fetches, because the comparison is strictly greater.
        Calendar nowCalendar = Calendar.getInstance();
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(truckmillis);
        lastCalendar.add(Calendar.HOUR_OF_DAY, 1);
        //距离上次时间超过1小时
        boolean is1hour = nowCalendar.getTimeInMillis() > lastCalendar.getTimeInMillis();
        LogTag.d("距离上次时间超过1小时:" + is1hour);
        //超过一个小时更新一次
        if (is1hour) {
            ((HomeMainModel) model).getParkConfig(appid, (ParkConfigBean baseBean) -> {
                ParkConfigBean.DataBean data = baseBean.getData();
                // The timestamp is written only when data arrives. A null payload, a failure
                // response or a network error leaves it unchanged, so the next call tries again.
                if (data == null) {
                    return;
                }
                int id = data.getId();
                String parkName = data.getParkName();
                SharedPreferencesUtil.getInstance().put("truckNameSp", parkName);
                SharedPreferencesUtil.getInstance().put("truckIDSp", id);
                SharedPreferencesUtil.getInstance().put("truckTimeSp", new Date().getTime());
            }, (BaseResponsceBean bean) -> {
                // A server failure response goes to `showFailMsg`, and a request error goes to the
                // generic error message.
                showFailMsg(bean);
            }, (String error) -> {
                showErrorMsg();
            });

        }
    }


}
