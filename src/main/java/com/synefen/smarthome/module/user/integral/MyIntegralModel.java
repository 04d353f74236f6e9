/*
 * Fetches the points rules configuration for an app id on an IO thread and delivers the result on
 * the main thread. A status of 0 passes the response's data string to the data listener. Any other
 * status passes the whole response to the fail listener. A thrown error calls the error listener
 * with an empty string. Each listener may be null, in which case that outcome is dropped.
 */
package com.synefen.smarthome.module.user.integral;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyIntegralModel extends BaseModel<MyIntegralPresenter> {

    public void getIntegralConfig(int appId, OnObjectDataListener<String> listener, OnFailLinstener<BaseResponsceBean> routeFailLinstener, OnErrorLinstener<String> routeErrorLinstener){
        // Stores the subscription in the inherited disposable field, replacing any earlier
        // reference held there.
        disposable = Network.getVisitorManagementApi()
                .getIntegralConfig(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            LogTag.d("getIntegralConfig:"+ GsonUtil.create().toJson(data));
                            if(data.getStatus() == 0) {
                                if(listener != null)
                                    listener.onData(data.getData());
                            }else {
                                if(routeFailLinstener != null)
                                    routeFailLinstener.onFail(data);
                            }
                        },
                        error -> {
                            // The stack trace and error log are written only when an error
                            // listener was supplied.
                            if (routeErrorLinstener != null) {
                                error.printStackTrace();
                                LogTag.e("请求失败："+ error);
                                routeErrorLinstener.onError("");
                            }
                        }
                );
    }

}
