/*
 * Issues the work-order screen's network requests: the paged order list, space types, the
 * read-state update, equipment and order types, and order detail. Each method runs its call on the
 * io scheduler and delivers the reply on the Android main thread. The reply goes to one of three
 * optional callbacks: data when the status (or the code, for space types) is 0, fail for any other
 * value, and error with an empty string when the request throws. Every subscription is passed to
 * track(), inherited from BaseFragmentModel.
 */
package com.synefen.smarthome.module.home.workorders;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.OrderListBean;
import com.synefen.smarthome.bean.responcebean.SpaceTypeListBean;
import com.synefen.smarthome.bean.responcebean.WorkerDetailBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.bean.responcebean.updateWorkerReadStateBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The class holds no state of its own, so each method call is independent and several requests may
 * be in flight at once.
 */
public class WorkOrder06Model extends BaseFragmentModel<WorkOrder06Presenter> {

    //获取工单列表
    public void queryOrderList(String productId, String id, String orderType, String maintenanceState, int pageNum, int pageSize, Integer orderBy, final BaseModel.OnObjectDataListener<OrderListBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The map keys are the names the request body carries, so orderType is sent as
        // orderSource. Null String values or a null orderBy are still put into the map; how they
        // end up in the body is decided by RequestBodyGenerateUtils.
        Map<String, Object> map = new HashMap<>();

        map.put("productId", productId);
        map.put("id", id);
        map.put("orderSource", orderType);
        map.put("maintenanceState", maintenanceState);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("orderBy", orderBy);

        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);

        // Each call joins the shared set held by disposable, so every request of this model stays
        // reachable through that field.
        track(Network.getVisitorManagementApi()
                .getWorkerOrderList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responce -> {
                    // The reply is written back to JSON and read again as OrderListBean. Whatever
                    // type the API declares is therefore reshaped by matching field names, and
                    // fields with no match are dropped. The same string is reused for the log.
                    String result = GsonUtil.create().toJson(responce);
                    LogTag.d("queryOrderList:" + result);
                    OrderListBean bean = GsonUtil.create().fromJson(result, OrderListBean.class);
                    // Status 0 is the only success value. Any other status hands the parsed bean
                    // to failLinstener. A null listener for the chosen branch drops the result
                    // silently.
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
                    // Request failures land here, and under RxJava 2 so does an exception thrown
                    // by listener.onData. The stack trace is printed only when an error listener
                    // exists. That listener gets an empty string instead of the throwable, so
                    // callers cannot tell failure kinds apart.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        errorLinstener.onError("");
                    }
                }));
    }

    /**
     * 获取空间类型列表
     */
    public void getSpaceTypeList(String productId, final BaseModel.OnObjectDataListener<SpaceTypeListBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, final BaseModel.OnErrorLinstener<String> errorLinstener) {

        // productId is passed directly as the call argument; unlike queryOrderList, no request
        // body is built.
        track(Network.getVisitorManagementApi()
                .getSpaceTypeList(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responce -> {
                    LogTag.d("getSpaceTypeList:" + GsonUtil.create().toJson(responce));
                    // This is the only method that tests getCode() instead of getStatus(); 0 still
                    // means success.
                    if (responce.getCode() == 0) {
                        if (listener != null) {
                            listener.onData(responce);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(responce);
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

    //更新工单已读状态
    public void updateWorkerReadState(int id, final BaseModel.OnObjectDataListener<updateWorkerReadStateBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, final BaseModel.OnErrorLinstener<String> errorLinstener) {

        // The reply is logged through string concatenation, using its toString(), rather than
        // serialised to JSON as the list and detail calls do.
        track(Network.getVisitorManagementApi()
                .updateWorkerReadState(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responce -> {
                    LogTag.d("updateWorkerReadState:" + responce);
                    if (responce.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responce);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(responce);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        errorLinstener.onError("");
                    }
                }));
    }

    //查询工单和设备的类型
    public void queryEquipAndOrderType(int id, int type, final BaseModel.OnObjectDataListener<WorkerTypeBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // id and type are forwarded unchanged to getEquipType, and the reply follows the same
        // status-0 branching as updateWorkerReadState.
        track(Network.getVisitorManagementApi()
                .getEquipType(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responce -> {
                    LogTag.d("queryEquipAndOrderType:" + responce);
                    if (responce.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responce);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(responce);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        errorLinstener.onError("");
                    }
                }));
    }

    //查询工单详情
    public void queryOrderDetail(int orderId, final BaseModel.OnObjectDataListener<WorkerDetailBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // This follows the same pattern as updateWorkerReadState. It also logs the whole reply as
        // JSON and, on failure, logs the throwable through LogTag.e before reporting the empty
        // error.
        track(Network.getVisitorManagementApi()
                .getWorkerOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responce -> {
                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(responce));
                    if (responce.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responce);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(responce);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败："+throwable);
                        errorLinstener.onError("");
                    }
                }));
    }
}
