/*
 * Fetches control-strategy data over the network for a presenter and sends each reply to one of
 * three callbacks. Each method builds an RxJava request from Network.getVisitorManagementApi(),
 * runs it on the io scheduler and delivers the result on the Android main thread. It also stores
 * the subscription in the inherited disposable field. A reply whose code is 0 goes to the data
 * listener, any other code goes to the fail listener with the full response, and a thrown error
 * goes to the error listener with an empty message. Any listener may be null, and that outcome is
 * then dropped.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.ControlStrategyPushBean;
import com.synefen.smarthome.bean.responcebean.ControlStrategyPushMainBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ControlStrategyPushModel extends BaseFragmentModel<ControlStrategyPushPresenter> {


    /**
     * 获取控制策略
     */
    public void getCSPRules(String buildStrId, BaseModel.OnObjectDataListener<ControlStrategyPushBean> onDataListener,
                            BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                            BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Assigning disposable gives the base model a handle on this subscription, and it replaces
        // whatever value the field held before.
        disposable = Network.getVisitorManagementApi().getCSPRules(buildStrId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    // The whole response is serialized to JSON only for this debug log, and this
                    // runs on the main thread.
                    LogTag.d("getCSPRules:"+ GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败："+throwable);
                        // The error listener gets an empty string, so it learns only that the call
                        // failed. The stack trace and log line are written only when a listener is
                        // set.
                        onErrorLinstener.onError("");
                    }
                });
    }


    /**
     * 获取控制策略分析
     */
    public void getCSPAnalysis(String buildStrId, String type, BaseModel.OnObjectDataListener<ControlStrategyPushMainBean> onDataListener,
                               BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                               BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Same flow as getCSPRules, with type sent as a second request argument and a
        // ControlStrategyPushMainBean response.
        disposable = Network.getVisitorManagementApi().getCSPAnalysis(buildStrId,type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    LogTag.d("getCSPAnalysis:"+ GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败："+throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }


}
