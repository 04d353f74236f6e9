/*
 * Fetches one meeting room reservation's details. The request runs on the io scheduler and the
 * result comes back on the main thread. Status 0 goes to listener, other statuses go to linstener,
 * and thrown errors go to linstener1 with an empty message; the subscription is kept in the
 * inherited disposable field.
 */
package com.synefen.smarthome.module.staff.metting;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.MettingDetailBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MettingDetailModel extends BaseFragmentModel<MettingDetailPresenter> {

    /**
     * 预约详情
     */
    public void searchReservationDetail(String meetingReservationId,
                                final BaseModel.OnObjectDataListener<MettingDetailBean> listener,
                                final BaseModel.OnFailLinstener<BaseResponsceBean> linstener,
                                final BaseModel.OnErrorLinstener<String> linstener1) {
        disposable = Network.getVisitorManagementApi()
                .searchReservationDetail(meetingReservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("searchReservationDetail:" + bean);
                    // Only status 0 is a success; any other status passes the whole response to
                    // the failure listener.
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }
                }, e -> {
                    // Without an error listener the failure is dropped and not even printed,
                    // because the stack trace sits inside this check.
                    if (linstener1 != null) {
                        e.printStackTrace();
                        linstener1.onError("");
                    }
                });
    }
}
