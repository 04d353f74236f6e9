/*
 * Sends the repair history page request and turns the reply into one of three callbacks. The
 * parameters go into a map that becomes the request body. The call runs on an io thread and its
 * result is delivered on the Android main thread. There, a status of 0 goes to the success
 * listener, any other status to the fail listener, and a thrown error to the error listener.
 */
package com.synefen.smarthome.module.worker.repairhistory;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.WorkerListBean;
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

public class RepairHistoryModel extends BaseFragmentModel<RepairHistoryPresenter> {

    public void repairOrderHistory(String userType, int appID, int employeeId, int pageSize, int pageNum,
                                     BaseModel.OnObjectDataListener<WorkerListBean> onSuccessListener,
                                     BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                     BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // orderBy is always sent as 2 whatever the arguments are; every other value comes straight
        // from the caller.
        Map<String, Object> param = new HashMap<>();
        param.put("appId", appID);
        param.put("employeeId", employeeId);
        param.put("type", userType);
        param.put("pageSize", pageSize);
        param.put("pageNum", pageNum);
        param.put("orderBy", 2);
        RequestBody requestBody =
                RequestBodyGenerateUtils.getRequestBody(param);
        // The subscription is kept in the inherited disposable field, replacing the reference from
        // any earlier call.
        disposable = Network.getVisitorManagementApi().repairOrderHistory(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBean -> {
                    LogUtils.d("queryWorkerHistoryList:" + GsonUtil.create().toJson(listBean));
                    if (listBean.getStatus() == 0) {
                        if (onSuccessListener != null) {
                            onSuccessListener.onData(listBean);
                        }

                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(listBean);
                        }
                    }
                }, throwable -> {
                    // The throwable is logged only when an error listener is present, and that
                    // listener receives an empty string rather than the error text.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
