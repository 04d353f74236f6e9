/*
 * Sends three requests for the work-order completion screen: a multi-image upload, the order
 * status update carrying the description, images, normal/abnormal lists and reason type, and a
 * fault-reason lookup. Each call subscribes on the IO scheduler and delivers on the main thread,
 * assigns its subscription to the inherited disposable field (so a later call replaces the earlier
 * handle), and routes the outcome to one of three optional callbacks: data on code 0, fail on any
 * other code, and error with an empty string when the request throws.
 */
package com.synefen.smarthome.newmodule.workprocesssuccess;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.bean.responcebean.ReasonBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WorkProcesSuccessModel extends BaseFragmentModel<WorkProcesSuccessPresenter> {


    // 上传多张图片
    public void uploadWorkerImagelist(List<String> mList,
                                      BaseModel.OnObjectDataListener<DataStringBean> listener,
                                      BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                      BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Turns the list of file paths into request-body parts under the name "file".
        Map<String, RequestBody> bodyMap = RequestBodyGenerateUtils.createUploadParamsFile("file", mList);
        LogTag.d("上传图片:" + mList);
        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // the callbacks may touch views.
        disposable = Network.getVisitorManagementApi()
                .uploadWorkerImageLists(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("上传图片:" + GsonUtil.create().toJson(bean));
                    // Only code 0 counts as success; any other code goes to the fail callback with
                    // the whole response.
                    if (bean.getCode() == 0) {//成功
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, (throwable) -> {
                    // The stack trace and log are written only when an error callback is given,
                    // and that callback gets an empty string rather than the throwable.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 更新工单状态
     */
    public void updateWorkerMsg(String id, String completePic, String orderDesc, List<String> necessay, List<String> notNecessary, String reasonType,
                                BaseModel.OnObjectDataListener<DataIntegerBean> listener,
                                BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The six entries become the request body; the normal and abnormal lists go in as lists,
        // not joined strings.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", id);
        parmas.put("completePic", completePic);
        parmas.put("orderDesc", orderDesc);
        parmas.put("normal", necessay);
        parmas.put("abnormal", notNecessary);
        // reasonType is sent under its own key even when the caller passes an empty string.
        parmas.put("reasonType", reasonType);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(parmas);
        disposable = Network.getVisitorManagementApi()
                .UpdateWorkerStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("updateWorkerMsg:" + GsonUtil.create().toJson(bean));
                    // Success and failure are split on code 0 in the same way as the image upload.
                    if (bean.getCode() == 0) {//成功
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, (throwable) -> {
                    // As in the upload, a thrown error is logged only when an error callback
                    // exists, which then receives an empty string.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 获取故障代码
     */
    public void getReason(String status, String buildId,
                          BaseModel.OnObjectDataListener<ReasonBean> listener,
                          BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                          BaseModel.OnErrorLinstener<String> errorLinstener) {
        Map<String, Object> parmas = new HashMap<>();
        // The status argument is sent under the key "reason".
        parmas.put("reason", status);
        parmas.put("buildId", buildId);
        // The parameter map is passed straight to the API call instead of being wrapped in a
        // request body as in the status update.
        disposable = Network.getVisitorManagementApi()
                .getReason(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getReason:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {//成功
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, (throwable) -> {
                    // A thrown error is logged only when an error callback is given, and that
                    // callback receives an empty string.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }


}
