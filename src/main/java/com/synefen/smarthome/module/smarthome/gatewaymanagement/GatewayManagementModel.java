/*
 * Sends the two gateway requests through Network.getVisitorManagementApi(). Each runs on an io
 * thread and delivers its result on the main thread. Every response is logged as JSON and routed
 * by status: 0 goes to the success callback, any other value goes to the fail callback with the
 * whole response. A transport or parsing error goes to the error callback with an empty string.
 * Any callback may be null, in which case it is skipped.
 */
package com.synefen.smarthome.module.smarthome.gatewaymanagement;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.GatewayListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GatewayManagementModel extends BaseFragmentModel<GatewayManagementPresenter> {

    public void getGatewayListAll(int employeeId, BaseModel.OnObjectDataListener<GatewayListBean> successCall,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> failCall,
                                  BaseModel.OnErrorLinstener<String> errorCall) {
        // Each call joins the shared set held by disposable, so disposing it ends every request.
        track(Network.getVisitorManagementApi().getGatewayListAll(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respose -> {
                    LogTag.d("getGatewayListAll:" + GsonUtil.create().toJson(respose));
                    // Status 0 counts as success; the callback receives the whole response, and
                    // the presenter reads its data.
                    if (respose.getStatus() == 0) {
                        if (successCall != null) {
                            successCall.onData(respose);
                        }
                    } else {
                        if (failCall != null) {
                            failCall.onFail(respose);
                        }
                    }
                }, error -> {
                    // The stack trace and the error log are written only when an error callback
                    // was given.
                    if (errorCall != null) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        errorCall.onError("");
                    }
                }));
    }

    /**
     * Deletes one employee-gateway relation by its id. The response data is an integer, which the
     * presenter checks to decide whether the delete took effect.
     */
    public void deleteTargetGateway(String relationId, BaseModel.OnObjectDataListener<DataIntegerBean> successCall,
                                    BaseModel.OnFailLinstener<BaseResponsceBean> failCall,
                                    BaseModel.OnErrorLinstener<String> errorCall) {
        track(Network.getVisitorManagementApi().deleteTargetGateway(relationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respose -> {
                    LogTag.d("deleteTargetGateway:" + GsonUtil.create().toJson(respose));
                    if (respose.getStatus() == 0) {
                        if (successCall != null) {
                            successCall.onData(respose);
                        }
                    } else {
                        if (failCall != null) {
                            failCall.onFail(respose);
                        }
                    }
                }, error -> {
                    if (errorCall != null) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        errorCall.onError("");
                    }
                }));
    }
}
