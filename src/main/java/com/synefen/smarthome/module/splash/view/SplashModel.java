/*
 * Network access for the splash screen's menu and permission data. Both methods follow the same
 * pipeline: the request runs on the io scheduler and results come back on the Android main thread.
 * Status 0 goes to listener, any other status goes to failLinstener with the whole response, and a
 * thrown error goes to errorLinstener. Each call stores its subscription in the inherited
 * disposable field, so a second call replaces the reference held for the first.
 */
package com.synefen.smarthome.module.splash.view;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashModel extends BaseModel<SplashPresenter> {

    /**
     *
     *获取FourTree
     */
    public void getFourTree(int roleId,
                            final OnObjectDataListener<PermissionTabBean> listener,
                            final OnFailLinstener<BaseResponsceBean> failLinstener,
                            final OnErrorLinstener<String> errorLinstener) {
        disposable = Network.getVisitorManagementApi()
                .getFourTree(roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getFourTree:" + GsonUtil.create().toJson(bean));
                    // Only status 0 counts as success; every other status, including a successful
                    // HTTP reply with a non-zero status, takes the failure path.
                    if (bean.getStatus() == 0) {

                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    // If errorLinstener is null, the error is dropped without a stack trace or log
                    // line, because logging sits inside this check.
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        // The callback gets an empty string, so the error detail is only in the
                        // log.
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     *
     *获取FourTree
     */
    public void getFourTreeNew( int roleId,
                            final OnObjectDataListener<PermissionTabBean> listener,
                            final OnFailLinstener<BaseResponsceBean> failLinstener,
                            final OnErrorLinstener<String> errorLinstener) {
        // Same routing as getFourTree, but the request is getFirstMenus and it takes no arguments.
        disposable = Network.getVisitorManagementApi()
                .getFirstMenus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getFourTree:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {

                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }
}
