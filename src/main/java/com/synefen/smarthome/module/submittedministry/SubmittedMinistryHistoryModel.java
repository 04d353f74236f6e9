/*
 * Fetches one page of the employee's submitted-order history from the visitor management API and
 * routes the answer to one of three callbacks. The request runs on the io scheduler and its result
 * is delivered on the Android main thread. A response with status 0 goes to the data listener, any
 * other status to the fail listener, and a thrown error to the error listener.
 */
package com.synefen.smarthome.module.submittedministry;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.MySubmittedListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmittedMinistryHistoryModel extends BaseFragmentModel<SubmittedMinistryHistoryPresenter> {

    public void getOrderSubmitHistory(int appId, int employeeId, int pageNum,
                                      int pageSize, BaseModel.OnObjectDataListener<MySubmittedListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener,
                                      BaseModel.OnErrorLinstener<String> linstener1) {
        // Each call stores its subscription in the inherited disposable field, replacing the
        // reference from any earlier call.
        disposable = Network.getVisitorManagementApi()
                .getOrderSubmitHistory(appId, employeeId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mySubmittedListBean -> {
                    LogTag.d("getOrderSubmitHistory:" + GsonUtil.create().toJson(mySubmittedListBean));
                    // Status 0 is treated as success; both branches pass the whole response bean,
                    // so the fail listener can read the server's status and message.
                    if (mySubmittedListBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(mySubmittedListBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(mySubmittedListBean);
                        }
                    }
                }, throwable -> {
                    // Without an error listener the throwable is neither printed nor logged; with
                    // one, the listener gets an empty string rather than the error text.
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }

}
