/*
 * Sends the meeting-room search on the io scheduler and handles the reply on the Android main
 * thread. Status 0 goes to the data listener, any other status goes to the fail listener with the
 * same bean, and a thrown error goes to the error listener with an empty message.
 */
package com.synefen.smarthome.module.staff.mettingbook.metingquery;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MettingQueryModel extends BaseFragmentModel<MettingQueryPresenter> {

    /**
     * 查询一个时刻的会议室
     */
    public void searchMettingList(int requestType, int sequence, int appId, int employeeId, long timestamp, String name,
                                  BaseModel.OnObjectDataListener<MettingListBean> listener,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> failListeners,
                                  BaseModel.OnErrorLinstener<String> errorLinstener){
        // The subscription is stored in the base model's disposable field, and each call replaces
        // the previous reference.
        disposable = Network.getVisitorManagementApi()
                .searchMettingList(requestType, sequence, appId, employeeId, timestamp, name )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mettingListBean -> {
                    LogTag.d("查询会议室 列表详情:"+mettingListBean);
                    if (mettingListBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(mettingListBean);
                        }
                    } else {
                        if (failListeners != null) {
                            failListeners.onFail(mettingListBean);
                        }
                    }
                }, throwable -> {
                    // Null listeners are skipped, and the stack trace is printed only when an
                    // error listener is present.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        errorLinstener.onError("");
                    }
                });
    }
}
