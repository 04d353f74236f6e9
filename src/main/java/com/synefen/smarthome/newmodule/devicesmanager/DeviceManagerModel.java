/*
 * Requests device-ledger data for the device manager presenter: a paged device list, the space
 * list and the device-type list. Each method starts an RxJava call from
 * Network.getVisitorManagementApi() on the io scheduler, observes it on the Android main thread
 * and passes the subscription to the inherited track method. Replies with code 0 go to the data
 * listener, and other codes go to the fail listener with the whole response. Thrown errors go to
 * the error listener with an empty string. Any listener may be null, and its outcome is then
 * ignored.
 */
package com.synefen.smarthome.newmodule.devicesmanager;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DevicesManagerBean;
import com.synefen.smarthome.bean.responcebean.DevicesTypeListStringBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceManagerModel extends BaseFragmentModel<DeviceManagerPresenter> {

    /**
     * 设备台账分页列表
     */
    public void getDevicesManager(String buildingId, String spaceId, String productId, int pageNum, int pageSize,
                                  BaseModel.OnObjectDataListener<DevicesManagerBean> onDataListener,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                  BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The body is built from these five entries. pageNum is sent under "current" and pageSize
        // under "limit", so page 2 of size 10 becomes current=2, limit=10. Null ids are still put
        // in, because HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("buildingId", buildingId);
        map.put("spaceId", spaceId);
        map.put("productId", productId);
        map.put("current", pageNum);
        map.put("limit", pageSize);

        // RequestBodyGenerateUtils turns the map into the OkHttp RequestBody passed to
        // getDevicesManager.
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);
        // disposable holds the shared set of subscriptions, so after two requests started back to
        // back disposing it ends both.
        track(Network.getVisitorManagementApi().getDevicesManager(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    LogTag.d("deviceListForApp:" + GsonUtil.create().toJson(bean));
                    // Only code 0 counts as success. A reply with code 1 goes to onFail even if it
                    // carries data.
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // printStackTrace and the error log run only when an error listener is set, so
                    // with no listener the failure leaves no trace here.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                }));
    }


    /**
     * 获取空间列表
     */
    public void getSpace(String buildStrId, BaseModel.OnObjectDataListener<SpaceListBean> onDataListener,
                         BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                         BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Unlike getDevicesManager, this request passes the building id directly rather than a
        // request body.
        track(Network.getVisitorManagementApi().getSpace(buildStrId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    LogTag.d("getSpace:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                }));
    }


    /**
     * 获取设备类型列表
     */
    public void getDeviceAccount(String buildStrId, BaseModel.OnObjectDataListener<DevicesTypeListStringBean> onDataListener,
                                 BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                 BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Same flow as getSpace, with a DevicesTypeListStringBean response.
        track(Network.getVisitorManagementApi().getDeviceAccount(buildStrId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    LogTag.d("getDeviceAccount:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                }));
    }


}
