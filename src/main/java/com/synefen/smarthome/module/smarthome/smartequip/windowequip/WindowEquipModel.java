/*
 * Requests a device's detail from the network API on an IO thread and delivers the outcome on the
 * Android main thread through one of three optional callbacks. A response with status 0 goes to
 * the data listener, any other status goes to the fail listener with the whole response, and a
 * thrown error goes to the error listener with an empty message. The subscription is stored in the
 * inherited disposable field.
 */
package com.synefen.smarthome.module.smarthome.smartequip.windowequip;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络层
 */
public class WindowEquipModel extends BaseFragmentModel<WindowEquipPresenter> {

    public void selectDeviceDatailInfo(String deviceInfoId, final BaseModel.OnObjectDataListener<EquipmentGatewayDetailBean> onDatasListener,
                                       BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        disposable = Network.getVisitorManagementApi()
                .selectDeviceDatailInfo(deviceInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Every response is logged as JSON before it is dispatched, whatever its
                    // status.
                    LogTag.d("selectDeviceDatailInfo:" + GsonUtil.create().toJson(result));
                    if (result.getStatus() == 0) {
                        if (onDatasListener != null) {
                            onDatasListener.onData(result);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(result);
                        }
                    }
                }, throwable -> {
                    // The stack trace and error log are written only when an error listener was
                    // supplied.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
