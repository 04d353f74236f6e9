/*
 * Sends visitor requests to the visitor management API and reports the outcome through three
 * optional callbacks. getAddVisitor copies a visitor bean into a request body map, padding
 * 16-character times with seconds, and posts it. getVisitorInfo fetches one visitor record by
 * travel id. Both run the call on the IO scheduler and deliver results on the Android main thread.
 * Status 0 counts as success and any other status as failure, while thrown errors reach the error
 * callback with an empty message. Each call stores its subscription in the inherited disposable
 * field, replacing the earlier reference.
 */
package com.synefen.smarthome.module.staff.visitordetail;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.model.VisitorBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;
import com.cyviren.lib.Ble.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class VisitorDetialModel extends BaseFragmentModel<VisitorDetialPresenter> {

    /**
     * Any of the three listeners may be null, in which case that outcome is ignored.
     */
    public void getAddVisitor(VisitorBean visitorBean,
                              BaseModel.OnObjectDataListener<DataStringBean> onObjectDataListener,
                              BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                              BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The keys are the field names of the request body, so renaming one changes what the
        // server receives. RequestBodyGenerateUtils turns the map into the body.
        Map<String, Object> params = new HashMap<>();
        params.put("receiverName", visitorBean.getReceiverName());
        params.put("receiverPhone", visitorBean.getReceiverPhone());
        // startTime and endTime must be non-null, because their length is read below.
        String startTime = visitorBean.getStartTime();
        String endTime = visitorBean.getEndTime();
        // A value of exactly 16 characters gets ":00" appended, making 19 characters. Values of
        // any other length are sent as they are.
        if (startTime.length() == 16) {
            startTime += ":00";
        }
        if (endTime.length() == 16) {
            endTime += ":00";
        }
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("visitorLiaisons", visitorBean.getVisitorLiaisons());
        params.put("liaisonsPhone", visitorBean.getLiaisonsPhone());
        params.put("certificatesType", visitorBean.getCertificatesType());
        params.put("certificatesCode", visitorBean.getCertificatesCode());
        params.put("objective", visitorBean.getObjective());
        params.put("numberPerson", visitorBean.getNumberPerson());
        params.put("vehicleCode", visitorBean.getVehicleCode());
        params.put("createUser", visitorBean.getCreateUser());
        params.put("appId", visitorBean.getAppId());
        params.put("subjectType", visitorBean.getSubjectType());
        params.put("visitorEndingDevice", visitorBean.getVisitorEndingDevice());
        params.put("receptionRoom", visitorBean.getReceptionRoom());
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(params);
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) lets
        // the callbacks touch views directly.
        disposable = Network.getVisitorManagementApi()
                .getAddVisitor(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getAddVisitorBeanBaseRequestBean -> {
                    LogUtils.d("getAddVisitor:" + GsonUtil.create().toJson(getAddVisitorBeanBaseRequestBean));

                    // Only status 0 counts as success. The whole response goes to either callback,
                    // so the fail handler can read the server's status.
                    if (getAddVisitorBeanBaseRequestBean.getStatus() == 0) {
                        if (onObjectDataListener != null)
                            onObjectDataListener.onData(getAddVisitorBeanBaseRequestBean);
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(getAddVisitorBeanBaseRequestBean);
                        }
                    }
                }, throwable -> {
                    // Without an error listener, the throwable is neither logged nor reported.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // Callers get an empty string rather than the throwable, so the details
                        // exist only in the log.
                        onErrorLinstener.onError("");
                    }
                });
    }


    /**
     * travelId is passed straight to the API call. The data listener receives the whole response,
     * and its data holds the visitor record.
     */
    public void getVisitorInfo(String travelId,
                               BaseModel.OnObjectDataListener<VisitorBean.VisitorRequestBean> onObjectDataListener,
                               BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                               BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        disposable = Network.getVisitorManagementApi()
                .getVisitorInfo(travelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponsceBean -> {
                            LogTag.d("getVisitorInfo:" + listResponsceBean);
                            // Same status rule as getAddVisitor: 0 goes to the data listener and
                            // anything else to the fail listener.
                            if (listResponsceBean.getStatus() == 0) {
                                if (onObjectDataListener != null)
                                    onObjectDataListener.onData(listResponsceBean);
                            } else {
                                if (onFailLinstener != null) {
                                    onFailLinstener.onFail(listResponsceBean);
                                }

                            }
                        },
                        throwable -> {
                            // Unlike getAddVisitor, this logs only the throwable's message,
                            // without a stack trace.
                            if (onErrorLinstener != null) {
                                LogTag.e(throwable.getMessage());
                                onErrorLinstener.onError("");
                            }
                        });
    }
}
