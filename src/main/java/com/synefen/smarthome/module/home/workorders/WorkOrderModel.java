/*
 * Sends the network calls for the work-order screen: the paged order list, equipment and order
 * types, and a single order's detail. Each request is subscribed on the io scheduler and its
 * result is delivered on the Android main thread. A response with status 0 goes to the data
 * listener, any other status goes to the fail listener, and a thrown error goes to the error
 * listener with an empty message. Every listener may be null, in which case that outcome is
 * dropped.
 */
package com.synefen.smarthome.module.home.workorders;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.responcebean.WorkerDetailBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class WorkOrderModel extends BaseFragmentModel<WorkOrderPresenter> {

    /**
     * Builds a JSON-style parameter map from the filters and paging values; string filters are put
     * in even when null.
     */
    public void queryOrderList(String MaintenanceType, String TaskType, int AppID, Integer EmployeeID, String EquipType, int Count, int PageIndex, int OrderColumn, BaseModel.OnObjectDataListener<WorkerListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {

        Map<String, Object> params = new HashMap<>();
        params.put("type",TaskType);
        params.put("appId",AppID);
        // employeeId is sent only when an EmployeeID is given; with null the key is left out
        // entirely.
        if(null!= EmployeeID){
            params.put("employeeId",EmployeeID);
        }

        params.put("deviceType",EquipType);
        params.put("pageSize",Count);
        params.put("pageNum",PageIndex);
        params.put("orderBy",OrderColumn);
        params.put("maintenanceType",MaintenanceType);

        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(params);
        // Each call joins the shared set held by disposable, so every request is held.
        track(Network.getVisitorManagementApi()
                .getWorkerOrderList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    // The response is serialized and parsed again as WorkerListBean; this only
                    // works when the response JSON matches that class's fields.
                    String toJson= GsonUtil.create().toJson(bean);
                    LogTag.d("queryOrderList:" + toJson);
                    WorkerListBean workerListBean =
                            GsonUtil.create().fromJson(toJson,WorkerListBean.class);
                    // Status 0 means success; any other value is passed to the fail listener as
                    // the parsed bean.
                    if (workerListBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(workerListBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(workerListBean);
                        }
                    }

                }, throwable -> {
                    // The stack trace is printed only when an error listener exists; with a null
                    // listener the error goes unseen.
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        linstener1.onError("");
                    }
                }));
    }

    /**
     * currPageNum and maintenanceType are passed straight to the API call without any map or
     * request body.
     */
    public void queryEquipAndOrderType(int currPageNum, int maintenanceType, BaseModel.OnObjectDataListener<WorkerTypeBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {

        track(Network.getVisitorManagementApi()
                .getEquipType(currPageNum,maintenanceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    // Logging here relies on the bean's toString rather than on Gson.
                    LogTag.d("queryEquipAndOrderType:" + bean );
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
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
     * Fetches one order by id; success and failure are handled the same way as in the other two
     * queries.
     */
    public void queryOrderDetail(int orderId, BaseModel.OnObjectDataListener<WorkerDetailBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {

        track(Network.getVisitorManagementApi()
                .getWorkerOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }

                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        // Unlike the other queries, this one also logs the error at error level
                        // before reporting it.
                        LogTag.e("请求失败："+throwable);
                        linstener1.onError("");
                    }
                }));
    }
}
