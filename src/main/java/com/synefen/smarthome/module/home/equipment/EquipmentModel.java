/*
 * Wraps five equipment-page requests of the visitor-management API: leasing-mode and
 * application-mode device lists, a user's areas and device types, an application's product
 * categories, and an application's areas. The presenter passes in paging numbers, filter id
 * strings and three callbacks, and gets typed reply beans back through them. The class declares no
 * fields of its own; each method builds one request, hands the subscription to track, and returns
 * at once, so results arrive later on the callbacks.
 */
package com.synefen.smarthome.module.home.equipment;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.ApplicationEquipListBean;
import com.synefen.smarthome.bean.responcebean.AreaAllBean;
import com.synefen.smarthome.bean.responcebean.DeviceEquipListBean;
import com.synefen.smarthome.bean.responcebean.EquipmentTypeBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Network calls for the equipment page. Each method runs its request on the IO scheduler and
 * delivers the reply on the Android main thread. A reply with status 0 goes to the data listener,
 * any other status to the fail listener, and a thrown error to the error listener. Each call
 * joins the shared set held by disposable, so it holds every request.
 */
public class EquipmentModel extends BaseFragmentModel<EquipmentPresenter> {

    /**
     * 设备管理--租赁模式-设备列表
     */
    public void deviceListForApp(Integer employeeID, int appID, String areaIds, String deviceTypeIds, String deviceStatusIds, int pageNum, int pageSize, BaseModel.OnObjectDataListener<DeviceEquipListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The employee id is an Integer and is passed through unchanged, and the filter strings
        // are not defaulted here the way they are in deviceAppListForApp.
        track(Network.getVisitorManagementApi().deviceListForApp(employeeID, appID,areaIds, deviceTypeIds, deviceStatusIds, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The whole reply is serialised to JSON with a fresh Gson just for the debug
                    // log, and this runs on the main thread before the status is checked.
                    LogTag.d("deviceListForApp:" + GsonUtil.create().toJson(bean));
                    // Status 0 is the only success code; any other value, for example 1, sends the
                    // bean to failLinstener instead of listener.
                    if (bean.getStatus() == 0) {
                        // With a null listener a successful reply is simply dropped, and no other
                        // callback fires.
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // The null check wraps the logging as well, so with no error listener the
                    // throwable is neither printed nor logged.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The listener always gets an empty string rather than the throwable's
                        // message, so callers can only show a generic error.
                        errorLinstener.onError("");
                    }
                }));
    }

    //应用模式
    public void deviceAppListForApp(int appID,  String areaIds, String deviceTypeIds, String deviceStatusIds, int pageNum, int pageSize, BaseModel.OnObjectDataListener<ApplicationEquipListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Null filters are turned into empty strings before the request, so "no selection" reaches
        // the API as "" for each of the three id parameters.
        if (deviceTypeIds == null) {
            deviceTypeIds = "";
        }
        if (deviceStatusIds == null) {
            deviceStatusIds = "";
        }
        if (areaIds == null) {
            areaIds = "";
        }
        // Application mode sends no employee id, only the app id, the three filters and paging.
        track(Network.getVisitorManagementApi().deviceAppListForApp(appID, areaIds, deviceTypeIds, deviceStatusIds, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("deviceAppListForApp:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }

    //查询用户的地区和设备类型（分类）
    public void queryAreaDevice(Integer employeeID, String appId, BaseModel.OnObjectDataListener<WorkerTypeBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The app id is a String for this endpoint; the presenter builds it as appID + "".
        track(Network.getVisitorManagementApi().queryAreaDevice(employeeID, appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("queryAreaDevice:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }

    public void getProductCategoryAll(int appID, BaseModel.OnObjectDataListener<EquipmentTypeBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The request goes to getUserEquipTypeList, and its reply is typed as EquipmentTypeBean
        // with product-category entries.
        track(Network.getVisitorManagementApi().getUserEquipTypeList(appID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getProductCategoryAll:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }

    public void getAreaListAll(int appID, BaseModel.OnObjectDataListener<AreaAllBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Its reply is typed as AreaAllBean; the presenter reads each entry's physics location and
        // space-config name from it.
        track(Network.getVisitorManagementApi().getAreaListAll(appID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getAreaListAll:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }
}
