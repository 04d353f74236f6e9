/*
 * Requests the room list for a gateway and an employee over the network. The call runs on an IO
 * thread and results arrive on the main thread. A response with status 0 goes to the data
 * listener, any other status to the fail listener, and a thrown error to the error listener with
 * an empty message. Any listener may be null and is then skipped. The subscription is stored in
 * the inherited disposable field, so each new request replaces the reference to the previous one.
 */
package com.synefen.smarthome.module.smarthome.myhome;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 数据提供者，Model层
 */
public class MyHomeModel extends BaseFragmentModel<MyHomePresenter> {

    public void selectRoomList(String GateWayID,
                               int employeeId,
                               BaseModel.OnObjectDataListener<SmartHomeBean> dataBeanOnObjectDataListener,
                               BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                               BaseModel.OnErrorLinstener<String> errorLinstener) {
        disposable = Network.getVisitorManagementApi().selectRoomList(GateWayID, employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(smartHomeBean -> {
                    LogTag.d("selectRoomList:" + GsonUtil.create().toJson(smartHomeBean));
                    // Status 0 is the only success value; every other status, including a response
                    // whose data is empty, is routed as a failure.
                    if (smartHomeBean.getStatus() == 0) {
                        if (dataBeanOnObjectDataListener != null) {
                            dataBeanOnObjectDataListener.onData(smartHomeBean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(smartHomeBean);
                        }
                    }
                }, throwable -> {
                    // The stack trace and log are written only when an error listener was
                    // supplied.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

}
