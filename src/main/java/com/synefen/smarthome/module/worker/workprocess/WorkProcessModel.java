/*
 * Sends the worker order requests (detail lookups, state and info updates, and a signature file
 * upload) through the API returned by Network.getVisitorManagementApi(), and reports each result
 * to listeners the caller supplies. Every method subscribes on the IO scheduler and delivers on
 * the Android main thread. A response whose status is 0 goes to the data listener, any other
 * status goes to the fail listener, and a thrown error goes to the error listener. Each call
 * stores its subscription in the inherited disposable field, replacing whatever subscription an
 * earlier call left there.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.text.TextUtils;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.BreakDownInfoBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.WorkerDetailBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Declares no fields of its own. The only state its methods share is the disposable inherited from
 * BaseFragmentModel.
 */
public class WorkProcessModel extends BaseFragmentModel<WorkProcessPresenter> {

    /**
     * Looks up one order by id. On status 0 the whole response bean goes to dataListener. On any
     * other status the same bean goes to failLinstener, typed as BaseResponsceBean.
     */
    public void queryOrderDetail(int orderId, BaseModel.OnObjectDataListener<WorkerDetailBean> dataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Assigning here overwrites the field. If another request in this class starts before this
        // one finishes, the field holds only the newer subscription.
        disposable = Network.getVisitorManagementApi().getWorkerOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(bean));
                    // Only status 0 counts as success. A response with status 1, or -1, goes to
                    // the fail branch even though the request itself succeeded.
                    if (bean.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // The stack trace and log are written only when an error listener exists, so
                    // with a null errorLinstener a network or parsing failure leaves no trace
                    // here. The listener always receives an empty string, never the cause.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Same flow as queryOrderDetail, but it calls the getSecurityAlarmInfoDetail endpoint with the
     * given id.
     */
    public void querySecurityOrderDetail(int orderId, BaseModel.OnObjectDataListener<WorkerDetailBean> dataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        disposable = Network.getVisitorManagementApi().getSecurityAlarmInfoDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Fetches a BreakDownInfoBean for the order and routes it by status in the same way as the
     * detail queries.
     */
    public void getBreakDownInfo(int orderId, BaseModel.OnObjectDataListener<BreakDownInfoBean> dataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        disposable = Network.getVisitorManagementApi().getBreakDownInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Builds a partial update. The id is always sent, and each string field is sent only when it
     * has content. For example, orderId 7 with maintenanceState "2" and every other string null
     * produces a body holding only id=7 and maintenanceState="2". Unlike the other methods, the
     * fail listener here takes a DataIntegerBean.
     */
    public void updateWorkerMsg(int orderId, String maintenanceState, String maintenanceType, String fees, String imgUrl, BaseModel.OnObjectDataListener<DataIntegerBean> dataListener, BaseModel.OnFailLinstener<DataIntegerBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);

        // TextUtils.isEmpty is true for both null and "", so neither value reaches the server, and
        // an existing value cannot be cleared through this method.
        if (!TextUtils.isEmpty(maintenanceState)) {
            map.put("maintenanceState", maintenanceState);
        }
        if (!TextUtils.isEmpty(maintenanceType)) {
            map.put("maintenanceType", maintenanceType);
        }
        if (!TextUtils.isEmpty(fees)) {
            // The fees argument is sent under the key "mark", not "fees".
            map.put("mark", fees);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            map.put("imageUrl", imgUrl);
        }

        // RequestBodyGenerateUtils turns the map into the request body that updateWorkerMsg
        // expects.
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);

        disposable = Network.getVisitorManagementApi().updateWorkerMsg(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Both orderId and maintenanceState are always sent. The list goes in only when
     * hasAccompanyEmployee is true. If the flag is false, a non-empty list is ignored. If the flag
     * is true and the list is null, the map holds a null value.
     */
    public void updateMaintenanceState(int orderId, int maintenanceState, boolean hasAccompanyEmployee, ArrayList<Object> accompanyEmployees, BaseModel.OnObjectDataListener<DataIntegerBean> dataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("maintenanceState", maintenanceState);
        // The list is put into the map as the same object the caller passed, so it is serialized
        // in its state at the moment of the getRequestBody call.
        if (hasAccompanyEmployee) {
            map.put("accompanyEmployee", accompanyEmployees);
        }

        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);
        disposable = Network.getVisitorManagementApi().updateMaintenanceState(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("updateMaintenanceState:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Unlike the other update methods, this one passes the three ints to updateSecurityOrder as a
     * raw map, without converting them to a RequestBody.
     */
    public void updateSecurityOrder(int orderSourceId, int orderId, int handlerUser, BaseModel.OnObjectDataListener<DataIntegerBean> dataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSourceId", orderSourceId);
        map.put("orderId", orderId);
        map.put("handlerUser", handlerUser);

        disposable = Network.getVisitorManagementApi().updateSecurityOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("updateMaintenanceState:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * Sends the file as a multipart part under the key "file", together with two text parts
     * carrying the two ids.
     */
    public void uploadFileUrlForWorkerSign(int orderSourceId, int orderId, File file, BaseModel.OnObjectDataListener<DataIntegerBean> dataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {

        List<String> list = new ArrayList<>();
        // The file must be non-null: getAbsolutePath would throw here, before any request is made
        // or any listener is called.
        list.add(file.getAbsolutePath());
        LogTag.d("uploadFileUrlForWorkerSign1:" + orderSourceId);
        LogTag.d("uploadFileUrlForWorkerSign2:" + orderId);
        Map<String, RequestBody> map = RequestBodyGenerateUtils.createUploadParamsFile("file", list);

        // The ints become plain decimal text, so an orderSourceId of 12 is sent as "12". body1 and
        // body2 are passed in the same order as the ints.
        RequestBody body1 = RequestBodyGenerateUtils.createUploadParamsText(orderSourceId + "");
        RequestBody body2 = RequestBodyGenerateUtils.createUploadParamsText(orderId + "");
        disposable = Network.getVisitorManagementApi().uploadFileUrlForWorkerSign(body1, body2, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The response object is serialized back to JSON so that status can be read
                    // with org.json, whatever concrete type the API returns. The same JSON is then
                    // parsed into DataIntegerBean or BaseResponsceBean, depending on the branch.
                    String json = GsonUtil.create().toJson(o);
                    LogTag.d("uploadFileUrlForWorkerSign3:" + json);
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws a JSONException if "status" is missing or is not a number.
                    // RxJava passes an exception thrown in this consumer to the error consumer
                    // below, so the caller sees it through errorLinstener.
                    int status = jsonObject.getInt("status");
                    if (status == 0) {
                        if (dataListener != null) {
                            // The success type is built from the same JSON with Gson, so any field
                            // DataIntegerBean does not declare is dropped.
                            dataListener.onData(GsonUtil.create().fromJson(json, DataIntegerBean.class));
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(GsonUtil.create().fromJson(json, BaseResponsceBean.class));
                        }
                    }

                }, e -> {
                    // Errors here follow the same rule as in the other methods: they are logged
                    // only when errorLinstener is non-null, and the listener gets an empty string.
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }


}
