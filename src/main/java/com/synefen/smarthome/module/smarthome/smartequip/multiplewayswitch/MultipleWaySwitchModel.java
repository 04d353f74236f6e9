/*
 * Runs the two network calls the multi-way switch screen needs: fetching device detail and sending
 * a channel control command. Each call subscribes on an IO thread and delivers on the main thread.
 * A response with status 0 goes to onData, any other status to onFail, and a thrown error to
 * onError with an empty message. Any callback may be null and is then skipped.
 */
package com.synefen.smarthome.module.smarthome.smartequip.multiplewayswitch;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.bean.responcebean.SceneDetailBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Title: MultipleWaySwitchModel
 */
public class MultipleWaySwitchModel extends BaseFragmentModel<MultipleWaySwitchPresenter> {


    /**
     * 根据设备id,查询设备详细信息
     *
     * @param deviceId 设备id
     */
    public void selectDeviceDatailInfo(String deviceId, BaseModel.OnObjectDataListener<EquipmentGatewayDetailBean> onData,
                                       BaseModel.OnFailLinstener<BaseResponsceBean> onFail,
                                       BaseModel.OnErrorLinstener<String> onError) {

        // Stores the subscription in the shared disposable field, so a later call replaces the
        // reference held from an earlier one.
        disposable = Network.getVisitorManagementApi().selectDeviceDatailInfo(deviceId)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Logs the whole response as JSON before the status is checked.
                    LogTag.d("selectDeviceDatailInfo:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onData != null) {
                            onData.onData(bean);
                        }
                    } else {
                        if (onFail != null) {
                            onFail.onFail(bean);
                        }
                    }

                }, throwable -> {
                    // With no error listener the failure is neither logged nor reported.
                    if (onError != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onError.onError("");
                    }
                });
    }


    /**
     * 设备控制
     *
     * @param deviceId    设备id
     * @param ep          路数
     */
    public void portDeviceControl(String deviceId, int ep, SceneDetailBean.DataBean.DeviceActionListBean.StBean stBean,
                                  BaseModel.OnObjectDataListener<DataIntegerBean> onData,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> onFail,
                                  BaseModel.OnErrorLinstener<String> onError) {

        // Request body fields are the device id, the channel number and the target state object,
        // serialized together into one body.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("ep", ep);
        params.put("st", stBean);

        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(params);

        // Same field as the detail query, so only the most recent request's subscription is kept.
        disposable = Network.getVisitorManagementApi().portDeviceControl(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("portDeviceControl:" + GsonUtil.create().toJson(bean));
                    // Status 0 reports acceptance; the presenter then re-queries the detail to see
                    // the new state.
                    if (bean.getStatus() == 0) {
                        if (onData != null) {
                            onData.onData(bean);
                        }
                    } else {
                        if (onFail != null) {
                            onFail.onFail(bean);
                        }
                    }

                }, throwable -> {
                    if (onError != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onError.onError("");
                    }
                });
    }


}
