/*
 * Requests the maintenance detail for an employee and task date over the network and passes the
 * outcome to one of three callbacks. The request runs on an IO thread and the callbacks run on the
 * Android main thread. The subscription is stored in the inherited disposable field.
 */
package com.synefen.smarthome.module.worker.maintenanceplan;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.MaintainBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.net.Network;
import com.cyviren.lib.Ble.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MaintenancePlanModel extends BaseModel<MaintenancePlanPresenter> {

    public void getMaintainDetail(int EmployeeId, String TaskDate,
                         OnObjectDataListener<MaintainBean> onDataListener,
                         OnFailLinstener<BaseResponsceBean> onFailListener,
                         OnErrorLinstener<String> onErrorLinstener) {


        disposable = Network.getVisitorManagementApi()
                .getMaintainDetail(EmployeeId, TaskDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tMaintainBean -> {
                    LogUtils.d("getMaintainDetail:" + GsonUtil.create().toJson(tMaintainBean));
                    if (tMaintainBean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(tMaintainBean);
                        }
                    } else {
                        if (onFailListener != null) {
                            onFailListener.onFail(tMaintainBean);
                        }
                    }
                }, throwable -> {
                    // An error raised by the stream is logged and reported with an empty message,
                    // but only when an error listener was supplied. Otherwise nothing is logged.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogUtils.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");

                    }
                });


    }



}
