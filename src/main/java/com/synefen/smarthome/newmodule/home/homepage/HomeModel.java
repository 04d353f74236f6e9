/*
 * Sends the home page's network requests through the API object from
 * Network.getVisitorManagementApi, one public method per endpoint, and hands each result to
 * callbacks the caller supplies. Every method has the same shape: build the request arguments,
 * subscribe, log the whole response as JSON, then choose a callback from a numeric field of the
 * response. Each subscription is passed to the inherited track method, which manages its lifetime,
 * so callers never dispose it themselves. The class keeps no fields of its own, so the methods can
 * be called in any order.
 */
package com.synefen.smarthome.newmodule.home.homepage;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.ApplicationEquipListBean;
import com.synefen.smarthome.bean.responcebean.AreaAllBean;
import com.synefen.smarthome.bean.responcebean.DeviceEquipListBean;
import com.synefen.smarthome.bean.responcebean.DodayCalendarBean;
import com.synefen.smarthome.bean.responcebean.EquipmentTypeBean;
import com.synefen.smarthome.bean.responcebean.NowBean;
import com.synefen.smarthome.bean.responcebean.OrderSendMenuBean;
import com.synefen.smarthome.bean.responcebean.SecondMeanBean;
import com.synefen.smarthome.bean.responcebean.TodayBacklogBean;
import com.synefen.smarthome.bean.responcebean.UnreadMessageBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Each request runs on the io scheduler and reports on the Android main thread. Status 0 goes to
 * onDataListener and any other status goes to failLinstener; transport or parse errors go to
 * errorListener with an empty string. Each call joins the shared set held by the disposable
 * field, so disposing that field ends every started subscription.
 */
public class HomeModel extends BaseFragmentModel<HomePresenter>{

    /**
     * Passes all seven arguments to the endpoint unchanged. Unlike deviceAppListForApp, a null
     * areaId, keyword or status, or a null boxed buildingId, is forwarded as null, so the API
     * interface decides how it appears in the request. The reply is judged by getStatus.
     */
    public void deviceListForApp(Integer buildingId, int pageNum, String areaId, String keyword, String status,
                                 int pageSize, int type,
                                 OnObjectDataListener<DeviceEquipListBean> onDataListener,
                                 BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                 OnErrorLinstener<String> errorListener) {
        // Both lambdas run on the main thread because of observeOn, so a listener may update views
        // directly without posting to the UI thread.
        track(Network.getVisitorManagementApi()
                .deviceListForApp(buildingId,pageNum,areaId,keyword,status,pageSize,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A new Gson instance serializes the whole response on the main thread before
                    // any listener runs, so the cost grows with the size of the returned page.
                    LogTag.d("deviceListForApp:" + GsonUtil.create().toJson(bean));
                    // Any non-zero status, negative values included, counts as failure, and the
                    // entire bean rather than a message goes to failLinstener.
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            // The listener gets the same bean object that was just logged; a null
                            // onDataListener means the successful result is dropped.
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    // Printing and logging sit inside the null check, so when errorListener is
                    // null the throwable is discarded without any trace in the log.
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        // The only payload is an empty string, so a caller can tell a transport or
                        // parse error from a server-side failure only by which listener fired.
                        errorListener.onError("");
                    }
                }));
    }

    /**
     * Success here is decided by getCode, not getStatus as in most methods of this class, so a
     * reply whose code is 0 reaches onDataListener whatever its status field holds.
     */
    public void getUnreadTotal(String employeeId, OnObjectDataListener<UnreadMessageBean> onDataListener,
                               BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                               OnErrorLinstener<String> errorListener) {
        // Earlier subscriptions stay in the shared set held by disposable alongside this one.
        track(Network.getVisitorManagementApi()
                .getUnreadTotal(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getMessageList:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }

    /**
     * Takes buildingId as a String, while getOrderSendMenu and getTodayCalendar take an int. The
     * value goes to the endpoint unchanged and the TodayBacklogBean is routed by getStatus.
     */
    public void getTodayBacklog(String buildingId, OnObjectDataListener<TodayBacklogBean> onDataListener,
                                BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                OnErrorLinstener<String> errorListener) {
        track(Network.getVisitorManagementApi()
                .getTodayBacklog(buildingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getTodayBacklog:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }

    /**
     * Sends the int buildingId as the only argument and routes the OrderSendMenuBean by getStatus,
     * the same way as getTodayBacklog.
     */
    public void getOrderSendMenu(int buildingId, OnObjectDataListener<OrderSendMenuBean> onDataListener,
                                 BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                 OnErrorLinstener<String> errorListener) {
        track(Network.getVisitorManagementApi()
                .getOrderSendMenu(buildingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getTodayBacklog:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }

    /**
     * Collects the arguments into one parameter map instead of passing them separately. startTime
     * and endTime are sent as given, with no format check, and a null string is stored in the map
     * as a null value.
     */
    public void getTodayCalendar(int buildingId, int employeeId, String startTime, String endTime,
                                 OnObjectDataListener<DodayCalendarBean> onDataListener,
                                 BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                 OnErrorLinstener<String> errorListener) {

        Map<String, Object> map = new HashMap<>();
        // buildingId is stored under the key appId, so the endpoint receives it as the app id;
        // renaming this key changes what the server reads.
        map.put("appId", buildingId);
        map.put("employeeId", employeeId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        track(Network.getVisitorManagementApi()
                .getTodayCalendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getTodayCalendar:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }

    /**
     * Requests one page of ApplicationEquipListBean for appId. pageNum and pageSize are passed
     * unchanged, and the reply is routed by getStatus.
     */
    public void deviceAppListForApp(int appId, String areaId, String keyword, String status, int pageNum,
                                    int pageSize,
                                    OnObjectDataListener<ApplicationEquipListBean> onDataListener,
                                    BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                    OnErrorLinstener<String> errorListener) {
        // Null filters become empty strings before the call, so the endpoint always receives a
        // value for areaId, keyword and status. For example, areaId null, keyword null and status
        // "1" are sent as "", "" and "1".
        if (areaId==null){
            areaId="";
        }
        if (status==null){
            status="";
        }
        if (keyword==null){
            keyword="";
        }
        track(Network.getVisitorManagementApi()
                .deviceAppListForApp(appId,areaId,keyword,status,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("deviceAppListForApp:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }

    /**
     * Sends appId and templateId and expects a WorkerTypeBean in return. appId is a boxed Integer,
     * so a null reaches the API call as it is.
     */
    public void queryAreaDevice(Integer appId, String templateId,
                                OnObjectDataListener<WorkerTypeBean> onDataListener,
                                BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                OnErrorLinstener<String> errorListener) {
        track(Network.getVisitorManagementApi()
                .queryAreaDevice(appId,templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("queryAreaDevice:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }
    /**
     * Calls the getUserEquipTypeList endpoint, whose name differs from this method's, and delivers
     * the EquipmentTypeBean only when the status is 0.
     */
    public void getProductCategoryAll(int appId, OnObjectDataListener<EquipmentTypeBean> onDataListener,
                                      BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                      OnErrorLinstener<String> errorListener) {
        track(Network.getVisitorManagementApi()
                .getUserEquipTypeList(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getProductCategoryAll:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }

    /**
     * Fetches every area for appId in a single request with no paging arguments, then routes the
     * AreaAllBean by getStatus.
     */
    public void getAreaListAll(int appId,
                               OnObjectDataListener<AreaAllBean> onDataListener,
                               BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                               OnErrorLinstener<String> errorListener) {
        track(Network.getVisitorManagementApi()
                .getAreaListAll(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getAreaListAll:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }


    /**
     * Sends buildingId as a String and routes the NowBean by getStatus, following the same
     * callback rules as the other status-based methods.
     */
    public void getNow(String buildingId, OnObjectDataListener<NowBean> onDataListener,
                        BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                        OnErrorLinstener<String> errorListener) {
        track(Network.getVisitorManagementApi()
                .getNow(buildingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getFourTree:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }

    /**
     * Like getUnreadTotal, this method treats getCode() == 0 as success rather than status 0, so
     * the two codes are checked on different fields.
     */
    public void getNewSecondMenus(String buildingId, int menuId,
                                  OnObjectDataListener<SecondMeanBean> onDataListener,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                  OnErrorLinstener<String> errorListener) {
        Map<String, Object> paramMap = new HashMap<>();
        // buildingId goes under the key id and menuId under menuId, and both travel in one map
        // passed as a single argument.
        paramMap.put("id", buildingId);
        paramMap.put("menuId", menuId);
        track(Network.getVisitorManagementApi()
                .getNewSecondMenus(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getNewSecondMenus:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                }));
    }
}
