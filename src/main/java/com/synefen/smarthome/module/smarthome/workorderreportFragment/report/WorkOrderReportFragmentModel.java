/*
 * Requests work order statistics for the report fragment: counts, sources and response times, each
 * over one day or over a start-to-end time range. Each method fills a string-keyed parameter map
 * and sends it through the visitor management API on the io scheduler. It reports back on the
 * Android main thread, choosing the data, fail or error listener by the outcome. After
 * subscribing, each method stores the new subscription in the inherited disposable field and then
 * passes it to track, so the field itself references only the latest request.
 */
package com.synefen.smarthome.module.smarthome.workorderreportFragment.report;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.model.WorkOrderReportBean;
import com.synefen.smarthome.bean.model.WorkOrderReportListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Work order report queries by day, week and month. Every method starts one request and gathers it
 * with the earlier ones in the inherited disposable, so disposing that field disposes all of them.
 */
public class WorkOrderReportFragmentModel extends BaseFragmentModel<WorkOrderReportFragmentPresenter> {

    /**
     * Day queries take a single todayUnx timestamp instead of a start and end pair. A null state
     * is allowed and becomes an empty string in the request.
     */
    public void getStatisticsDay(int applicationId, long todayUnx, Integer state, final BaseModel.OnObjectDataListener<WorkOrderReportBean> listener,
                                 final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("todayUnx", todayUnx);
        // Null is replaced rather than omitted, so the state key is always present: state 3 is
        // sent as 3, and state null as an empty string.
        map.put("state", state == null ? "" : state);
        // Unlike the security-alarm calls, the map goes straight to the API method rather than
        // through a request body builder.
        disposable = Network.getVisitorManagementApi().getStatisticsDay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
                    // Success needs status exactly 0, in which case the WorkOrderReportBean goes
                    // to listener. Any other status sends the whole response to linstener1, and a
                    // null listener for that branch simply drops it.
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    // Errors are printed and logged only when linstener2 exists, and the caller
                    // gets an empty message, so any detail must be read from the log.
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
        // The new Disposable is handed to track right after it replaces the field, so the field
        // and the tracked value match until the next query here starts.
        track(disposable);
    }


    /**
     * 工单数量统计（周）
     */
    public void getStatisticsWeek(int applicationId, long startTimeUnx, long endTimeUnx, Integer state, final BaseModel.OnObjectDataListener<WorkOrderReportBean> listener,
                                  final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // Week and month queries send the range as startTimeUnx and endTimeUnx, passed through as
        // given with no check that start precedes end.
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("startTimeUnx", startTimeUnx);
        map.put("endTimeUnx", endTimeUnx);
        map.put("state", state == null ? "" : state);
        // Response handling is the same as in the day query; only the endpoint and the range keys
        // differ.
        disposable = Network.getVisitorManagementApi().getStatisticsWeek(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
        track(disposable);
    }

    /**
     * 工单数量统计（月）
     */
    public void getStatisticsMonth(int applicationId, long startTimeUnx, long endTimeUnx, Integer state, final BaseModel.OnObjectDataListener<WorkOrderReportBean> listener,
                                   final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // Month uses the same keys as week, so the two differ only in the endpoint called. The
        // caller chooses the range, for example the first and last timestamps of the month.
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("startTimeUnx", startTimeUnx);
        map.put("endTimeUnx", endTimeUnx);
        map.put("state", state == null ? "" : state);
        disposable = Network.getVisitorManagementApi().getStatisticsMonth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    // Delivery happens on the main thread through observeOn, so listener code may
                    // update views directly.
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
        track(disposable);
    }

    /**
     * 工单来源统计(天）
     */
    public void getSourceDay(int applicationId, long todayUnx, Integer state, final BaseModel.OnObjectDataListener<WorkOrderReportListBean> listener,
                             final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // Source statistics take the same parameters as the count statistics but deliver a
        // WorkOrderReportListBean to the data listener.
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("todayUnx", todayUnx);
        map.put("state", state == null ? "" : state);
        disposable = Network.getVisitorManagementApi().getSourceDay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
                    // A status-0 response hands the list bean to listener, while a non-zero status
                    // still passes the response to linstener1 typed as the base response bean.
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    // As in every method here, a null linstener2 means the error is neither
                    // printed nor logged.
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
        // track is called even when all listeners are null, so a request with no listener still
        // runs until it completes or is disposed.
        track(disposable);
    }

    /**
     * 工单来源统计(周）
     */
    public void getSourceWeek(int applicationId, long startTimeUnx, long endTimeUnx, Integer state, final BaseModel.OnObjectDataListener<WorkOrderReportListBean> listener,
                              final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // Uses the same range keys as getStatisticsWeek, but the result type is the list bean used
        // by the other source queries.
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("startTimeUnx", startTimeUnx);
        map.put("endTimeUnx", endTimeUnx);
        map.put("state", state == null ? "" : state);
        disposable = Network.getVisitorManagementApi().getSourceWeek(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
        track(disposable);
    }

    /**
     * 工单来源统计(月）
     */
    public void getSourceMonth(int applicationId, long startTimeUnx, long endTimeUnx, Integer state, final BaseModel.OnObjectDataListener<WorkOrderReportListBean> listener,
                               final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // Mirrors getSourceWeek with the month endpoint, and state again becomes an empty string
        // when null.
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("startTimeUnx", startTimeUnx);
        map.put("endTimeUnx", endTimeUnx);
        map.put("state", state == null ? "" : state);
        disposable = Network.getVisitorManagementApi().getSourceMonth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
        track(disposable);
    }


    /**
     * 工单响应时间统计(周）
     */
    public void getResponseTimeWeek(int applicationId, long startTimeUnx, long endTimeUnx, final BaseModel.OnObjectDataListener<WorkOrderReportBean> listener,
                                    final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // Response time queries send no state key at all, so they take no state filter; only the
        // application id and the range are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("startTimeUnx", startTimeUnx);
        map.put("endTimeUnx", endTimeUnx);
        // The success payload is a WorkOrderReportBean, as with the count statistics.
        disposable = Network.getVisitorManagementApi().getResponseTimeWeek(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
                    // A non-zero status is not treated as an error here: it reaches linstener1,
                    // while the error listener receives only thrown exceptions such as network
                    // failures.
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
        track(disposable);
    }

    /**
     * 工单响应时间统计(月）
     */
    public void getResponseTimeMonth(int applicationId, long startTimeUnx, long endTimeUnx, final BaseModel.OnObjectDataListener<WorkOrderReportBean> listener,
                                     final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // Sends the same three keys as getResponseTimeWeek, aimed at the month endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("startTimeUnx", startTimeUnx);
        map.put("endTimeUnx", endTimeUnx);
        disposable = Network.getVisitorManagementApi().getResponseTimeMonth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    // onError gets an empty string, so a caller cannot tell one kind of thrown
                    // error from another without the log.
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
        // Like every method here, this one leaves the disposable field pointing at its own
        // subscription until another query starts.
        track(disposable);
    }
}
