/*
 * Runs the conference-room list request on an IO thread and delivers its outcome on the Android
 * main thread to one of three callbacks. onData receives the response when its status is 0, onFail
 * receives the whole response for any other status, and onError receives an empty message when the
 * request itself fails. Each callback is skipped when null. The subscription is stored in
 * disposable, so each call overwrites the previous reference.
 */
package com.synefen.smarthome.module.staff.mettingbook;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MettingListModel extends BaseFragmentModel<MettingListPresenter> {

    /**
     * pageNum is the page to fetch and startTime the chosen date in epoch milliseconds;
     * mettingLike may be null.
     */
    public void searchMettingList(int pageSize, int pageNum, int AppID, int employeeId,
                                  long startTime, String mettingLike, BaseModel.OnObjectDataListener<MettingListBean> listener,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                  BaseModel.OnErrorLinstener<String> errorLinstener) {
        disposable = Network.getVisitorManagementApi().searchMettingList(pageSize, pageNum, AppID, employeeId, startTime, mettingLike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {

                    LogTag.d("查询会议室 列表详情:" + data);
                    // Only status 0 counts as success; any other status goes to the fail callback
                    // even though the request completed.
                    if (data.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(data);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(data);
                        }
                    }
                }, throwable -> {

                    if (errorLinstener != null) {

                        // The stack trace is printed only when an error listener exists.
                        throwable.printStackTrace();
                        errorLinstener.onError("");
                    }
                });
    }
}
