/*
 * Fetches one page of equipment records for a serial and routes the result to one of three
 * optional callbacks. The request runs on the IO scheduler and results arrive on the Android main
 * thread, so the callbacks may touch views. A status of 0 goes to the data listener, any other
 * status goes to the fail listener with the whole response, and a thrown error goes to the error
 * listener.
 */
package com.synefen.smarthome.module.worker.equipmentrecod;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.EquipmentRecodFBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EquipmentRecodModel extends BaseModel<EquipmentRecodPresenter> {
    public void queryEquipmentRecodeList(String serial,
                                         int pageNum, int pageSize,
                              final OnObjectDataListener<EquipmentRecodFBean> onDataLinstener,
                              final OnFailLinstener<BaseResponsceBean> failLinstener,
                              final OnErrorLinstener<String> errorLinstener) {
        // Each call replaces the subscription held in the inherited disposable field.
        disposable = Network.getVisitorManagementApi().getEquipRecodList(serial, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((temp) -> {
                    // Every response is logged as JSON before its status is checked.
                    LogTag.d("queryEquipmentRecodeList:" + GsonUtil.create().toJson(temp));
                    if (temp.getStatus() == 0) {
                        if (onDataLinstener != null) {
                            onDataLinstener.onData(temp);
                        }
                    } else if (failLinstener != null) {
                        failLinstener.onFail(temp);
                    }

                }, throwable -> {
                    // The stack trace and log are written only when an error listener is set, and
                    // that listener receives an empty message rather than the throwable.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败："+throwable);
                        errorLinstener.onError("");
                    }

                });
    }
}
