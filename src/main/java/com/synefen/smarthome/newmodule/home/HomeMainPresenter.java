package com.synefen.smarthome.newmodule.home;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainApp;
import com.synefen.smarthome.base.MainAppHelper;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.event.AddIntegralEventBean;
import com.synefen.smarthome.bean.event.NotifyEventBean;
import com.synefen.smarthome.bean.event.NotifyEventNumBean;
import com.synefen.smarthome.bean.responcebean.OneMeanBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.bean.responcebean.UnreadMessageBean;
import com.synefen.smarthome.module.home.homeMine.ChangeEnvirmentAdapter;
import com.synefen.smarthome.module.splash.view.SplashActivity;
import com.synefen.smarthome.utils.common.AppUtils;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class HomeMainPresenter extends BasePresenter<HomeMainModel, HomeMainActivity> {

    private List<PermissionTabBean.DataBean> messageIdlist;

    private int loadingSignTime = 0;//启动的标记

    public void getCameraPermissions(BaseModel.OnObjectDataListener onObjectDataListener){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.requestPermission(
                    100,    //requestCode
                    new String[]{Manifest.permission.CAMERA},
                    () -> {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData("");
                        }
                    },
                    () -> ToastUtil.showShort(R.string.str_request_camera));
        } else {
            if (PermissionForless6.isCameraCanUse()) {
                if (onObjectDataListener != null) {
                    onObjectDataListener.onData("");
                }
            }else{
                ToastUtil.showShort(R.string.str_request_camera);
            }
        }


    }

    /**
     * 初始化推送(极光推送)
     */
    public void initJPush() {
        JPushInterface.resumePush(MainApp.getInstance());
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context.getApplicationContext());
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;  //设置为呼吸灯闪烁、自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        JPushInterface.setPushNotificationBuilder(1, builder);
        boolean isStoped = JPushInterface.isPushStopped(context);
        String rID = JPushInterface.getRegistrationID(context);
        String mUUID = rID == null ? AppUtils.getUUID(context) : rID;
        SharedPreferencesUtil.getInstance().put("USER_UUID", mUUID);
        LogTag.d("极光服务启动：" + isStoped);
    }

    /**
     * 显示切换环境弹窗
     */
    public void showChangeEnvirmentWindow(View anchorView) {
        ForwardPopWindow popWindow;
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_change_envir, null);
        RecyclerView rvTypeList = contentView.findViewById(R.id.recy_type_list);
        View viewCancle = contentView.findViewById(R.id.view_cancle);

        ChangeEnvirmentAdapter classifyAdapter = new ChangeEnvirmentAdapter(context, R.layout.item_change_envir);
        rvTypeList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvTypeList.setAdapter(classifyAdapter);

        NetConstant.NetEnvirment[] netEnvirments = NetConstant.NetEnvirment.values();
        classifyAdapter.setDataList(netEnvirments);

        popWindow = showMatchParentPopWindow(anchorView, contentView);
        classifyAdapter.setItemOnClickListener((view, position) -> {
            popWindow.dissmiss();
            NetConstant.NetEnvirment netEnvirment = netEnvirments[position];
            ChangeUrlUtil.reBuildNetUrl(context, netEnvirment.getUrl());
        });

        viewCancle.setClickable(true);
        viewCancle.setOnClickListener((view) -> popWindow.dissmiss());

    }

    /**
     * 显示退出登录
     */
    public void showLoginOutWindow(View anchorView) {
        ForwardPopWindow popWindow;
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_login_out, null);
        popWindow = new ForwardPopWindow.PopupWindowBuilder(context).setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        popWindow.showAtLocation(anchorView, Gravity.START, 0, 0);

        View ivLoginOut = contentView.findViewById(R.id.iv_loginout);
        View view_cancle = contentView.findViewById(R.id.but_cancle);
        View view_sure = contentView.findViewById(R.id.but_sure);
        ivLoginOut.setOnClickListener(v -> popWindow.dissmiss());
        view_cancle.setOnClickListener(v -> popWindow.dissmiss());
        view_sure.setOnClickListener(v -> {
            popWindow.dissmiss();
            //退出登录时，退出并清除用户信息缓存，并重新获取应用信息
            LoginBean.EmployeeBean.loginOutAndClearEmployee();
            cleanPush();
            MainApp.finishAllActivity();
            context.startActivity(new Intent(context, SplashActivity.class));
        });
    }



    protected boolean isChinese() {
        boolean isChinese = true;
        String lang = SharedPreferencesUtil.getInstance().getString("BYS_LANGUAGE", "def");
        switch (lang) {
            case "zh":
                isChinese = true;
                break;
            case "en":
                isChinese = false;
                break;
            case "def":
                isChinese = true;
                break;
            default:
                isChinese = true;
                break;
        }
        return isChinese;
    }

    /**
     * 显示启动引导页
     *
     * @param anchorView
     */
    public void showLeadingImage(View anchorView) {
        ForwardPopWindow popWindow;
        View contentView = LayoutInflater.from(context).inflate(R.layout.util_single_image, null);
        ImageView ivImg = contentView.findViewById(R.id.iv_image);
        full(true);
        popWindow = new ForwardPopWindow.PopupWindowBuilder(context).setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        popWindow.showAtLocation(anchorView, Gravity.START, 0, 0);
        boolean isChines = isChinese();
        ivImg.setImageResource(isChines ? R.mipmap.icon_leading1 : R.mipmap.icon_leading3);
        ivImg.setTag(0);
        LogTag.d("启动页语言检测是否中文：" + isChines);
        ivImg.setOnClickListener(v -> {
            try {
                int index = Integer.parseInt(ivImg.getTag().toString());
                if (index == 0) {
                    ivImg.setImageResource(isChines ? R.mipmap.icon_leading2 : R.mipmap.icon_leading4);
                    index++;
                    ivImg.setTag(index);
                } else {
                    popWindow.dissmiss();
                }
            } catch (Exception e) {
                LogTag.e(e.getMessage());
                popWindow.dissmiss();
            }
        });
        popWindow.getPopupWindow().setOnDismissListener(()->{
            full(false);//取消全屏
            context.showDrawer();
            SharedPreferencesUtil.getInstance().put("WORKER_LEADING_FIRST", true);
        });

    }

    /**
     * 应用初始化引导
     */
    public void getAppInit() {
        Calendar calendar = Calendar.getInstance();
        int cDay = calendar.get(Calendar.DAY_OF_MONTH);
        int cLoding = cDay - loadingSignTime;
        LogTag.d("是否可以初始化活跃数:" + (cLoding != 0) + cDay + "-->" + loadingSignTime + "-->" + cLoding);
        if (cLoding == 0) {//每天只需要更新一次启动的标记
            return;
        }
        loadingSignTime = cDay;
        Observable.intervalRange(1, 5, 2, 1, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        EventBus.getDefault().post(new NotifyEventBean());
                        EventBus.getDefault().postSticky(new AddIntegralEventBean());
                    }

                    @Override
                    public void onNext(Long integer) {
                        if (model == null) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        try {
                            DisplayMetrics dm1 = context.getResources().getDisplayMetrics();
                            LogTag.d("屏幕1:" + dm1.widthPixels + "-->" + dm1.heightPixels);
                            DisplayMetrics dm2 = new DisplayMetrics();
                            context.getWindowManager().getDefaultDisplay().getMetrics(dm2);
                            LogTag.d("屏幕2:" + dm2.widthPixels + "-->" + dm2.heightPixels);

                            LogTag.d("输出完成:" + DateUtil.getStringForMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            LogTag.d("onComplete-->输出完成");
                        } catch (Exception e) {
                            LogTag.d("屏幕:" + e.toString());
                        }
                    }
                });

        model.checkLoginForUser();

    }

    public void loginOutUser(int code) {
        this.loginOutUser();
    }

    /**
     * 清除推送记录
     */
    private void cleanPush() {
        BadgerUtil.clearZero();
        SharedPreferencesUtil.getInstance().put("pushcount", 0);
    }

    public void getUnreadTotal() {
        if (!checkNetIsEnable()) return;
        int mAppId = LoginBean.EmployeeBean.getAppID();
        int userId = LoginBean.EmployeeBean.getEmployeeId();
        model.getUnreadTotal(userId, mAppId,
                (BaseModel.OnObjectDataListener<UnreadMessageBean>) unreadTotalBean -> {
                    LogTag.d("getUnreadTotal" + Constant.roundedNum);
                    int remindNum[] = new int[Constant.list.size()];
                    initNum();
                    for (int i = 0; i < Constant.list.size(); i++) {
                        int type = (int) Constant.list.get(i);
                        if (8 == type) {//通知
                            remindNum[i] = (Constant.RemindTotal);
                        }
                        if (9 == type) {//公告
                            remindNum[i] = (Constant.OperationNoticeTotal);
                        }
                        if (10 == type) {//新闻
                            remindNum[i] = (Constant.NewsTotal);
                        }
                        Constant.roundedNum += remindNum[i];
                        LogTag.e("过滤权限" + (remindNum[i] + Constant.roundedNum));
                    }
                    EventBus.getDefault().post(new NotifyEventNumBean());
                }, bean -> {
                    if (context != null) {
                        showFailMsg(bean);
                        context.closeRefresh();
                    }
                }, error -> {
                    if (context != null) {
                        showErrorMsg();
                        context.closeRefresh();
                    }
                });
    }

    private void initNum() {
        Constant.roundedNum = 0;
    }

    public void getAppTreeMenus() {
        if (!checkNetIsEnable()) return;
        String employeeId = LoginBean.EmployeeBean.getEmployeeStrId();
        model.getAppTreeMenus(employeeId, bean -> {
                    ArrayList<OneMeanBean.Bean> bens = bean.getData();
                    if (!bens.contains(null)) {
                        // 给MainAppHelper初始化权限数据
                        MainAppHelper.setPDBeans(bens);
                        context.initFragmentList();
                    }
                }, fail -> {
                    if (context != null) {
                        showFailMsg(fail);
                        context.closeRefresh();
                    }
                }, error -> {
                    if (context != null) {
                        showErrorMsg();
                        context.closeRefresh();
                    }
                }
        );
    }


}
