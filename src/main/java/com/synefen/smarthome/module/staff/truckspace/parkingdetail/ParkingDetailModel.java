/*
 * Sends a parking space application for the current lot. The method copies the form bean's fields
 * and the given lot and type into a parameter map, adds times of day to bare dates, and posts the
 * result through the visitor management API. The request runs on an IO thread and the answer
 * arrives on the main thread. A status of 0 goes to the data listener, any other status goes to
 * the fail listener, and a thrown error goes to the error listener.
 */
package com.synefen.smarthome.module.staff.truckspace.parkingdetail;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.model.VisitorParkingInputBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ParkingDetailModel extends BaseFragmentModel<ParkingDetailPresenter> {

    /**
     * 提交车位申请。type 0 访客车位，1 固定车位；parkingLot 是当前停车场
     */
    public void getSubmitApply(VisitorParkingInputBean parkingBean, int parkingLot, int type,
                               BaseModel.OnObjectDataListener<DataIntegerBean> onObjectDataListener,
                               BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                               BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The form picks whole days ("yyyy-MM-dd"); the list reads "yyyy-MM-dd HH:mm:ss", so the
        // span runs from the start of the first day to the end of the last.
        String startTime = parkingBean.getStartTime1();
        String endTime = parkingBean.getEndTime1();
        // Only a 10-character value gets a time appended. A null value, or one that already
        // carries a time, is sent unchanged.
        if (startTime != null && startTime.length() == 10) {
            startTime += " 00:00:00";
        }
        if (endTime != null && endTime.length() == 10) {
            endTime += " 23:59:59";
        }
        // The keys are the request's field names. Values come straight from the bean, so a blank
        // form field is sent as null.
        Map<String, Object> params = new HashMap<>();
        params.put("parkingLot", parkingLot);
        params.put("type", type);
        params.put("receiverName", parkingBean.getReceiverName1());
        params.put("receiverPhone", parkingBean.getReceiverPhone1());
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("visitorLiaisons", parkingBean.getVisitorLiaisons1());
        params.put("liaisonsPhone", parkingBean.getLiaisonsPhone1());
        params.put("objective", parkingBean.getObjective1());
        params.put("vehicleCode", parkingBean.getVehicleCode1());
        params.put("createUser", parkingBean.getCreateUser1());
        params.put("appId", parkingBean.getAppId1());
        params.put("remark", parkingBean.getRemark1());
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(params);
        // The subscription is stored in the inherited disposable field. A second call overwrites
        // the reference to the first.
        disposable = Network.getVisitorManagementApi()
                .getSubmitApply(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getSubmitApply:" + GsonUtil.create().toJson(bean));
                    // This endpoint reports success through getStatus(), not getCode(). A non-zero
                    // status hands the whole response bean to onFail.
                    if (bean.getStatus() == 0) {
                        if (onObjectDataListener != null)
                            onObjectDataListener.onData(bean);
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // If no error listener is given, the throwable is not even logged. If one is
                    // given, it always receives an empty string instead of the throwable's text.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
