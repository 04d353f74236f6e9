/*
 * Fetches one page of the application's device error list and routes the reply to one of three
 * callbacks. The request runs on the RxJava io scheduler and results arrive on the Android main
 * thread, so callbacks may touch views. The subscription is kept in the inherited disposable
 * field.
 */
package com.synefen.smarthome.module.home.projectoverview.equiperror;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.AppDeviceErrorListBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EquipErrorModel extends BaseFragmentModel<EquipErrorPresenter> {
    /**
     * 获取设备异常列表
     */
    public void getapplicationIdDeviceList(int pageSize, int pageNum, int applicationId,
                                           BaseModel.OnObjectDataListener<AppDeviceErrorListBean> listener,
                                           BaseModel.OnFailLinstener<BaseResponsceBean> failListener,
                                           BaseModel.OnErrorLinstener<String> logicFailListener) {
        // The API takes its arguments in the order application id, page number, page size, unlike
        // this method's parameters.
        disposable =
                Network.getVisitorManagementApi().getapplicationIdDeviceList(applicationId, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            LogTag.d("getapplicationIdDeviceList:" + response);
                            // Status 0 counts as success; any other status goes whole to the fail
                            // listener. A null listener is skipped.
                            if (response.getStatus() == 0) {
                                if (listener != null)
                                    listener.onData(response);
                            } else {
                                if (failListener != null)
                                    failListener.onFail(response);
                            }
                        }, e -> {
                            // A thrown error is logged only when an error listener exists, and
                            // that listener always gets an empty message.
                            if (logicFailListener != null) {
                                LogTag.e(e.getMessage());
                                logicFailListener.onError("");
                            }
                        });
    }
}
