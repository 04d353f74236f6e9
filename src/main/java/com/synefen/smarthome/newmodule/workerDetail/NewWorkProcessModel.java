/*
 * Fetches a work order's detail and two DataStringBean texts, the possible-cause analysis and the
 * operational advice, through the API object from Network. Each request runs on the RxJava io
 * scheduler and reports on the Android main thread, so listeners may touch views. All three
 * methods assign their subscription to the same inherited disposable field, so each call replaces
 * the reference left by the one before. Every response is logged as JSON before it goes to the
 * data or the fail listener, and a throwable goes to the error listener.
 */
package com.synefen.smarthome.newmodule.workerDetail;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.bean.responcebean.WorkerNewDetailBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Network calls for the work-order detail page. Success is code 0, as for the other
 * /api/v1 calls; every listener may be null.
 */
public class NewWorkProcessModel extends BaseFragmentModel<NewWorkProcessPresenter> {

    /**
     * 查询工单详情
     */
    public void queryOrderDetail(String orderId,
                                 BaseModel.OnObjectDataListener<WorkerNewDetailBean> listener,
                                 BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                 BaseModel.OnErrorLinstener<String> errorLinstener) {
        // A second call made before the first finishes overwrites this reference, so only the
        // latest subscription stays reachable through the field.
        disposable = Network.getVisitorManagementApi()
                .getWorkerDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The whole response is turned back into JSON with the shared Gson only for
                    // the debug log, on the main thread, before its code is checked.
                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {//成功
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        // A non-zero code arrives here and not in the throwable branch, because
                        // the request itself came back; the whole bean goes to the fail listener.
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, (throwable) -> {
                    // Only throwables from the request chain land here. The listener gets an empty
                    // string and not the throwable, and with no error listener nothing is printed
                    // or logged.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 可能原因分析
     */
    public void getReasonStr(String reason, String buildId,
                             BaseModel.OnObjectDataListener<DataStringBean> listener,
                             BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                             BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Same keys as getReason on the completion page: the problem type goes under "reason".
        Map<String, Object> parmas = new HashMap<>();
        // A new map is built on every call, so two requests never share parameters.
        parmas.put("reason", reason);
        parmas.put("buildId", buildId);
        // Uses the same scheduling and code-0 routing as queryOrderDetail, with a DataStringBean
        // result.
        disposable = Network.getVisitorManagementApi()
                .getReasonStr(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getReasonStr:" + GsonUtil.create().toJson(bean));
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
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 运营建议
     */
    public void getOperationalAdvice(String reason, String buildId,
                                     BaseModel.OnObjectDataListener<DataStringBean> listener,
                                     BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                     BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Built exactly like the parameters in getReasonStr, with the same two keys sent to a
        // different endpoint.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("reason", reason);
        parmas.put("buildId", buildId);
        // Shares the disposable field with the other two calls, so starting this one drops the
        // reference to any earlier request.
        disposable = Network.getVisitorManagementApi()
                .getOperationalAdvice(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Logged under its own method name, so the three responses can be told apart
                    // in the debug log.
                    LogTag.d("getOperationalAdvice:" + GsonUtil.create().toJson(bean));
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
                    // Like the other two methods, the caller only learns that the request failed,
                    // with an empty message.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }
}
