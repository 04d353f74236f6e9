/*
 * Sends three requests for the equipment detail screen (device detail, work-order image upload and
 * new work order) and reports each outcome through three optional callbacks. Every method builds
 * its request body and runs the call on the IO scheduler. It switches back to the Android main
 * thread, logs the response as JSON, and then routes it. A zero code or status goes to the data
 * listener, any other value goes to the fail listener, and a thrown error goes to the error
 * listener with an empty message. Each call stores its subscription in the inherited disposable
 * field, so the field only refers to the most recent request.
 */
package com.synefen.smarthome.module.worker.equipment;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.EquipmentDetailFBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EquipmentDetailModel extends BaseModel<EquipmentDetailPresenter> {

    /**
     * 获取设备详情
     * @param deviceId
     * @param listener
     * @param fail
     * @param error
     */
    public void getEquipmentDetail(String deviceId, final OnObjectDataListener<EquipmentDetailFBean> listener, OnFailLinstener<BaseResponsceBean> fail, OnErrorLinstener<String> error) {
        // The device id is the only key in the JSON body sent to the detail endpoint.
        Map<String, Object> mapField = new HashMap<>();
        mapField.put("deviceId", deviceId);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(mapField);
        disposable = Network.getVisitorManagementApi()
                .getEquipmentDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fBeanResponseBean -> {
                    LogTag.d("getEquipmentDetail:" + GsonUtil.create().toJson(fBeanResponseBean));
                    // This endpoint judges success by getCode(), while the upload and create
                    // requests check getStatus().
                    if (fBeanResponseBean.getCode() == 0) {
                        if (listener != null) {
                            listener.onData(fBeanResponseBean);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(fBeanResponseBean);
                        }
                    }
                }, throwable -> {
                    // The stack trace and the log line are produced only when an error listener
                    // was supplied; with a null listener nothing is printed.
                    if (error != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The listener always receives an empty string, not the throwable's text,
                        // so callers cannot tell failures apart from this argument.
                        error.onError("");
                    }
                });
    }

    /**
     * 上传工单图片
     * @param imagePath
     * @param appId
     * @param createUser
     * @param taskId
     * @param listener
     * @param fail
     * @param error
     */
    public void uploadWorkerImagelist(List<String> imagePath, int appId, int createUser, int taskId, OnObjectDataListener<String> listener, OnFailLinstener<BaseResponsceBean> fail, OnErrorLinstener<String> error) {
        // Each image path becomes a file part under the field name files. The three numbers become
        // text parts by appending an empty string, so a taskId of 42 is sent as "42".
        Map<String, RequestBody> bodyMap = RequestBodyGenerateUtils.createUploadParamsFile("files", imagePath);
        RequestBody taskIdBody = RequestBodyGenerateUtils.createUploadParamsText(taskId + "");
        RequestBody uidBody = RequestBodyGenerateUtils.createUploadParamsText(createUser + "");
        RequestBody appIdBody = RequestBodyGenerateUtils.createUploadParamsText(appId + "");
        // The text parts are passed to the API in the order app id, user id, task id, which
        // differs from the order the locals are built in.
        disposable = Network.getVisitorManagementApi()
                .uploadWorkerImagelist(bodyMap, appIdBody, uidBody, taskIdBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("上传图片结果:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            // On success the listener only gets an empty string; the upload
                            // response itself is only logged.
                            listener.onData("");
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (error != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        error.onError("");
                    }
                });
    }


    /**
     * 提交新工单
     * @param type
     * @param appId
     * @param assignUid
     * @param maintenanceState
     * @param maintenanceType
     * @param createTime
     * @param warning
     * @param mark
     * @param deviceName
     * @param deviceAddress
     * @param deviceId
     * @param createUser
     * @param taskMark
     * @param assignName
     * @param listener
     * @param fail
     * @param error
     */
    public void createNewWorker(Integer type, Integer appId, Integer assignUid, Integer maintenanceState, String maintenanceType, String createTime, String warning, String mark, String deviceName, String deviceAddress, String deviceId, Integer createUser, String taskMark, String assignName, OnObjectDataListener<DataIntegerBean> listener, OnFailLinstener<BaseResponsceBean> fail, OnErrorLinstener<String> error) {
        // All fourteen arguments go into the JSON map under the same names; boxed Integer
        // arguments are put in as given, including null.
        Map<String, Object> mapField = new HashMap<>();
        mapField.put("type", type);
        mapField.put("appId", appId);
        mapField.put("assignUid", assignUid);
        mapField.put("maintenanceState", maintenanceState);
        mapField.put("maintenanceType", maintenanceType);
        mapField.put("createTime", createTime);
        mapField.put("warning", warning);
        mapField.put("mark", mark);
        mapField.put("deviceName", deviceName);
        mapField.put("deviceAddress", deviceAddress);
        mapField.put("deviceId", deviceId);
        mapField.put("createUser", createUser);
        mapField.put("taskMark", taskMark);
        mapField.put("assignName", assignName);

        RequestBody body = RequestBodyGenerateUtils.getRequestBody(mapField);
        disposable = Network.getVisitorManagementApi()
                .createNewWorker(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("创建新工单:" + GsonUtil.create().toJson(bean));
                    // The listener receives the whole DataIntegerBean; the presenter reads the new
                    // work order id from its data.
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (fail != null) {
                            fail.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (error != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        error.onError("");
                    }
                });
    }

}
