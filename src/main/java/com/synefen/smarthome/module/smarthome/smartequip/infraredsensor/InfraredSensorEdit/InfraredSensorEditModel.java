/*
 * Sends the three infrared command requests (add, relearn and rename) through the visitor
 * management API, each as a form body built from a two-entry map. Each method runs the call on the
 * IO scheduler, delivers the result on the Android main thread, and routes it by status. Status 0
 * goes to the data listener, any other status to the fail listener, and a thrown error to the
 * error listener. Each call stores its subscription in the inherited disposable field, replacing
 * whatever an earlier call stored there.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor.InfraredSensorEdit;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class InfraredSensorEditModel extends BaseFragmentModel<InfraredSensorEditPresenter> {

    /**
     * 修改红外指令名称
     */
    public void getUpdateName(String inleCodeLibId, String name, final BaseModel.OnObjectDataListener<DataStringBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> failListener, final BaseModel.OnErrorLinstener<String> errorLinstener) {

        // The map holds the command id and the new name; the id key is inleCodeLibId, so the
        // request targets an existing command.
        Map<String, String> params = new HashMap<>();
        params.put("inleCodeLibId", inleCodeLibId);
        params.put("name", name);
        RequestBody formBody = RequestBodyGenerateUtils.getRequestBody(params);

        disposable = Network.getVisitorManagementApi()
                .getUpdateName(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getUpdateName:" + GsonUtil.create().toJson(bean));
                    // Only status 0 counts as success. For example, status 1 passes the whole
                    // response bean to failListener, and a null listener silently drops the
                    // result.
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // The stack trace and log are written only when an error listener exists, and
                    // that listener gets no details of the throwable.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 重新学习红外指令
     */
    public void getInfrafdedstudyAgain(String deviceInfoId, String name, final BaseModel.OnObjectDataListener<DataStringBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> failListener, final BaseModel.OnErrorLinstener<String> errorLinstener) {
        Map<String, String> params = new HashMap<>();
        // The deviceInfoId argument is sent under the key inleCodeLibId, the same key a rename
        // uses, so callers must pass the id of the command being relearned.
        params.put("inleCodeLibId", deviceInfoId);
        params.put("name", name);
        RequestBody formBody = RequestBodyGenerateUtils.getRequestBody(params);

        // Scheduling and status routing match getUpdateName; only the endpoint differs.
        disposable = Network.getVisitorManagementApi()
                .getInfrafdedstudyAgain(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getInfrafdedstudyAgain:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(bean);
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
     * 新增学习红外指令
     */
    public void getInfrafdedstudy(String deviceInfoId, String name, final BaseModel.OnObjectDataListener<DataStringBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> failListener, final BaseModel.OnErrorLinstener<String> errorLinstener) {
        Map<String, String> params = new HashMap<>();
        // Unlike the other two requests, this one uses the key deviceInfoId: a new command is sent
        // with the device id instead of a command id.
        params.put("deviceInfoId", deviceInfoId);
        params.put("name", name);
        RequestBody formBody = RequestBodyGenerateUtils.getRequestBody(params);

        disposable = Network.getVisitorManagementApi()
                .getInfrafdedstudy(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getInfrafdedstudy:" + GsonUtil.create().toJson(bean));
                    // Status 0 hands the response to the data listener, which in the presenter
                    // opens the alignment popup; any other status goes to failListener.
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(bean);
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
}
