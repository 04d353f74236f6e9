/*
 * Requests one page of handled work-order info from the network API on an IO thread and delivers
 * the outcome on the Android main thread. Each response reaches at most one of three optional
 * listeners: data when the status is 0, fail for any other status, and error when the request
 * itself fails. The subscription is stored in the inherited disposable field.
 */
package com.synefen.smarthome.module.home.projectoverview.emploeeworker;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.HandleInfoListBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: 人员工单
 */
public class EmploeeWorkerModel extends BaseFragmentModel<EmploeeWorkerPresenter> {

    public EmploeeWorkerModel() {
    }

    /**
     * 获取处理工单信息
     */
    public void gethandleOrderInfo(int size, int current, int appID, BaseModel.OnObjectDataListener<HandleInfoListBean> onDataListener,
                                   BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The API call takes appID, current, size, which is a different order from this method's
        // size, current parameters.
        disposable = Network.getVisitorManagementApi()
                .gethandleOrderInfo(appID, current, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            LogTag.d("gethandleOrderInfo:" + bean);
                            if (bean.getStatus() == 0) {
                                if (onDataListener != null) {
                                    onDataListener.onData(bean);
                                }
                            } else {
                                if (onFailLinstener != null) {
                                    onFailLinstener.onFail(bean);
                                }
                            }
                        },
                        error -> {
                            // The error listener receives an empty message and the cause is only
                            // logged. Nothing is logged when no listener is set.
                            if (onErrorLinstener != null) {
                                LogTag.e(error.getMessage());
                                onErrorLinstener.onError("");
                            }
                        });
    }

}
