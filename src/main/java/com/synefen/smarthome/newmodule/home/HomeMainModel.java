/*
 * Wraps the home screen's server calls. Most methods send one request through
 * Network.getVisitorManagementApi(), run it on an RxJava io thread and handle the reply on the
 * Android main thread. The methods without parameters read stored ids from LoginBean.EmployeeBean
 * or SharedPreferencesUtil and stop early when those ids rule the call out. They report back by
 * saving data, posting an EventBus event or calling the presenter. The methods that take listeners
 * split each reply three ways: a success code goes to the data listener, any other code goes to
 * the fail listener, and a thrown error goes to the error listener as an empty string.
 */
package com.synefen.smarthome.newmodule.home;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.event.RefreshAppInfoEvent;
import com.synefen.smarthome.bean.event.RefreshUserInfoEvent;
import com.synefen.smarthome.bean.responcebean.AppInfoBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.OneMeanBean;
import com.synefen.smarthome.bean.responcebean.ParkConfigBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.bean.responcebean.UnreadMessageBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;
import com.cyviren.lib.Ble.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * No fields are declared here. The presenter and disposable used below come from BaseModel, so
 * every method that assigns disposable replaces the reference left by the previous one.
 */
public class HomeMainModel extends BaseModel<HomeMainPresenter> {



    /**
     * 查询个人信息
     */
    public void getUserInfo() {
        LogTag.d("启动查询个人信息");
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        // A negative id returns before any request is made, so no RefreshUserInfoEvent is posted
        // in that case.
        if (employeeId < 0) return;
        Network.getVisitorManagementApi()
                .getUserInfo(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object st) {
                        // The subscriber receives an untyped Object, so the reply is turned back
                        // into JSON and then parsed again to get a typed UserInfoBean.
                        String json = GsonUtil.create().toJson(st);
                        UserInfoBean userInfoBean = GsonUtil.create().fromJson(json, UserInfoBean.class);
                        // Only status 0 saves the data and posts the refresh event. Any other
                        // status is dropped without a log line.
                        if (userInfoBean.getStatus() == 0) {
                            userInfoBean.getData().saveImagePath();
                            //缓存用户信息
                            //发送消息通知刷新
                            EventBus.getDefault().post(new RefreshUserInfoEvent());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogTag.e("查询个人信息失败：" + throwable);
                    }
                });
    }

    /**
     * 查询当前用户的应用信息
     */
    public void getAppDetail() {
        LogTag.d("启动获取应用详情");
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        if (employeeId < 0) return;
        Network.getVisitorManagementApi()
                .getAppDetailUser(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppInfoBean>() {

                    @Override
                    public void accept(AppInfoBean bean) {
                        // As with the user info, only status 0 calls saveAppInfo and then posts
                        // RefreshAppInfoEvent, in that order.
                        if (bean.getStatus() == 0) {
                            bean.getData().saveAppInfo();
                            EventBus.getDefault().post(new RefreshAppInfoEvent());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogTag.e("获取应用详情失败：" + throwable);
                    }
                });
    }

    /**
     * 增加积分
     */
    public void addIntegralIn() {
        LogTag.d("增加积分");
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int appId = LoginBean.EmployeeBean.getAppID();
        // Both ids must be zero or more. If either one is negative, the request is skipped.
        if (employeeId < 0 || appId < 0) return;

        // Only the calendar day of the device's current time is sent, formatted with the pattern
        // yyyy-MM-dd. The time of day is not included.
        String iniTime = DateUtil.getStringForDate(new Date(), "yyyy-MM-dd");

        Network.getVisitorManagementApi()
                .addIntegral(employeeId, iniTime, appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object bean) {
                        // The reply is only logged. No state or presenter is updated from it.
                        LogTag.d("打印当前积分结果:" + GsonUtil.create().toJson(bean));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogTag.e("增加积分失败：" + throwable);
                    }
                });
    }

    /**
     * 增加用户活跃度
     */
    public void userIsActive() {
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        int appId = LoginBean.EmployeeBean.getAppID();

        // The log line comes before the guard, so the ids are logged even when they are negative.
        LogTag.d("增加用户活跃度employeeId--》" + employeeId + "--->" + appId);

        // appId is checked here, but only employeeId is put into the request body.
        if (employeeId < 0 || appId < 0) return;

        Map<String, Object> map = new HashMap<>();
        map.put("employeeId", employeeId);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);

        Network.getVisitorManagementApi()
                .userIsActive(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {

                    // A successful reply is ignored on purpose. Only failures reach the log.
                    @Override
                    public void accept(Object bean) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogTag.d("增加用户活跃度:" + throwable.getMessage());
                    }
                });
    }

    /**
     * 校验员工登录状态
     */
    public void checkLoginForUser() {
        String employeeId = LoginBean.EmployeeBean.getEmployeeStrId();

        LogTag.d("增加用户活跃度employeeId--》" + employeeId);

        // An empty id string skips the login-state check completely.
        if (employeeId.isEmpty()) return;

        Network.getVisitorManagementApi()
                .checkLoginForUser(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DataIntegerBean>() {

                    @Override
                    public void accept(DataIntegerBean bean) {
                        LogTag.d("员工登录状态校验:" + bean.getData());
                        // Code 409 takes precedence. The presenter shows the failure message and
                        // logs out through the no-argument overload, and the data value is not
                        // examined.
                        if (bean.code == 409) {
                            presenter.showFailMsg(bean);
                            presenter.loginOutUser();
                            return;
                        }
                        // For any other code, a non-zero data value (for example 2) is passed on
                        // as loginOutUser(2). A data value of 0 does nothing.
                        if (bean.getData() != 0) {
                            presenter.loginOutUser(bean.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A network error is only logged, so a failed check never logs the user out.
                    @Override
                    public void accept(Throwable throwable) {
                        LogTag.d("员工登录状态校验:" + throwable.getMessage());
                    }
                });
    }

    /**
     * 补充获取场景信息
     */
    public void userScenceID() {
        int inSceneId = SharedPreferencesUtil.getInstance().getInt("IN_Scene_Id");
        LogTag.d("开始补充获取场景" + inSceneId);
        // The method goes on only when the stored scene id is 0 or less. Any positive stored id
        // means the scene is already present and no login is sent.
        if (inSceneId > 0) return;

        String userName = SharedPreferencesUtil.getInstance().getString("USER_NAME");
        String userPwd = SharedPreferencesUtil.getInstance().getString("USER_PWD");

        // The stored user name and password are sent again as a login body. From the reply only
        // the scene is kept; the rest of the login data is discarded.
        Map<String, String> map = new HashMap<>(2);
        map.put("mobilePhone", userName);
        map.put("appPassword", userPwd);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);
        disposable = Network.getVisitorManagementApi()
                .login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object st) {
                        String json = GsonUtil.create().toJson(st);
                        LoginBean loginBean = GsonUtil.create().fromJson(json, LoginBean.class);
                        // Each level of the parsed reply is null-checked, and the scene is saved
                        // only when getSceneVo() returns an object.
                        if (loginBean != null && loginBean.getData() != null
                                && loginBean.getData().getSceneVo() != null) {
                            LoginBean.EmployeeBean.saveScene(loginBean.getData().getSceneVo());
                        } else {
                            LogTag.d("场景为空保存失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        LogUtils.e("请求失败：" + throwable);
                    }
                });
    }

    /**
     * 获取配置信息
     *
     * @param parkId
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void getParkConfig(int parkId, OnObjectDataListener<ParkConfigBean> onObjectDataListener, OnFailLinstener<BaseResponsceBean> onFailLinstener, OnErrorLinstener<String> onErrorLinstener) {
        disposable = Network.getVisitorManagementApi()
                .getParkConfig(parkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ParkConfigBean>() {
                    @Override
                    public void accept(ParkConfigBean bean) {

                        LogTag.d("getParkConfig:" + GsonUtil.create().toJson(bean));
                        // Status 0 hands the whole bean to the data listener, and any other status
                        // hands it to the fail listener. A null listener is simply skipped.
                        if (bean.getStatus() == 0) {//返回的是数据
                            if (onObjectDataListener != null) {
                                onObjectDataListener.onData(bean);
                            }
                        } else {
                            if (onFailLinstener != null) {
                                onFailLinstener.onFail(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error is logged and forwarded as an empty string only when an error
                        // listener is given. With a null listener, nothing is logged or reported.
                        if (onErrorLinstener != null) {
                            throwable.printStackTrace();
                            LogTag.e("请求失败：" + throwable);
                            onErrorLinstener.onError("");
                        }
                    }
                });
    }

    /**
     * 获取消息总数
     *
     * @param userId               用户Id
     * @param mAppId               对应权限的id
     * @param onObjectDataListener
     */
    public void getUnreadTotal(int userId, int mAppId, OnObjectDataListener<UnreadMessageBean> onObjectDataListener,
                               OnFailLinstener<BaseResponsceBean> onFailLinstener, OnErrorLinstener<String> onErrorLinstener) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("appId", mAppId);
    }

    /**
     * 获取应用的功能配置------菜单界面(权限) 挂载  ----MVP
     *
     * @param pId                  父Id
     * @param menuId               应用Id
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void getAppTreeMenus(int pId, int menuId, OnObjectDataListener<PermissionTabBean> onObjectDataListener, OnFailLinstener<BaseResponsceBean> onFailLinstener, OnErrorLinstener<String> onErrorLinstener) {
        Map<String, Object> map = new HashMap<>();
        // The pId argument is sent under the key tenementRoleId, next to menuId, as a query map
        // for getAppTreeMenus.
        map.put("tenementRoleId", pId);
        map.put("menuId", menuId);
        disposable = Network.getVisitorManagementApi()
                .getAppTreeMenus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PermissionTabBean>() {
                    @Override
                    public void accept(PermissionTabBean bean) {

                        LogTag.d("getFourTree:" + GsonUtil.create().toJson(bean));
                        // This uses the same routing as getParkConfig: status 0 goes to onData,
                        // and any other status goes to onFail with the bean.
                        if (bean.getStatus() == 0) {//返回的是数据
                            if (onObjectDataListener != null) {
                                onObjectDataListener.onData(bean);
                            }
                        } else {
                            if (onFailLinstener != null) {
                                onFailLinstener.onFail(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // As in the other listener methods, a null error listener means the
                        // failure is neither logged nor reported.
                        if (onErrorLinstener != null) {
                            throwable.printStackTrace();
                            LogTag.e("请求失败：" + throwable);
                            onErrorLinstener.onError("");
                        }
                    }
                });
    }

    /**
     * 获取应用的功能配置---父级,子级列表的获取
     *
     * @param menuId
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void getAppTreeMenus(String menuId, OnObjectDataListener<OneMeanBean> onObjectDataListener, OnFailLinstener<BaseResponsceBean> onFailLinstener, OnErrorLinstener<String> onErrorLinstener) {
        // This overload takes the menu id as a String, sends it under the key id to
        // getNewFirstMenus, and returns a OneMeanBean instead of a PermissionTabBean.
        Map<String, Object> map = new HashMap<>();
        map.put("id", menuId);
        disposable = Network.getVisitorManagementApi()
                .getNewFirstMenus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OneMeanBean>() {
                    @Override
                    public void accept(OneMeanBean bean) {

                        LogTag.d("getAppTreeMenus:" + GsonUtil.create().toJson(bean));
                        // Unlike the other callbacks, this one checks getCode() rather than
                        // getStatus(), so code 0 is the success case here.
                        if (bean.getCode() == 0) {//返回的是数据
                            if (onObjectDataListener != null) {
                                onObjectDataListener.onData(bean);
                            }
                        } else {
                            if (onFailLinstener != null) {
                                onFailLinstener.onFail(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (onErrorLinstener != null) {
                            throwable.printStackTrace();
                            LogTag.e("请求失败：" + throwable);
                            onErrorLinstener.onError("");
                        }
                    }
                });
    }
}
