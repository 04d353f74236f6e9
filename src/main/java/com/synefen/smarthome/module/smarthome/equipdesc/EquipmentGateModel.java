/*
 * Wraps three gateway-device requests: load the details, delete, and rename. Each request runs on
 * the RxJava io scheduler and delivers its result on the Android main thread. A response with
 * status 0 goes to the data listener, any other status goes to the fail listener, and a thrown
 * error goes to the error listener with an empty message. Each call stores its subscription in the
 * shared disposable field from the base model, so a later call replaces the reference held for an
 * earlier one.
 */
package com.synefen.smarthome.module.smarthome.equipdesc;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class EquipmentGateModel extends BaseFragmentModel<EquipmentGatePresenter> {


    /**
     * The device id is passed straight to the API call as a single argument.
     */
    public void selectDeviceInfo(String deviceInfoId,
                                 final BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> objectDataListener,
                                 final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                 final BaseModel.OnErrorLinstener<String> onErrorLinstener
    ) {

        disposable = Network.getVisitorManagementApi().selectDeviceInfo(deviceInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The whole response is serialised with Gson only for the debug log.
                    LogTag.d("selectDeviceDatailInfo:" + GsonUtil.create().toJson(bean));
                    // Only status 0 counts as success. Any other value goes to the fail listener,
                    // for example status 1 goes to onFail. If the chosen listener is null, the
                    // response is dropped.
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else if (failLinstener != null) {
                        failLinstener.onFail(bean);
                    }

                }, throwable -> {
                    // The stack trace and log are written only when an error listener exists; with
                    // a null listener the error is not reported anywhere.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The listener always receives an empty string, so callers cannot rely on
                        // the message text.
                        onErrorLinstener.onError("");
                    }
                });
    }

    /**
     * Same status routing as selectDeviceInfo. The response carries an integer in its data, which
     * the presenter reads as a count.
     */
    public void deleteTargetDevice(String deviceInfoId,
                                   final BaseModel.OnObjectDataListener<DataIntegerBean> objectDataListener,
                                   final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                   final BaseModel.OnErrorLinstener<String> onErrorLinstener
    ) {

        disposable = Network.getVisitorManagementApi().deleteTargetDevice(deviceInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("deleteTargetGateway:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else if (failLinstener != null) {
                        failLinstener.onFail(bean);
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
     * Unlike the other two calls, the arguments are sent as a request body and not as a single
     * parameter.
     */
    public void updateDeviceName(String deviceInfoId,String deviceName,
                                 final BaseModel.OnObjectDataListener<DataIntegerBean> objectDataListener,
                                 final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                 final BaseModel.OnErrorLinstener<String> onErrorLinstener
    ) {

        // Both values go into the map under the keys deviceInfoId and deviceName, which
        // RequestBodyGenerateUtils turns into the request body.
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceInfoId", deviceInfoId);
        map.put("deviceName", deviceName);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);

        disposable = Network.getVisitorManagementApi().updateDeviceName(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("updateDeviceName:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else if (failLinstener != null) {
                        failLinstener.onFail(bean);
                    }

                }, throwable -> {
                    // Same error handling as the other calls: log only when a listener exists,
                    // then report an empty message.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }



}
