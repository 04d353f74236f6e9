/*
 * Sends the scene page's three server calls (list, delete, enable) and routes each reply to the
 * presenter's callbacks. Every call runs on the io scheduler and delivers on the Android main
 * thread, so the callbacks may touch views. A reply with status 0 goes to dataListener and any
 * other status goes to failLinstener with the whole response. A thrown error goes to errorListener
 * with an empty string. Every listener may be null and is checked before use. All three methods
 * store their subscription in the shared disposable field, so each call replaces the reference
 * held from the one before.
 */
package com.synefen.smarthome.module.smarthome.scenemanagement;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SceneManagementModel extends BaseFragmentModel<SceneManagementPresenter> {


    //allScene
    public void allSceneMode(int userID, String gatewayID, Integer type, final BaseModel.OnObjectDataListener<AllSceneModeBean> dataListener,
                             final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, final BaseModel.OnErrorLinstener<String> errorListener) {

        // type is 3 for one-click lists and null otherwise, as the presenter sets it.
        disposable = Network.getVisitorManagementApi()
                .allSceneMode(userID, gatewayID,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    LogTag.d("allSceneMode:" + GsonUtil.create().toJson(data));
                    // Status 0 is the server's success code; any other value, for example 1,
                    // reaches failLinstener with the same response object.
                    if (data.getStatus() == 0) {
                        //数据访问成功
                        if (dataListener != null) {
                            dataListener.onData(data);
                        }
                    } else {
                        //数据访问失败
                        if (failLinstener != null) {
                            failLinstener.onFail(data);
                        }
                    }
                }, throwable -> {
                    // The stack trace and log are written only when an error listener was
                    // supplied; with a null listener the failure is silently dropped.
                    if (errorListener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorListener.onError("");
                    }
                });
    }

    public void delSceneMode(String sceneId, final BaseModel.OnObjectDataListener<DataIntegerBean> dataListener,
                             final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, final BaseModel.OnErrorLinstener<String> errorListener) {

        // Deletes one scene by its scene mode id; the presenter posts a change event on success
        // rather than editing its list.
        disposable = Network.getVisitorManagementApi()
                .delSceneMode(sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    LogTag.d("delSceneMode:" + GsonUtil.create().toJson(data));
                    if (data.getStatus() == 0) {
                        //数据访问成功
                        if (dataListener != null) {
                            dataListener.onData(data);
                        }
                    } else {
                        //数据访问失败
                        if (failLinstener != null) {
                            failLinstener.onFail(data);
                        }
                    }
                }, throwable -> {
                    if (errorListener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorListener.onError("");
                    }
                });
    }

    public void enableOneClickGoMode(String sceneId, final BaseModel.OnObjectDataListener<DataIntegerBean> dataListener,
                                   final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, final BaseModel.OnErrorLinstener<String> errorListener) {
        // Switches the one-click state of one scene on the server; the reply body is passed on
        // unchanged, and the presenter flips its local flag itself.
        disposable = Network.getVisitorManagementApi()
                .enableOneClickGoMode(sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    LogTag.d("enableSceneMode:" + GsonUtil.create().toJson(data));
                    if (data.getStatus() == 0) {
                        //数据访问成功
                        if (dataListener != null) {
                            dataListener.onData(data);
                        }
                    } else {
                        //数据访问失败
                        if (failLinstener != null) {
                            failLinstener.onFail(data);
                        }
                    }
                }, throwable -> {
                    if (errorListener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorListener.onError("");
                    }
                });
    }
}
