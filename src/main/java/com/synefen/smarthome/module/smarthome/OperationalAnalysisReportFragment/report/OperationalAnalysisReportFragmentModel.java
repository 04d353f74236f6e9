/*
 * Fetches the figures for the operational analysis report: compliance rate, device running rate
 * and comfort rate, each for a day, a week or a month, plus a running-rate breakdown that also
 * takes a source type. Every method packs its arguments into a fresh map and passes it to the
 * matching call on Network.getVisitorManagementApi(). The request runs on the IO scheduler, and
 * its result is delivered on the Android main thread. A status of 0 goes to the data listener, any
 * other status to the fail listener, and a thrown error to the error listener; each listener may
 * be null, and is then skipped.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment.report;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.model.OperationalAnaluysisReportBean;
import com.synefen.smarthome.bean.model.OperationalAnaluysisTabReportBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The model declares no fields, and no result is kept after delivery. Several requests may be in
 * flight at once and finish in any order, and each one reports only to the listeners passed with
 * it.
 */
public class OperationalAnalysisReportFragmentModel extends BaseFragmentModel<OperationalAnalysisReportFragmentPresenter> {

    /*日-达标率*/
    public void getComplianceRateDay(int choiceYears,
                                     long choiceDate,
                                     final BaseModel.OnObjectDataListener<OperationalAnaluysisReportBean> dataListener,
                                     final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                     final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // A new map is built on every call, so two requests started back to back never share or
        // overwrite each other's parameters.
        final Map<String, Object> map = new HashMap<>();
        // The int argument choiceYears is sent under the applicationId key.
        map.put("applicationId", choiceYears);
        // Day requests send one timestamp, taken from choiceDate unchanged. No unit conversion
        // happens here, so the caller must supply the value in the form the server expects.
        map.put("todayUnx", choiceDate);
        // Each call joins the shared set held by disposable, so disposing that field ends every
        // request still running. The same holds for every method below.
        track(Network.getVisitorManagementApi()
                .getComplianceRateDay(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    // The whole response is serialised with Gson for the debug log, on the main
                    // thread, before any listener runs. The prefix is the same in every method of
                    // this class.
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    // Status 0 is the only success code tested. For example, a response with
                    // status 1 or -1 reaches failLinstener and never dataListener.
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        // A non-zero status counts as a rejected request, not a transport error,
                        // so errorLinstener is not called. If failLinstener is null, the response
                        // is dropped after the log line.
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    // The null check also covers the logging, so with no error listener the
                    // failure is neither printed nor logged. Because an error consumer is always
                    // supplied, RxJava does not pass the throwable to its global error handler
                    // either.
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The throwable itself is not forwarded. Callers get a fixed argument, and
                        // the cause appears only in the two log lines above.
                        errorLinstener.onError("");
                    }
                }));
    }
    /*周-达标率*/
    public void getComplianceRateWeek(int choiceYears,
                                     long startTime,
                                      long endTime,
                                     final BaseModel.OnObjectDataListener<OperationalAnaluysisReportBean> dataListener,
                                     final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                     final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Week requests send a start and an end timestamp instead of todayUnx. Both bounds are
        // sent as given, with no check that startTime comes before endTime.
        final Map<String, Object> map = new HashMap<>();
        map.put("applicationId", choiceYears);
        map.put("startTimeUnx", startTime);
        map.put("endTimeUnx", endTime);

        // The scheduling and the routing of results match the day request above; only the endpoint
        // and the keys in the map differ.
        track(Network.getVisitorManagementApi()
                .getComplianceRateWeek(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    // Errors are handled as in the day variant: nothing is logged when
                    // errorLinstener is null.
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }
    /*月-达标率*/
    public void getComplianceRateMonth(int choiceYears,
                                      long minTime,
                                      long MaxTime,
                                      final BaseModel.OnObjectDataListener<OperationalAnaluysisReportBean> dataListener,
                                      final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                      final BaseModel.OnErrorLinstener<String> errorLinstener) {

        // The month request uses the same startTimeUnx and endTimeUnx keys as the week one.
        // minTime becomes the start bound and MaxTime the end bound, so the caller chooses where
        // the month begins and ends.
        final Map<String, Object> map = new HashMap<>();
        map.put("applicationId", choiceYears);
        map.put("startTimeUnx", minTime);
        map.put("endTimeUnx", MaxTime);
        track(Network.getVisitorManagementApi()
                .getComplianceRateMonth(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    // Success still means status 0 only, whatever data the month response carries.
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }
    /*日-设备运行率*/
    public void getRunningDeviceDay(int choiceYears,
                                      long choiceDate,
                                      final BaseModel.OnObjectDataListener<OperationalAnaluysisReportBean> dataListener,
                                      final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                      final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The running-rate requests build the same single-timestamp map as the compliance day
        // request; only the endpoint called changes.
        final Map<String, Object> map = new HashMap<>();
        map.put("applicationId", choiceYears);
        map.put("todayUnx", choiceDate);
        track(Network.getVisitorManagementApi()
                .getRunningDeviceDay(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    // Both a success and a failure deliver the whole response object, so the
                    // listener reads whatever fields it needs from it.
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }
    /*周-设备运行率*/
    public void getRunningDeviceWeek(int choiceYears,
                                      long startTime,
                                      long endTime,
                                      final BaseModel.OnObjectDataListener<OperationalAnaluysisReportBean> dataListener,
                                      final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                      final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The week running-rate request takes the same pair of bounds as the week compliance
        // request, and it does not validate the range either.
        final Map<String, Object> map = new HashMap<>();
        map.put("applicationId", choiceYears);
        map.put("startTimeUnx", startTime);
        map.put("endTimeUnx", endTime);

        track(Network.getVisitorManagementApi()
                .getRunningDeviceWeek(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    // If the request fails before any response arrives, only this branch runs;
                    // neither the data listener nor the fail listener hears about it.
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));

    }
    /*月-设备运行率*/
    public void getRunningDeviceMonth(int choiceYears,
                                       long minTime,
                                       long MaxTime,
                                       final BaseModel.OnObjectDataListener<OperationalAnaluysisReportBean> dataListener,
                                       final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                       final BaseModel.OnErrorLinstener<String> errorLinstener) {

        // The month running-rate request maps minTime and MaxTime onto the start and end keys, as
        // the month compliance request does.
        final Map<String, Object> map = new HashMap<>();
        map.put("applicationId", choiceYears);
        map.put("startTimeUnx", minTime);
        map.put("endTimeUnx", MaxTime);
        track(Network.getVisitorManagementApi()
                .getRunningDeviceMonth(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        // A non-zero status with a null failLinstener leaves the caller with no
                        // callback at all, so a screen waiting on it gets no signal to stop
                        // waiting.
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }
    /*日-舒适率*/
    public void getRunningComfortDay(int choiceYears,
                                       long choiceDate,
                                       final BaseModel.OnObjectDataListener<OperationalAnaluysisReportBean> dataListener,
                                       final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                       final BaseModel.OnErrorLinstener<String> errorLinstener) {

        // The comfort-rate requests follow the same pattern, returning
        // OperationalAnaluysisReportBean as the other rate requests do.
        final Map<String, Object> map = new HashMap<>();
        map.put("applicationId", choiceYears);
        map.put("todayUnx", choiceDate);
        track(Network.getVisitorManagementApi()
                .getRunningComfortDay(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    // The stack trace is printed and the error logged only when an error listener
                    // is present.
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));

    }
    /*周-舒适率*/
    public void getRunningComfortWeek(int choiceYears,
                                       long startTime,
                                       long endTime,
                                       final BaseModel.OnObjectDataListener<OperationalAnaluysisReportBean> dataListener,
                                       final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                       final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The weekly comfort request sends the range keys and nothing else; applicationId again
        // carries the choiceYears argument.
        final Map<String, Object> map = new HashMap<>();
        map.put("applicationId", choiceYears);
        map.put("startTimeUnx", startTime);
        map.put("endTimeUnx", endTime);

        track(Network.getVisitorManagementApi()
                .getRunningComfortWeek(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }
    /*月-舒适率*/
    public void getRunningComfortMonth(int choiceYears,
                                      long minTime,
                                      long MaxTime,
                                      final BaseModel.OnObjectDataListener<OperationalAnaluysisReportBean> dataListener,
                                      final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                      final BaseModel.OnErrorLinstener<String> errorLinstener) {

        // The monthly comfort request sends the same three keys as the other range requests.
        final Map<String, Object> map = new HashMap<>();
        map.put("applicationId", choiceYears);
        map.put("startTimeUnx", minTime);
        map.put("endTimeUnx", MaxTime);
        track(Network.getVisitorManagementApi()
                .getRunningComfortMonth(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // As in every method here, the error listener is told only that the
                        // request failed, not why.
                        errorLinstener.onError("");
                    }
                }));
    }

    /*设备运行率tab*/
    public void getRunningDeviceTab(int applicationId,
                                      long startTimeUnx,
                                      long endTimeUnx,
                                    int sourceType,
                                      final BaseModel.OnObjectDataListener<OperationalAnaluysisTabReportBean> dataListener,
                                      final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                      final BaseModel.OnErrorLinstener<String> errorLinstener) {

        // This is the only request that also sends sourceType, as an int with no check on its
        // value. Its response is typed as OperationalAnaluysisTabReportBean, so it needs its own
        // data listener type.
        final Map<String, Object> map = new HashMap<>();
        map.put("applicationId", applicationId);
        map.put("startTimeUnx", startTimeUnx);
        map.put("endTimeUnx", endTimeUnx);
        // All four keys must be present for this endpoint, and the map always holds them, since
        // primitives can never be null.
        map.put("sourceType",sourceType);
        track(Network.getVisitorManagementApi()
                .getRunningDeviceTab(map)
                .subscribeOn(Schedulers.io())   //请求数据执行在IO线程
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程显示
                .subscribe(res -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(res));
                    // The same status-0 rule applies, and the tab bean goes to dataListener only
                    // on success.
                    if (res.getStatus() == 0) {
                        if (null != dataListener) {
                            dataListener.onData(res);
                        }
                    } else {
                        if (null != failLinstener) failLinstener.onFail(res);
                    }
                }, throwable -> {
                    // Failure handling matches the other methods, so a missing error listener also
                    // means nothing is logged.
                    if (null != errorLinstener) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }




}
