/*
 * Sends a finished work order's data to the server through two RxJava calls: a multipart photo
 * upload, and an update of the maintenance record built from a parameter map. Each request runs on
 * the IO scheduler and reports back on the main thread to three optional callbacks. Status 0 goes
 * to the data listener, any other status goes to the fail listener, and a thrown error goes to the
 * error listener with an empty message. Both calls store their subscription in the inherited
 * disposable field, so a later call replaces the earlier call's reference.
 */
package com.synefen.smarthome.module.worker.workprocess.workprocesssuccess;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.utils.common.FileUtils;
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

/**
 * The photo upload passes the path list through FileUtils.renameFileList and sends the result as
 * file parts named "files"; each response is logged as JSON before it is dispatched.
 */
public class WorkProcesSuccessModel extends BaseFragmentModel<WorkProcesSuccessPresenter> {
    //图片提交
    public void updateWorkorderImage(List<String> list, BaseModel.OnObjectDataListener<DataStringBean> objectlistener,
                                     BaseModel.OnFailLinstener<BaseResponsceBean> faillistener,
                                     BaseModel.OnErrorLinstener<String> errorListener) {
        //----------------添加请求参数 start----
        Map<String, RequestBody> builder = RequestBodyGenerateUtils.createUploadParamsFile("files", FileUtils.renameFileList(list));
        //----------------添加请求参数 end----
        disposable = Network.getVisitorManagementApi().updateWorkorderImage(
                builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    String jsonString = GsonUtil.create().toJson(bean);
                    LogTag.d("updateWorkorderImage:" + jsonString);
                    // Only status 0 counts as success; any other response is still delivered, but
                    // to the fail listener.
                    if (bean.getStatus() == 0) {
                        if (objectlistener != null) {
                            objectlistener.onData(bean);
                        }
                    } else {
                        if (faillistener != null) {
                            // The typed response is serialized and parsed back as
                            // BaseResponsceBean, because the fail listener takes that type rather
                            // than DataStringBean.
                            faillistener.onFail(GsonUtil.create().fromJson(jsonString, BaseResponsceBean.class));

                        }
                    }
                }, throwable -> {
                    // With no error listener attached, the failure is neither printed nor logged.
                    if (errorListener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorListener.onError("");
                    }
                });
    }

    /**
     * 提交维护信息
     */
    public void updateWorkerMsg(int id, int maintenanceState, String maintenanceType, String mark, String imageUrl,
                                BaseModel.OnObjectDataListener<DataIntegerBean> objectlistener,
                                BaseModel.OnFailLinstener<DataIntegerBean> faillistener,
                                BaseModel.OnErrorLinstener<String> errorListener) {
        // The server keys are fixed here; maintenanceType is sent as a string, while id and
        // maintenanceState are sent as integers.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("maintenanceState", maintenanceState);
        params.put("maintenanceType", maintenanceType);
        params.put("mark", mark);
        params.put("imageUrl", imageUrl);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(params);
        disposable = Network.getVisitorManagementApi().updateWorkerMsg(
                body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (objectlistener != null) {
                            objectlistener.onData(bean);
                        }
                    } else {
                        if (faillistener != null) {
                            // Unlike the upload, no conversion is needed here, because the data
                            // and fail listeners both take DataIntegerBean.
                            faillistener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorListener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorListener.onError("");
                    }
                });
    }
}
