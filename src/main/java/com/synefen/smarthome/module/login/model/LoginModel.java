/*
 * Sends the login request and the permission-menu requests through the Network API as RxJava
 * chains. Each chain runs the call on an io scheduler and delivers the result on the Android main
 * thread. Each public method stores its subscription in the inherited disposable field, so a later
 * call replaces the reference held from an earlier one. Results go to one of three optional
 * callbacks: the payload on success, the response bean on a non-zero code or status, and an empty
 * string on a stream error; a null callback is skipped.
 */
package com.synefen.smarthome.module.login.model;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.LoginBean1;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.module.login.presenter.LoginPresenter;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Declares no fields of its own and is bound to LoginPresenter through BaseModel's type parameter.
 */
public class LoginModel extends BaseModel<LoginPresenter> {

    /**
     * 用户登录
     *
     * @param username
     * @param password
     * @param uuid
     * @param listener
     * @param failListener
     * @param errorListener
     */
    public void loginServer(String username, String password, String uuid, final BaseModel.OnObjectDataListener<LoginBean.EmployeeBean> listener,
                            final BaseModel.OnFailLinstener<BaseResponsceBean> failListener, final BaseModel.OnErrorLinstener<String> errorListener) {

        // The initial capacity of 2 is only a sizing hint; the map still grows to hold the three
        // entries put below.
        Map<String, String> mMap = new HashMap<>(2);
        mMap.put("username", username);
        mMap.put("password", password);
        mMap.put("uuid", uuid);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(mMap);

        disposable = Network.getVisitorManagementApi().login(body)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(object -> {
                    // The emitted object is serialized back to JSON and parsed again as LoginBean,
                    // so the response is read through LoginBean's field mapping whatever type the
                    // API method declares.
                    String response = GsonUtil.create().toJson(object);
                    try {
                        // The try also wraps listener.onData, so an exception thrown by the
                        // success callback ends up in the catch and reaches failListener instead.
                        LoginBean mLoginBean = GsonUtil.create().fromJson(response, LoginBean.class);
                        LogTag.d("login1:"+response);
                        // Code 0 is the only success case. For example, code -1 or any other value
                        // passes the whole bean to failListener.
                        if (mLoginBean.getCode() == 0) {
                            //成功的情况
                            if (listener != null) {
                                listener.onData(mLoginBean.getData());
                            }
                        } else {
                            if (failListener != null) {
                                failListener.onFail(mLoginBean);
                            }
                        }
                    }catch (Exception e){

                        // The same JSON is parsed a second time as LoginBean1 for the failure
                        // callback. An exception thrown here leaves the consumer, and RxJava then
                        // routes it to the error consumer below.
                        LoginBean1 mLoginBean = GsonUtil.create().fromJson(response, LoginBean1.class);

                        if (failListener != null) {
                            failListener.onFail(mLoginBean);
                        }
                    }

                }, throwable -> {
                    // Logging happens only when errorListener is set. The listener always receives
                    // an empty string, so callers cannot tell different errors apart from it.
                    if (errorListener != null) {
                        //请求失败
                        throwable.printStackTrace();
                        LogTag.e("请求失败："+throwable);
                        LogTag.e("请求失败："+throwable.getMessage());
                        LogTag.e("请求失败："+throwable.getStackTrace());
                        errorListener.onError("");
                    }
                });

    }

    /**
     * 获取四级权限树（根据Role_id）
     * @param role_id
     * @param listener
     * @param failListener
     * @param errorListener
     */
    public void getFourTree(int  role_id ,final BaseModel.OnObjectDataListener<PermissionTabBean> listener,
                            final BaseModel.OnFailLinstener<BaseResponsceBean> failListener, final BaseModel.OnErrorLinstener<String> errorListener) {
        // Unlike loginServer, the emitted bean is used as is, and its status field, not a code,
        // decides the outcome.
        disposable = Network.getVisitorManagementApi().getFourTree(role_id)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(object -> {
                            LogTag.d("getFourTree:"+GsonUtil.create().toJson(object));
                    // Status 0 is success. Any other status hands the same object to failListener
                    // as a BaseResponsceBean.
                    if (object.getStatus() == 0) {
                        //成功的情况
                        if (listener != null) {
                            listener.onData(object);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(object);
                        }

                    }
                }, throwable -> {
                    if (errorListener != null) {
                        //请求失败
                        throwable.printStackTrace();
                        LogTag.e("请求失败："+throwable);
                        errorListener.onError("");
                    }
                });

    }

    /**
     * 获取一级权限树
     * @param role_id
     * @param listener
     * @param failListener
     * @param errorListener
     */
    public void getFourTreeNew(int  role_id ,final BaseModel.OnObjectDataListener<PermissionTabBean> listener,
                            final BaseModel.OnFailLinstener<BaseResponsceBean> failListener, final BaseModel.OnErrorLinstener<String> errorListener) {
        // Uses the same success, fail and error routing as getFourTree, but the request goes to
        // getFirstMenus.
        disposable = Network.getVisitorManagementApi().getFirstMenus()
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(object -> {
                            LogTag.d("getFourTree:"+GsonUtil.create().toJson(object));
                    if (object.getStatus() == 0) {
                        //成功的情况
                        if (listener != null) {
                            listener.onData(object);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(object);
                        }

                    }
                }, throwable -> {
                    if (errorListener != null) {
                        //请求失败
                        throwable.printStackTrace();
                        LogTag.e("请求失败："+throwable);
                        errorListener.onError("");
                    }
                });

    }



}
