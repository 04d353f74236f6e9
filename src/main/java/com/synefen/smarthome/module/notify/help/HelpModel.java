/*
 * Fetches version information from the network API and routes the outcome to one of three optional
 * callbacks. The request runs on the IO scheduler and results are delivered on the Android main
 * thread. A status of 0 counts as success, any other status as a failure carrying the response,
 * and a thrown error goes to the error listener. The subscription is stored in the inherited
 * `disposable` field.
 */
package com.synefen.smarthome.module.notify.help;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.VersionBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HelpModel extends BaseModel<HelpPresenter> {

    public void getVersionMsg(int status, OnObjectDataListener<VersionBean> successlistener, OnFailLinstener<BaseResponsceBean> failLinstener, OnErrorLinstener<String> errorLinstener) {
        // Assigning to `disposable` replaces any earlier subscription reference, so only the
        // latest request is held there.
        disposable = Network.getVisitorManagementApi()
                .getVersionMsg(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionBean -> {
                    LogTag.d("getVersionMsg:" + GsonUtil.create().toJson(versionBean));
                    // Only status 0 reaches `onData`; for example, status 1 passes the whole bean
                    // to `onFail` instead.
                    if (versionBean.getStatus() == 0) {
                        if (successlistener != null) {
                            successlistener.onData(versionBean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(versionBean);

                        }
                    }
                }, throwable -> {
                    // When `errorLinstener` is null the throwable is dropped without logging.
                    // Otherwise the error is logged and the listener gets an empty string rather
                    // than the error text.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });

    }
}
