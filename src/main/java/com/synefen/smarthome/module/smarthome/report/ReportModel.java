/*
 * Sends the four report requests to the visitor-management API and hands each parsed response to
 * one of three callbacks. Every method runs the call on the RxJava io scheduler, delivers on the
 * Android main thread and registers the subscription through track. A response with status 0 goes
 * to the data listener, any other status goes to the fail listener with the whole response, and a
 * thrown error goes to the error listener as an empty string. Only the failure-analysis call
 * passes its arguments straight through; the other three pack them into a map keyed by parameter
 * name.
 */
package com.synefen.smarthome.module.smarthome.report;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.FailureBean;
import com.synefen.smarthome.bean.responcebean.FailureAnalysisBean;
import com.synefen.smarthome.bean.responcebean.FailureComparisonBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields of its own; each method builds and subscribes its own request, so several can be
 * pending at once.
 */
public class ReportModel extends BaseFragmentModel<ReportPresenter> {

    /**
     * 故障分析
     */
    public void getFailureaAnalysis(long timestamp, int appId, int type,
                                    BaseModel.OnObjectDataListener<FailureAnalysisBean> onObjectDataListener,
                                    BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                    BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Every request in this class joins the shared set held by the disposable field. When the
        // presenter fires two requests back to back, disposing that field ends both.
        track(Network.getVisitorManagementApi()
                .getFailureaAnalysis(timestamp, appId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Serialises the whole response with Gson only for the debug log, on the main
                    // thread and before dispatch; all four methods use the same log prefix.
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(bean));
                    // Status 0 is the only success value. A listener left null means that outcome
                    // is dropped without notice.
                    if (bean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // Any throwable from the chain lands here, including one thrown by a listener
                    // inside the success handler. The stack trace and log are written only when an
                    // error listener is given, and that listener receives an empty string rather
                    // than the throwable, so callers cannot tell failures apart.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                }));
    }

    /**
     * 每天报告数据
     */
    public void getDayFailureDetail(long timestamp, int appId, int order, int severity, int pageNum, int pageSize, BaseModel.OnObjectDataListener<FailureBean> onObjectDataListener,
                                    BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                    BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The key strings are what the API method receives, so renaming one changes the request.
        // pageNum and pageSize are forwarded unchecked, leaving paging to the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("appId", appId);
        map.put("order", order);
        map.put("severity", severity);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The response here is a FailureBean; listeners run on the main thread, so they can update
        // views directly.
        track(Network.getVisitorManagementApi()
                .getDayFailureDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                }));
    }

    /**
     * 最多故障解读
     */
    public void getmostFailureInterpretation(Long timestamp, int appId, int period, int type, BaseModel.OnObjectDataListener<FailureBean> onObjectDataListener,
                                             BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                             BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // timestamp is a boxed Long here and goes into the map as is, so a null value is not
        // unboxed in this method, unlike the two methods taking a primitive long.
        Map<String, Object> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("appId", appId);
        map.put("period", period);
        map.put("type", type);
        track(Network.getVisitorManagementApi()
                .getmostFailureInterpretation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                }));
    }

    /**
     * 最多故障对比
     */
    public void getmostFailureComparison(Long timestamp, int appId, int period, int type, BaseModel.OnObjectDataListener<FailureComparisonBean> onObjectDataListener,
                                         BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                         BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Built the same way as the interpretation map; only the API method and the
        // FailureComparisonBean response type differ.
        Map<String, Object> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("appId", appId);
        map.put("period", period);
        map.put("type", type);
        track(Network.getVisitorManagementApi()
                .getmostFailureComparison(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                }));
    }

}
