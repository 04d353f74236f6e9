/*
 * Sends work order requests to the server and hands each result back to the caller through up to
 * three optional listeners. Two methods first pack their arguments into a map and turn it into a
 * request body; the others pass ids or a title straight to the API. Every request is passed to
 * track, runs on the IO scheduler and reports on the main thread. A response with code 0 goes to
 * the data listener, any other code to the fail listener with the whole response, and a thrown
 * error to the error listener with an empty string.
 */
package com.synefen.smarthome.newmodule.workorder;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.OrderListBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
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
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds no fields of its own; each method builds one request and returns at once, with the result
 * arriving later through the listeners.
 */
public class WorkOrderModel extends BaseFragmentModel<WorkOrderPresenter> {


    /**
     * 获取工单列表
     *
     * @param linstener 失败
     * @param linstener1 异常
     */
    public void getWorkerOrderCreateList(String productId, String userId, String maintenanceState,
                                         String type, String orderSource, String current, String limit, String abnormal,int sourceType,
                                         BaseModel.OnObjectDataListener<OrderListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {


        // Each argument is put under its own key even when null, which HashMap accepts; sourceType
        // is boxed to an Integer while the rest are String objects, so current and limit are
        // strings such as "1" and "10" rather than numbers.
        Map<String, Object> map = new HashMap<>();

        map.put("productId", productId);
        map.put("userId", userId);
        map.put("maintenanceState", maintenanceState);
        map.put("type", type);
        map.put("orderSource", orderSource);
        map.put("current", current);
        map.put("limit", limit);
        map.put("abnormal", abnormal);
        map.put("sourceType", sourceType);

        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);

        // Each request joins the shared set held by disposable, so every subscription stays
        // reachable through it. The call runs on the IO scheduler and every listener is invoked on the main
        // thread, so listeners may update views directly.
        track(Network.getVisitorManagementApi().getWorkerOrderCreateList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderListBeanBaseResponse -> {
                    // Writing the response to JSON and reading it back converts whatever type the
                    // API call emits into OrderListBean, and the same string feeds the log line;
                    // Gson drops fields that OrderListBean does not declare.
                    String toJson = GsonUtil.create().toJson(orderListBeanBaseResponse);
                    LogTag.d("queryOrderList:" + toJson);
                    OrderListBean orderListBean = GsonUtil.create().fromJson(toJson, OrderListBean.class);
                    // Only code 0 counts as success; any other code, positive or negative, sends
                    // the whole parsed bean to the fail listener.
                    if (orderListBean.getCode() == 0) {
                        // Each listener is optional: when it is null that outcome is dropped with
                        // no fallback to another listener.
                        if (listener != null) {
                            listener.onData(orderListBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(orderListBean);
                        }
                    }
                }, throwable -> {
                    // The stack trace is printed only when an error listener exists, and that
                    // listener always gets an empty string, so callers cannot read the cause from
                    // it.
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        linstener1.onError("");
                    }
                }));

    }

    /**
     * @param listener       成功（有数据）
     * @param linstener      失败
     * @param linstener1     异常
     */
    public void getSpaceTypeList(String interfaceTitle, BaseModel.OnObjectDataListener<SpaceTypeListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {

        // The title goes to the API as it is, with no body built; the response already arrives
        // typed, so JSON is produced here only for the log line.
        track(Network.getVisitorManagementApi().getSpaceTypeList(interfaceTitle)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(dictTypeListBean -> {
                    LogTag.d("getSpaceTypeList:" + GsonUtil.create().toJson(dictTypeListBean));
                    if (dictTypeListBean.getCode() == 0) {
                        if (listener != null) {
                            listener.onData(dictTypeListBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(dictTypeListBean);
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                }));
    }

    /**
     * 修改维修单已读状态
     */
    public void updateWorkerReadState(int id, BaseModel.OnObjectDataListener<updateWorkerReadStateBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {

        track(Network.getVisitorManagementApi().updateWorkerReadState(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateWorkerReadStateBean -> {
                    // The bean is joined to the log text directly, so the log shows its toString
                    // output rather than JSON.
                    LogTag.d("updateWorkerReadState:" + updateWorkerReadStateBean);
                    if (updateWorkerReadStateBean.getCode() == 0) {
                        if (listener != null) {
                            listener.onData(updateWorkerReadStateBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(updateWorkerReadStateBean);
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        linstener1.onError("");
                    }
                }));

    }

    /**
     * 查询设备类型或工单类型
     */
    public void queryEquipAndOrderType(int type, int asId, BaseModel.OnObjectDataListener<WorkerTypeBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {

        // Wraps the API's getEquipType, passing type and asId in that order; the split into data,
        // fail and error matches the other methods.
        track(Network.getVisitorManagementApi().getEquipType(type, asId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(workerTypeBean -> {
                    LogTag.d("queryEquipAndOrderType:" + workerTypeBean);
                    if (workerTypeBean.getCode() == 0) {
                        if (listener != null) {
                            listener.onData(workerTypeBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(workerTypeBean);
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        linstener1.onError("");
                    }
                }));


    }

    /**
     * 查询详情
     */
    public void queryOrderDetail(int id, BaseModel.OnObjectDataListener<WorkerDetailBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {

        // One order is fetched by id; on code 0 the whole detail bean goes to the data listener
        // unchanged.
        track(Network.getVisitorManagementApi().getWorkerOrderDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(workerDetailBean -> {
                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(workerDetailBean));
                    if (workerDetailBean.getCode() == 0) {
                        if (listener != null) {
                            listener.onData(workerDetailBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(workerDetailBean);
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                }));

    }

    /**
     *  处理维修单
     */
    public void goHandleOrder(List<String> idList, List<String> pointIdList,String orderDesc, BaseModel.OnObjectDataListener<DataIntegerBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {

        // The two id lists are put as List values under ordinaryS and pointS, and empty lists are
        // put as they are; orderDesc is added even when null.
        Map<String,Object> maps = new HashMap<>();
        maps.put("ordinaryS",idList);
        maps.put("pointS",pointIdList);
        maps.put("orderDesc",orderDesc);

        RequestBody body = RequestBodyGenerateUtils.getRequestBody(maps);

        track(Network.getVisitorManagementApi().goHandleOrder(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataIntegerBean -> {
                    // The response is logged as JSON before the code check, so failed calls appear
                    // in the log too.
                    LogTag.d("goHandleOrder:" + GsonUtil.create().toJson(dataIntegerBean));
                    if (dataIntegerBean.getCode() == 0) {
                        if (listener != null) {
                            listener.onData(dataIntegerBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(dataIntegerBean);
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                }));
    }
}
