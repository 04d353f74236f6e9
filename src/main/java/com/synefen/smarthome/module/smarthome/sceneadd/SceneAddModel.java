/*
 * Makes the two network calls the scene-add screen needs: fetching a scene's details by id, and
 * saving a scene. Each call runs on the IO scheduler and delivers its result on the Android main
 * thread. A response with status 0 goes to the data listener and any other status goes to the fail
 * listener with the whole response. An exception goes to the error listener as an empty string.
 * Every listener may be null, and its callback is then skipped.
 */
package com.synefen.smarthome.module.smarthome.sceneadd;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SceneAddModel extends BaseFragmentModel<SceneAddPresenter> {

    /**
     * Loads one scene's details and hands the whole response to whichever listener matches the
     * outcome.
     */
    public void detailSceneMode(String id, BaseModel.OnObjectDataListener<SceneDetailBean> listener,
                                BaseModel.OnFailLinstener<BaseResponsceBean> linstener,
                                BaseModel.OnErrorLinstener<String> linstener1) {

        // The subscription is stored in the inherited disposable field, and each call replaces the
        // previous reference, so only the latest request is held there.
        disposable = Network.getVisitorManagementApi().detailSceneMode(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sceneDetailBean -> {
                    // The full response is logged as JSON before any status check.
                    LogTag.d("detailSceneMode:" + GsonUtil.create().toJson(sceneDetailBean));
                    // Only status 0 counts as success, so any non-zero status, for example 1, goes
                    // to the fail listener.
                    if (sceneDetailBean.getStatus() == 0) {// 请求成功
                        if (listener != null) {
                            listener.onData(sceneDetailBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(sceneDetailBean);//请求异常回调
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        // The stack trace and log are written only when an error listener exists,
                        // so with a null listener the failure leaves no trace.
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The listener gets an empty string, not the exception's message.
                        linstener1.onError("");//请求异常回调
                    }
                });
    }

    /**
     * Saves a scene by turning the whole DataBean into the request body, so every field the caller
     * set on the bean is sent.
     */
    public void editSceneMode(SceneDetailBean.DataBean bean, BaseModel.OnObjectDataListener<DataIntegerBean> listener,
                              BaseModel.OnFailLinstener<BaseResponsceBean> linstener,
                              BaseModel.OnErrorLinstener<String> linstener1) {
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(bean);
        // This call overwrites the same disposable field as the detail request.
        disposable = Network.getVisitorManagementApi().editSceneMode(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean1 -> {
                    LogTag.d("editSceneMode:" + GsonUtil.create().toJson(bean1));
                    if (bean1.getStatus() == 0) {// 请求成功
                        if (listener != null) {
                            listener.onData(bean1);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean1);//请求异常回调
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // As with the detail request, failures reach the listener only as an empty
                        // string.
                        linstener1.onError("");//请求异常回调
                    }
                });
    }
}
