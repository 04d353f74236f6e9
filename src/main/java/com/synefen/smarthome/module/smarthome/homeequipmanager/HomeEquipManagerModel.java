/*
 * Wraps two room requests: listing a gateway's devices for a room, and saving a room's name and
 * device ids. Both requests run on the io scheduler and report back on the Android main thread.
 * Status 0 goes to the data listener, any other status goes to the fail listener, and a thrown
 * error goes to the error listener. Both calls store their subscription in the one disposable
 * field, so starting one replaces the reference to the other.
 */
package com.synefen.smarthome.module.smarthome.homeequipmanager;

import android.text.TextUtils;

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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HomeEquipManagerModel extends BaseFragmentModel<HomeEquipManagerPresenter> {


    /**
     * Passes both ids to the API call without checking them.
     */
    public  void selectBindDeviceList(String roomId, String gateWayId, BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener, BaseModel.OnErrorLinstener<String> errorError){

        disposable = Network.getVisitorManagementApi()
                .selectBindDeviceList(roomId,gateWayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GatewayCheckEquipListBean>() {
                    @Override
                    public void accept(GatewayCheckEquipListBean bean) throws Exception {
                        LogTag.d("selectBindDeviceList:"+ GsonUtil.create().toJson(bean));
                        if (bean.getStatus() == 0) {
                            if (onDataListener != null) {
                                onDataListener.onData(bean);
                            }
                        } else {
                            if (onFailListener != null) {
                                onFailListener.onFail(bean);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Nothing is printed or logged when no error listener is given. The
                        // listener receives an empty string, not the throwable.
                        if (errorError != null) {
                            throwable.printStackTrace();
                            LogTag.e("请求失败："+throwable);
                            errorError.onError("");
                        }
                    }
                });
    }
    /**
     * Builds the request as a map converted by RequestBodyGenerateUtils. roomId is added only when
     * it is non-empty, so a null or empty id leaves that key out. roomName, employeeId, gateWayId
     * and deviceInfoIds are always put into the map, even when null.
     */
    public  void addDeviceToRoom(String roomId,int employeeId, String roomName, String gateWayId, List<String> deviceInfoIds, BaseModel.OnObjectDataListener<DataIntegerBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener, BaseModel.OnErrorLinstener<String> errorError){
        Map<String,Object> requestMap = new HashMap<>();
        if (!TextUtils.isEmpty(roomId)) {
            requestMap.put("roomId", roomId);
        }
        requestMap.put("roomName",roomName);
        requestMap.put("employeeId",employeeId);
        requestMap.put("gateWayId",gateWayId);
        requestMap.put("deviceInfoIds",deviceInfoIds);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(requestMap);

        disposable = Network.getVisitorManagementApi()
                .addDeviceToRoom(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DataIntegerBean>() {
                    @Override
                    public void accept(DataIntegerBean bean) throws Exception {
                        LogTag.d("updateGateway:"+ GsonUtil.create().toJson(bean));
                        // Routing matches selectBindDeviceList: status 0 is success, and anything
                        // else is reported to the fail listener with the response bean.
                        if (bean.getStatus() == 0) {
                            if (onDataListener != null) {
                                onDataListener.onData(bean);
                            }
                        } else {
                            if (onFailListener != null) {
                                onFailListener.onFail(bean);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (errorError != null) {
                            throwable.printStackTrace();
                            LogTag.e("请求失败："+throwable);
                            errorError.onError("");
                        }
                    }
                });


    }



}
