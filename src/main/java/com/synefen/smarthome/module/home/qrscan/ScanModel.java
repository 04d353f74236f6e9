/*
 * Network layer for the scan screen. Each method makes one RxJava API call on the io scheduler,
 * delivers the result on the main thread, and routes the outcome to one of three optional
 * callbacks. A response with status 0 goes to the data listener, any other status goes to the fail
 * listener with the whole bean, and an error goes to the error listener with an empty message.
 * Each subscription is stored in the inherited disposable field, so a later call overwrites the
 * reference to an earlier one.
 */
package com.synefen.smarthome.module.home.qrscan;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.DeviceInfoBean;
import com.synefen.smarthome.bean.responcebean.QueryWorkerBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScanModel extends BaseModel<ScanPresenter> {


    public void startQR(String area, String equipment, OnObjectDataListener<DeviceInfoBean.DeviceBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1) {

        disposable = Network.getVisitorManagementApi().getDeviceInfomation(area, equipment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    // The response is serialized to JSON and parsed back as DeviceInfoBean, which
                    // both logs the raw body and gives a typed view of it.
                    String s = GsonUtil.create().toJson(object);
                    LogTag.d("startQR:" + s);
                    DeviceInfoBean deviceInfoBean = GsonUtil.create().fromJson(s, DeviceInfoBean.class);
                    if (deviceInfoBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(deviceInfoBean.getData());
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(deviceInfoBean);
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        linstener1.onError("");
                    }
                });
    }

    /**
     * taskType 0 verifies an area, any other value verifies a piece of equipment.
     */
    public void workerGetEquip(int taskType, String id, String workerID, OnObjectDataListener<QueryWorkerBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1) {
        Observable<QueryWorkerBean> bel;
        if (taskType == 0) {
            // Both endpoints take the scanned id and the worker id as a string, and both answer
            // with a QueryWorkerBean.
            bel = Network.getVisitorManagementApi().workerGetArea(id, workerID);
        } else {
            bel = Network.getVisitorManagementApi().workerGetEquip(id, workerID);
        }
        disposable = bel.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    String s = GsonUtil.create().toJson(object);
                    LogTag.d(taskType + "--->workerGetEquip:" + s);
                    QueryWorkerBean scanRepairListBean = GsonUtil.create().fromJson(s, QueryWorkerBean.class);
                    if (scanRepairListBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(scanRepairListBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(scanRepairListBean);
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        linstener1.onError("");
                    }
                });

    }
}
