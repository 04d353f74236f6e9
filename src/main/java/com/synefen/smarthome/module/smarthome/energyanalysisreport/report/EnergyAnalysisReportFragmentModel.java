/*
 * Issues nine energy report requests: price, electricity amount and water amount, each for a day,
 * a week and a month. Day requests send applicationId with todayUnx, while week and month requests
 * send applicationId with startTimeUnx and endTimeUnx, so a caller must pick the method that
 * matches its period. Every reply is logged as JSON on the main thread and then routed by its
 * status to done or fail, while thrown errors go to error. The presenter type ties this model to
 * EnergyAnalysisReportFragmentPresenter.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport.report;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.model.EnergyAnaluysisReportBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * All eight requests follow one pattern: build a parameter map, call the API on the io scheduler,
 * and deliver on the main thread. Each request joins a shared CompositeDisposable held by the
 * disposable field, so disposing that field ends every started subscription.
 */
public class EnergyAnalysisReportFragmentModel extends BaseFragmentModel<EnergyAnalysisReportFragmentPresenter> {


    /**
     * 获取当日的能耗金额
     * applicationId
     * todayUnx
     *
     * @param done
     */
    public void getEnergyPriceDay(int applicationId, long todayUnx, BaseModel.OnObjectDataListener<EnergyAnaluysisReportBean> done,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> fail,
                                  BaseModel.OnErrorLinstener<String> error) {
        // A new HashMap per call keeps parameters from leaking between requests; the key strings
        // are sent as written, so renaming one changes the request.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("todayUnx", todayUnx);
        // track receives the Disposable that subscribe returns, which is the only handle this
        // class keeps for cancelling the request.
        track(Network.getVisitorManagementApi()
                .getEnergyPriceDay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faultwarningModel -> {
                    // Runs on the main thread because of observeOn, and serializes the whole reply
                    // with Gson before the status check, for failed replies too.
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(faultwarningModel));
                    // Status 0 goes to done; any other value, say 1, hands the same object to fail
                    // as a BaseResponsceBean. A null callback drops that outcome without a trace.
                    if (faultwarningModel.getStatus() == 0) {//请求成功
                        if (done != null) {
                            done.onData(faultwarningModel);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(faultwarningModel);
                        }
                    }

                }, e -> {
                    // Called for errors the observable throws, such as network or parsing
                    // failures, never for a non-zero status.
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        // The print and log sit inside the null check, so with a null error
                        // callback a thrown error leaves no record; the callback itself gets a
                        // fixed literal, not the exception.
                        error.onError("");
                    }
                }));
    }


    /**
     * 获取周期的能耗金额(周统计)
     * applicationId
     * startTimeUnx
     * endTimeUnx
     *
     * @param done
     */
    public void getEnergyPriceWeek(int applicationId, long startTimeUnx, long endTimeUnx, BaseModel.OnObjectDataListener<EnergyAnaluysisReportBean> done,
                                   BaseModel.OnFailLinstener<BaseResponsceBean> fail,
                                   BaseModel.OnErrorLinstener<String> error) {
        // The range values pass through unchecked; nothing here orders them or checks that they
        // span a week.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("startTimeUnx", startTimeUnx);
        params.put("endTimeUnx", endTimeUnx);
        // Only the API method differs from the month price request; the parameter keys of the two
        // are identical.
        track(Network.getVisitorManagementApi()
                .getEnergyPriceWeek(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faultwarningModel -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(faultwarningModel));
                    // Success is judged only by status, so a status-0 reply with empty content
                    // still reaches done.
                    if (faultwarningModel.getStatus() == 0) {//请求成功
                        if (done != null) {
                            done.onData(faultwarningModel);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(faultwarningModel);
                        }
                    }

                }, e -> {
                    // Same error handling as the day query; done and fail are never called from
                    // this branch.
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                }));
    }


    /**
     * 获取周期的能耗金额(月统计)
     * applicationId
     * startTimeUnx
     * endTimeUnx
     *
     * @param done
     */
    public void getEnergyPriceMonth(int applicationId, long startTimeUnx, long endTimeUnx, BaseModel.OnObjectDataListener<EnergyAnaluysisReportBean> done,
                                    BaseModel.OnFailLinstener<BaseResponsceBean> fail,
                                    BaseModel.OnErrorLinstener<String> error) {
        // Same three keys as the week request; the period is chosen by which API method is called,
        // not by anything in the map.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("startTimeUnx", startTimeUnx);
        params.put("endTimeUnx", endTimeUnx);
        // This joins the shared set held by disposable, alongside any week request still
        // running.
        track(Network.getVisitorManagementApi()
                .getEnergyPriceMonth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faultwarningModel -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(faultwarningModel));
                    // For example, a reply with status 2 goes to fail, and done is not called.
                    if (faultwarningModel.getStatus() == 0) {//请求成功
                        if (done != null) {
                            done.onData(faultwarningModel);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(faultwarningModel);
                        }
                    }

                }, e -> {
                    // Only when error is non-null is anything printed or logged.
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                }));
    }


    /**
     * 获取当日的能耗电量
     * applicationId
     * todayUnx
     *
     * @param done
     */
    public void getElectricityAmountDay(int applicationId, long todayUnx, BaseModel.OnObjectDataListener<EnergyAnaluysisReportBean> done,
                                        BaseModel.OnFailLinstener<BaseResponsceBean> fail,
                                        BaseModel.OnErrorLinstener<String> error) {
        // Same parameters as getEnergyPriceDay with only the endpoint differing, so both can be
        // issued for the same todayUnx.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("todayUnx", todayUnx);
        // Each call starts its own subscription; calling this twice sends two requests, and both
        // replies reach done.
        track(Network.getVisitorManagementApi()
                .getElectricityAmountDay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faultwarningModel -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(faultwarningModel));
                    // done receives the EnergyAnaluysisReportBean as parsed, with no checks on its
                    // fields here.
                    if (faultwarningModel.getStatus() == 0) {//请求成功
                        if (done != null) {
                            done.onData(faultwarningModel);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(faultwarningModel);
                        }
                    }

                }, e -> {
                    if (error != null) {
                        e.printStackTrace();
                        // LogTag.e records the exception's string form after printStackTrace has
                        // written the stack trace to standard error.
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                }));
    }


    /**
     * 获取周期的能耗电量(周统计)
     * applicationId
     * startTimeUnx
     * endTimeUnx
     *
     * @param done
     */
    public void getElectricityAmountWeek(int applicationId, long startTimeUnx, long endTimeUnx, BaseModel.OnObjectDataListener<EnergyAnaluysisReportBean> done,
                                         BaseModel.OnFailLinstener<BaseResponsceBean> fail,
                                         BaseModel.OnErrorLinstener<String> error) {
        // applicationId is boxed into the Object map as an Integer and the two times as Long
        // values.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("startTimeUnx", startTimeUnx);
        params.put("endTimeUnx", endTimeUnx);
        // subscribe runs inside this call, so the request is already scheduled on the io scheduler
        // when the method returns.
        track(Network.getVisitorManagementApi()
                .getElectricityAmountWeek(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faultwarningModel -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(faultwarningModel));
                    // Routing matches every other request in this class: done and fail both get
                    // the reply object itself.
                    if (faultwarningModel.getStatus() == 0) {//请求成功
                        if (done != null) {
                            done.onData(faultwarningModel);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(faultwarningModel);
                        }
                    }

                }, e -> {
                    // error is invoked at most once per request, since an observable ends after
                    // its error signal.
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                }));
    }


    /**
     * 获取周期的能耗电量(月统计)
     * applicationId
     * startTimeUnx
     * endTimeUnx
     *
     * @param done
     */
    public void getElectricityAmountMonth(int applicationId, long startTimeUnx, long endTimeUnx, BaseModel.OnObjectDataListener<EnergyAnaluysisReportBean> done,
                                          BaseModel.OnFailLinstener<BaseResponsceBean> fail,
                                          BaseModel.OnErrorLinstener<String> error) {
        // The month range is whatever the caller passes; no month boundaries are computed here.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("startTimeUnx", startTimeUnx);
        params.put("endTimeUnx", endTimeUnx);
        track(Network.getVisitorManagementApi()
                .getElectricityAmountMonth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faultwarningModel -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(faultwarningModel));
                    // Callbacks run on the main thread, so done may update views directly.
                    if (faultwarningModel.getStatus() == 0) {//请求成功
                        if (done != null) {
                            done.onData(faultwarningModel);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(faultwarningModel);
                        }
                    }

                }, e -> {
                    // Nothing is retried; one thrown error ends this request.
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                }));
    }


    /**
     * 获取周期的能耗水量(周统计)
     * applicationId
     * startTimeUnx
     * endTimeUnx
     *
     * @param done
     */
    public void getWaterAmountWeek(int applicationId, long startTimeUnx, long endTimeUnx, BaseModel.OnObjectDataListener<EnergyAnaluysisReportBean> done,
                                   BaseModel.OnFailLinstener<BaseResponsceBean> fail,
                                   BaseModel.OnErrorLinstener<String> error) {
        // The water week variant takes the same range parameters as the price and electricity week
        // requests.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("startTimeUnx", startTimeUnx);
        params.put("endTimeUnx", endTimeUnx);
        track(Network.getVisitorManagementApi()
                .getWaterAmountWeek(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faultwarningModel -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(faultwarningModel));
                    // A non-zero status is not an exception: the reply goes to fail and error is
                    // not called.
                    if (faultwarningModel.getStatus() == 0) {//请求成功
                        if (done != null) {
                            done.onData(faultwarningModel);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(faultwarningModel);
                        }
                    }

                }, e -> {
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                }));
    }

    /**
     * 获取周期的能耗水量(月统计)
     * applicationId
     * startTimeUnx
     * endTimeUnx
     *
     * @param done
     */
    public void getWaterAmountMonth(int applicationId, long startTimeUnx, long endTimeUnx, BaseModel.OnObjectDataListener<EnergyAnaluysisReportBean> done,
                                    BaseModel.OnFailLinstener<BaseResponsceBean> fail,
                                    BaseModel.OnErrorLinstener<String> error) {
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("startTimeUnx", startTimeUnx);
        params.put("endTimeUnx", endTimeUnx);
        // If the returned Disposable is disposed before the reply arrives, none of the three
        // callbacks run.
        track(Network.getVisitorManagementApi()
                .getWaterAmountMonth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faultwarningModel -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(faultwarningModel));
                    if (faultwarningModel.getStatus() == 0) {//请求成功
                        if (done != null) {
                            done.onData(faultwarningModel);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(faultwarningModel);
                        }
                    }

                }, e -> {
                    // onError receives the literal rather than e, so the failure detail lives only
                    // in the log.
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                }));
    }


    /**
     * 获取当日的能耗水量
     * applicationId
     * todayUnx
     *
     * @param done
     */
    public void getWaterAmountDay(int applicationId, long todayUnx, BaseModel.OnObjectDataListener<EnergyAnaluysisReportBean> done,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> fail,
                                  BaseModel.OnErrorLinstener<String> error) {
        // In this day variant, todayUnx alone marks the period, with no end time.
        Map<String, Object> params = new HashMap<>();
        params.put("applicationId", applicationId);
        params.put("todayUnx", todayUnx);
        track(Network.getVisitorManagementApi()
                .getWaterAmountDay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faultwarningModel -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(faultwarningModel));
                    // Status 0 routes to done and any other status to fail, the same rule as the
                    // other eight requests.
                    if (faultwarningModel.getStatus() == 0) {//请求成功
                        if (done != null) {
                            done.onData(faultwarningModel);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(faultwarningModel);
                        }
                    }

                }, e -> {
                    // A null error callback here also suppresses the stack trace and the log line.
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                }));
    }


}
