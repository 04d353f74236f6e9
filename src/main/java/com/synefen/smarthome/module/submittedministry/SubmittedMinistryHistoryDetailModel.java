/*
 * Fetches a submitted report's executor history from the network and sends the outcome to one of
 * three callbacks. The request runs on the io scheduler and results are delivered on the Android
 * main thread, so the callbacks may touch views directly. A status of 0 goes to the data listener
 * and any other status goes to the fail listener with the whole response. A thrown error goes to
 * the error listener with an empty message.
 */
package com.synefen.smarthome.module.submittedministry;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.WorkerResultoperListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmittedMinistryHistoryDetailModel extends BaseFragmentModel<SubmittedMinistryHistoryDetailPresenter> {


    public void getOrderExecutorHistory(String code, final BaseModel.OnObjectDataListener<WorkerResultoperListBean> listDataListener, final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                        final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The subscription is stored in the inherited disposable field, replacing whatever was
        // held there.
        disposable = Network.getVisitorManagementApi().getOrderExecutorHistory(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Serialises the whole response to JSON only for the debug log.
                    LogTag.d("getOrderExecutorHistory:" + GsonUtil.create().toJson(data));
                    // Only status 0 counts as success; every other status goes to the fail path,
                    // even if data is present.
                    if (data.getStatus() == 0) {
                        if (listDataListener != null) {
                            listDataListener.onData(data);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(data);
                        }
                    }
                }, throwable -> {
                    // With no error listener, the throwable is neither printed, logged nor
                    // reported.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败："+throwable);
                        errorLinstener.onError("");
                    }
                });
    }
}
