/*
 * Sends add and update gateway requests. Each method packs its arguments into a map, turns it into
 * an OkHttp RequestBody with RequestBodyGenerateUtils, calls the matching endpoint on the API from
 * Network.getVisitorManagementApi, and subscribes with the network work on the RxJava io scheduler
 * and the callbacks on the Android main thread. Results split three ways: status 0 goes to the
 * data listener, any other status to the fail listener with the response itself, and a thrown
 * error to the error listener with an empty string. A null listener means that outcome is dropped.
 * Each call stores its subscription in the shared disposable field, replacing the previous one.
 */
package com.synefen.smarthome.module.smarthome.gatewayedit;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class GatewayEditModel extends BaseFragmentModel<GatewayEditPresenter> {

    /**
     * The map keys are the request field names; the presenter supplies the gateway's address as
     * gateWayId.
     */
    public void addGateway(String gateWayId,
                           int employeeId,
                           int appId,
                           String gateWayName,
                           BaseModel.OnObjectDataListener<DataIntegerBean> dataListener,
                           BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                           BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        Map<String, Object> map = new HashMap<>();
        map.put("gateWayId", gateWayId);
        map.put("appId", appId);
        map.put("employeeId", employeeId);
        map.put("gateWayName", gateWayName);
        // Request values keep their types in the map, so appId and employeeId are passed as
        // integers and the names as strings.
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);
        disposable = Network.getVisitorManagementApi()
                .addGateway(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataIntegerBean -> {
                    LogTag.d("addGateway:" + GsonUtil.create().toJson(dataIntegerBean));
                    // Status 0 is the only success case here; whether the data value itself means
                    // success is left to the presenter.
                    if (dataIntegerBean.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(dataIntegerBean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(dataIntegerBean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }

    /**
     * The record is identified by the employee-gateway relation id, not by the gateway id, so this
     * call can change only the name.
     */
    public void updateGateway(String employeeGateWayRelationId,
                              int employeeId,
                              String gateWayName,
                              BaseModel.OnObjectDataListener<DataIntegerBean> dataListener,
                              BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                              BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        Map<String, Object> map = new HashMap<>();
        map.put("employeeGateWayRelationId", employeeGateWayRelationId);
        map.put("employeeId", employeeId);
        map.put("gateWayName", gateWayName);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);
        // Same pipeline as addGateway: network on io, results on the main thread, and the
        // subscription stored in disposable.
        disposable = Network.getVisitorManagementApi()
                .updateGateway(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataIntegerBean -> {
                    LogTag.d("updateGateway:" + GsonUtil.create().toJson(dataIntegerBean));
                    // Status 0 is passed on even when its data value is null or zero; the
                    // presenter decides what that means.
                    if (dataIntegerBean.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(dataIntegerBean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(dataIntegerBean);
                        }
                    }
                }, throwable -> {
                    // As in addGateway, errors reach the listener only as an empty string.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
