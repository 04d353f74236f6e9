/*
 * Fetches a submitted work order's executor history for WorkerResultListActPresenter. The request
 * runs on an I/O thread, the result comes back on the Android main thread, and each outcome goes
 * to one of three callbacks. Status 0 counts as success; any other status sends the whole response
 * to the fail callback.
 */
package com.synefen.smarthome.module.worker.workprocess;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.WorkerResultoperListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkerResultListActModel extends BaseModel<WorkerResultListActPresenter> {

    public void getOrderExecutorHistory(String workerSubmitID, OnObjectDataListener<WorkerResultoperListBean> getOrderExecutorHistory, OnFailLinstener<BaseResponsceBean> getOrderExecutorHistoryFail, OnErrorLinstener<String> getOrderExecutorHistorys) {
        // The new subscription replaces whatever the inherited disposable field held.
        disposable = Network.getVisitorManagementApi().getOrderExecutorHistory(workerSubmitID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            // The response is logged as JSON before its status is checked.
                            LogTag.d("getOrderExecutorHistory:" + GsonUtil.create().toJson(bean));
                            if (bean.getStatus() == 0) {
                                if (getOrderExecutorHistory != null)
                                    getOrderExecutorHistory.onData(bean);
                            } else {
                                if (getOrderExecutorHistoryFail != null)
                                    getOrderExecutorHistoryFail.onFail(bean);
                            }
                        }, error -> {
                            // A null callback is skipped. The error is printed and logged only
                            // when an error callback exists, and that callback gets an empty
                            // string, not the throwable.
                            if (getOrderExecutorHistorys != null) {
                                error.printStackTrace();
                                LogTag.e("请求失败：" + error);
                                getOrderExecutorHistorys.onError("");
                            }
                        }
                );

    }

}
