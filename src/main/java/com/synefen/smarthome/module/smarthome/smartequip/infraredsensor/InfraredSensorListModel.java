/*
 * Performs the two network calls behind the infrared list screen: fetching a device's infrared
 * entries and sending one entry's control command. Both run the request on the IO scheduler,
 * deliver on the Android main thread and store the subscription in the inherited disposable field,
 * which the next call overwrites. A response status of 0 goes to the data listener, any other
 * status to the fail listener, and a thrown error to the error listener with an empty message.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.bean.responcebean.InfraredListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class InfraredSensorListModel extends BaseFragmentModel<InfraredSensorListPresenter> {

    /**
     * 获取红外列表
     *
     * @param deviceInfoId
     * @param onDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void getInfrafdedList(String deviceInfoId,
                                 BaseModel.OnObjectDataListener<InfraredListBean> onDataListener,
                                 BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                 BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The device info id is sent as-is to the list endpoint; the response is logged as JSON
        // before it is examined.
        disposable=Network.getVisitorManagementApi().getInfrafdedList(deviceInfoId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogTag.d("getInfrafdedList:" + GsonUtil.create().toJson(result));
                    if (result.getStatus()==0){
                        if (onDataListener != null) {
                            onDataListener.onData(result);
                        }
                    }else {
                        // For the list call a failed status also shows the server message as a
                        // toast, before the fail listener runs.
                        ToastUtil.showShort(result.getMessage());
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(result);
                        }
                    }
                }, e -> {
                    // The stack trace and log are written only when an error listener was given;
                    // without one the failure leaves no trace.
                    if (onErrorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        onErrorLinstener.onError("");
                    }
                });
    }

    /**
     * 红外控制  inleCodeLibId
     * @param inleCodeLibId
     * @param deviceInfoId
     * @param onDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void getInfrafdedControl(String inleCodeLibId,String deviceInfoId,
            BaseModel.OnObjectDataListener<DataStringBean> onDataListener,
            BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                 BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The control request is a body built from a map with two keys, the entry's code library
        // id and the device info id.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("inleCodeLibId", inleCodeLibId);// 红外id
        paramsMap.put("deviceInfoId", deviceInfoId);// 设备id
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(paramsMap);
        disposable=Network.getVisitorManagementApi().getInfrafdedControl(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogTag.d("getInfrafdedControl:" + GsonUtil.create().toJson(result));
                    if (result.getStatus()==0){
                        if (onDataListener != null) {
                            onDataListener.onData(result);
                        }
                    }else {
                        // Unlike the list call, a failed control status shows no toast here; the
                        // fail listener decides what to display.
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(result);
                        }
                    }
                }, e -> {
                    if (onErrorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
