/*
 * Sends the home screen's network requests and turns their replies into saved data, events or
 * callbacks. Each method reads the stored login identity or preferences and returns without a
 * request when a needed value is missing. Otherwise it calls the visitor management API on the io
 * scheduler and handles the reply on the Android main thread. Replies reach the rest of the app in
 * four ways: by saving data and posting an EventBus refresh event, by calling the presenter, by
 * invoking caller-supplied listeners, or only by logging. userScenceID and getParkConfig both
 * store their subscription in the inherited disposable field, so whichever runs last replaces the
 * earlier reference.
 */
package com.synefen.smarthome.module.home.homeMine;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.event.RefreshUserInfoEvent;
import com.synefen.smarthome.bean.responcebean.ParkConfigBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;
import com.cyviren.lib.Ble.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class HomeMainModel extends BaseModel<HomeMainPresenter> {
    /**
     * 个人信息
     */
    public void getUserInfo() {
        LogTag.d("启动查询个人信息");
        // A negative employee id stops the method before any request, so no event is posted and
        // nothing is logged beyond the start message.
        int userId = LoginBean.EmployeeBean.getEmployeeId();
        if (userId < 0) {
            return;
        }

        Network.getVisitorManagementApi()
                .getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Serializes the reply to JSON and parses it back as UserInfoBean to read it
                    // through that type. A non-zero status is dropped silently.
                    String json = GsonUtil.create().toJson(o);
                    UserInfoBean userInfoBean = GsonUtil.create().fromJson(json, UserInfoBean.class);
                    if (userInfoBean.getStatus() == 0) {
                        userInfoBean.getData().saveImagePath();
                        // The event is posted only after the image path is saved, so subscribers
                        // that react to it read the new value.
                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                    }
                }, e -> {
                    LogTag.e("查询个人信息失败：" + e);
                });
    }

    public void getAppDetail() {
        LogTag.d("启动获取应用详情");
        int userId = LoginBean.EmployeeBean.getEmployeeId();
        if (userId < 0) {
            return;
        }

        Network.getVisitorManagementApi()
                .getAppDetailUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appDetailBean -> {
                    // Same flow as getUserInfo: status 0 saves the app info and then posts a
                    // refresh event. Any other status does nothing.
                    if (appDetailBean.getStatus() == 0) {
                        appDetailBean.getData().saveAppInfo();
                        EventBus.getDefault().post(new RefreshAppInfoEvent());
                    }
                }, e -> {
                    LogTag.e("获取应用详情失败：" + e);
                });
    }

    /**
     * 增加积分
     */
    public void addIntegralIn() {
        LogTag.d("增加积分");
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int appId = LoginBean.EmployeeBean.getAppID();
        // Both ids must be non-negative; if either is negative, no request is sent.
        if (employeeId < 0 || appId < 0) {
            return;
        }

        // The date is built from the device clock at day precision in yyyy-MM-dd form, so calls
        // made on the same local day send the same date string.
        String date = DateUtil.getStringForDate(new Date(), "yyyy-MM-dd");
        Network.getVisitorManagementApi()
                .addIntegral(employeeId, date, appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> LogTag.d("打印当前积分结果:" + GsonUtil.create().toJson(o)), e -> {
                });

    }

    /**
     * 增加用户活跃度
     */
    public void userIsActive() {
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int appId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("增加用户活跃度employeeId--》" + employeeId + "--->" + appId);
        if (employeeId < 0 || appId < 0) {
            return;
        }
        Map<String, Object> params;
        params = new HashMap<>();
        // Only employeeId goes into the body. appId is checked above but not sent.
        params.put("employeeId", employeeId);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(params);
        Network.getVisitorManagementApi()
                .userIsActive(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, e -> LogTag.d("增加用户活跃度:" + e.getMessage()));

    }

    public void checkLoginForUser() {

        String LoneStr = LoginBean.EmployeeBean.getEmployeeStrId();
        LogTag.d("增加用户活跃度employeeId--》" + LoneStr);
        if (LoneStr.isEmpty()) {
            return;
        }

        Network.getVisitorManagementApi()
                .checkLoginForUser(LoneStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appDetailBean -> {
                    LogTag.d("员工登录状态校验:" + appDetailBean);
                    // A data value of zero leaves the session alone. Any other value, for example
                    // 2, is passed unchanged to presenter.loginOutUser(2).
                    if (appDetailBean.getData().intValue() != 0) {
                        presenter.loginOutUser(appDetailBean.getData().intValue());
                    }
                }, e -> LogTag.d("员工登录状态校验:" + e.getMessage()));

    }

    /**
     * 进行模拟登录获取 场景
     */
    public void userScenceID() {
        int sceneId = SharedPreferencesUtil.getInstance().getInt("IN_Scene_Id");
        LogTag.d("开始补充获取场景" + sceneId);
        // A positive stored scene id means a scene is already known, so only zero or negative
        // values lead to the login request below.
        if (sceneId > 0) {
            return;
        }
        // Logs in again with the stored phone number and password only to obtain the scene; the
        // rest of the login reply is not stored.
        String userName = SharedPreferencesUtil.getInstance().getString("USER_NAME");
        String userpwd = SharedPreferencesUtil.getInstance().getString("USER_PWD");

        Map<String, Object> params = new HashMap<>(2);
        params.put("mobilePhone", userName);
        params.put("appPassword", userpwd);

        RequestBody body = RequestBodyGenerateUtils.getRequestBody(params);
        disposable = Network.getVisitorManagementApi()
                .login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appDetailBean -> {
                    String json = GsonUtil.create().toJson(appDetailBean);
                    LoginBean loginBean = GsonUtil.create().fromJson(json, LoginBean.class);
                    // Each level is checked for null, so a reply without data or without a scene
                    // only logs a message and leaves the stored scene unchanged.
                    if (loginBean != null && loginBean.getData() != null && loginBean.getData().getSceneVo() != null) {
                        LoginBean.EmployeeBean.saveScene(loginBean.getData().getSceneVo());
                    } else {
                        LogTag.d("场景为空保存失败");
                    }
                }, e -> {
                    e.printStackTrace();
                    LogUtils.e("请求失败：" + e);
                });

    }

    /**
     * Splits the result three ways. Status 0 goes to datalistener, any other status goes to
     * failLinstener with the whole response, and a transport or parsing error goes to
     * errorLinstener with an empty string. Each listener may be null, and a null listener means
     * that outcome is ignored.
     */
    public void getParkConfig(int parkId, OnObjectDataListener<ParkConfigBean> datalistener,
                              OnFailLinstener<BaseResponsceBean> failLinstener, OnErrorLinstener<String> errorLinstener) {
        disposable = Network.getVisitorManagementApi()
                .getParkConfig(parkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponsceBean -> {
                    LogTag.d("getParkConfig:" + GsonUtil.create().toJson(baseResponsceBean));
                    if (baseResponsceBean.getStatus() == 0) {
                        if (datalistener != null) {
                            datalistener.onData(baseResponsceBean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(baseResponsceBean);
                        }
                    }
                }, e -> {
                    if (errorLinstener != null) {
                        // The stack trace and the error log are written only when an error
                        // listener was supplied; with a null listener the failure is silent.
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }
}
