/*
 * Sends the two network requests behind the work-order history screen: the paged history list, and
 * the equipment and order type lists used as filters. Each request is subscribed on the io
 * scheduler, its result is delivered on the Android main thread, and the subscription is passed to
 * track. A response with status 0 goes to the data listener, any other status goes to the fail
 * listener, and a thrown error goes to the error listener as an empty string. Any listener that is
 * null is skipped.
 */
package com.synefen.smarthome.module.worker.workerhistory;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;
import com.cyviren.lib.Ble.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WorkerHistoryModel extends BaseModel<WorkerHistoryPresenter> {


    /**
     * 查询工单历史列表
     * @param orderSources 查询条件-工单来源
     * @param deviceTypes 查询条件-设备类型
     * @param appId 账号ID
     * @param employeeId 员工ID,查询谁的工单
     * @param pageSize  分页大小
     * @param pageNum   当前页码
     * @param maintenanceTypes  查询条件-服务类型
     * @param onObjectDataListener     回调
     */
    public void queryWorkerHistoryList(List<Integer> orderSources,
                                        List<Integer> deviceTypes,
                                        int appId,
                                        int employeeId,
                                        int pageSize,
                                        int pageNum,
                                        List<Integer> maintenanceTypes,
                                        OnObjectDataListener<WorkerListBean> onObjectDataListener,
                                        OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                        OnErrorLinstener<String> onErrorLinstener) {
        // A raw map becomes the request body, and appId, employeeId, pageSize and pageNum are put
        // into it on every call.
        Map map = new HashMap();
        map.put("appId", appId);
        map.put("employeeId", employeeId);
        // A filter list that arrayIsEmtry reports as empty is left out of the body instead of
        // being sent.
        if(!AppCommonUtils.arrayIsEmtry(orderSources)){
            map.put("orderSources", orderSources);
        }
        if(!AppCommonUtils.arrayIsEmtry(deviceTypes)){
            map.put("deviceTypes", deviceTypes);
        }
        if(!AppCommonUtils.arrayIsEmtry(maintenanceTypes)){
            map.put("maintenanceTypes", maintenanceTypes);
        }
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);
        // Both queries join the shared set held by the disposable field, so it refers to every
        // started request.
        track(Network.getVisitorManagementApi().getWorkerHistoryList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Logs the whole response after serializing it with Gson.
                    LogTag.d("queryWorkerHistoryList:" + GsonUtil.create().toJson(bean));
                    // Status 0 counts as success. For any other status the whole response bean is
                    // passed to onFail, so the caller gets the full response in both cases.
                    if(bean.getStatus() == 0){
                        if(onObjectDataListener != null){
                            onObjectDataListener.onData(bean);
                        }
                    }else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }

                },e -> {
                    // The stack trace and log line are written only when an error listener is
                    // present, and that listener gets an empty string instead of the exception.
                    if (onErrorLinstener != null) {
                        e.printStackTrace();
                        LogUtils.e("请求失败：" + e);
                        onErrorLinstener.onError("");
                    }
                }));
    }

    /**
     * 获取设备类型列表
     * @param appId 账号ID
     * @param employeeId 员工ID
     */
    public void queryEquipAndOrderType(int appId,
                                       int employeeId,
                                       OnObjectDataListener<WorkerTypeBean> onObjectDataListener,
                                       OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                       OnErrorLinstener<String> onErrorLinstener){
        // Unlike the list query, appId and employeeId go straight into the API call instead of a
        // request body, and the response is logged through LogUtils instead of LogTag.
        track(Network.getVisitorManagementApi().getEquipType(appId, employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogUtils.d("queryEquipAndOrderType:" + GsonUtil.create().toJson(bean));
                    if(bean.getStatus() == 0){
                        if(onObjectDataListener != null){
                            onObjectDataListener.onData(bean);
                        }
                    }else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }

                },e -> {
                    if (onErrorLinstener != null) {
                        e.printStackTrace();
                        LogUtils.e("请求失败：" + e);
                        onErrorLinstener.onError("");
                    }
                }));
    }
}
