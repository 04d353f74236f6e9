/*
 * Wraps the two network calls behind the smart switch screen: fetching a device's detail by id and
 * sending a control command. Both run the request on an io thread, deliver on the Android main
 * thread, and route the result to one of three optional listeners: a body with status 0 goes to
 * the data listener, any other status to the fail listener, and a thrown error to the error
 * listener with an empty message. Each call stores its subscription in the inherited disposable,
 * replacing whatever the previous call stored there.
 */
package com.synefen.smarthome.module.smarthome.smartequip.smartswitch;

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

public class SmartSwitchModel extends BaseFragmentModel<SmartSwitchPresenter> {

    /**
     * 获取设备详情
     *
     * @param deviceInfoId 设备id
     */
    public void selectDeviceDatailInfo(String deviceInfoId,
                                       BaseModel.OnObjectDataListener<EquipmentGatewayDetailBean> objectDataListener,
                                       BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                       BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Assigning here keeps only this latest subscription reachable through disposable.
        disposable = Network.getVisitorManagementApi()
                .selectDeviceDatailInfo(deviceInfoId)
                .subscribeOn(Schedulers.io())//网络请求在io线程
                .observeOn(AndroidSchedulers.mainThread())//ui线程
                .subscribe(bean -> {
                    LogTag.d("selectDeviceDatailInfo:" + GsonUtil.create().toJson(bean));
                    // Status 0 is the only success value; the whole response bean goes to the
                    // listener, which unpacks the data itself.
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // Logging happens only when an error listener is supplied; with null the
                    // failure is dropped, and the listener receives an empty string rather than
                    // the throwable's message.
                    if (errorLinstener != null){
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }
    /**
     * 设备开关
     * @param deviceInfoId 设备id
     * @param ep 路由
     * @param st 状态值
     */
    public void portDeviceControl(String deviceInfoId,int ep,SceneDetailBean.DataBean.DeviceActionListBean.StBean st,BaseModel.OnObjectDataListener<DataIntegerBean> objectDataListener,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                  BaseModel.OnErrorLinstener<String> errorLinstener){
        // The body is built from a map with keys deviceId, ep and st, where st is the state object
        // exactly as passed, then turned into a request body by RequestBodyGenerateUtils.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceId", deviceInfoId);
        paramMap.put("ep", ep);
        paramMap.put("st", st);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(paramMap);
        // Same threading and listener routing as the detail request; the presenter does not read
        // this DataIntegerBean and refetches the detail instead.
        disposable = Network.getVisitorManagementApi()
                .portDeviceControl(requestBody)
                .subscribeOn(Schedulers.io())//网络请求在io线程
                .observeOn(AndroidSchedulers.mainThread())//ui线程
                .subscribe(bean -> {
                    LogTag.d("portDeviceControl:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null){
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }
}
