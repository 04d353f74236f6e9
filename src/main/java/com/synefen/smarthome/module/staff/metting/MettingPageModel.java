/*
 * Issues the two meeting room reservation requests, a paged list query and a cancel by id, and
 * routes each result to one of three callbacks. Each request runs on the RxJava IO scheduler and
 * delivers on the Android main thread. A response with status 0 goes to the data listener, any
 * other status goes to the fail listener with the whole bean, and a thrown error goes to the error
 * listener with an empty string. Each call stores its subscription in the inherited disposable
 * field, replacing any earlier one.
 */
package com.synefen.smarthome.module.staff.metting;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.MettingSearchListBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MettingPageModel extends BaseFragmentModel<MettingPagePresenter> {
    /**
     * 会议室预定记录
     */
    public void searchReservationList(int pageSize, int pageNum, int type, Integer status, long id, String searchContent,
                                      final BaseModel.OnObjectDataListener<MettingSearchListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {
        //会议室:预定记录
        disposable = Network.getVisitorManagementApi()
                .searchReservationList(pageSize, pageNum, type, status, id, searchContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Results are logged before dispatch.
                    LogTag.d("searchReservationList:" + bean);
                    // Status 0 is the only value treated as success; any other status is passed
                    // intact so the presenter can show its message.
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // The error is printed only when an error listener exists; without one, the
                    // failure is dropped silently.
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        linstener1.onError("");
                    }
                });
    }

    /**
     * 会议室 :预定取消
     */
    public void searchReservationCancel(String id,
                                        final BaseModel.OnObjectDataListener<DataIntegerBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {
        //会议室:预定取消
        disposable = Network.getVisitorManagementApi()
                .searchReservationCancel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Cancel results are logged before dispatch.
                    LogTag.d("searchReservationCancel:" + bean);
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    if (linstener1 != null) {
                        // Unlike the list query, this path logs only the throwable's message.
                        LogTag.e(throwable.getMessage());
                        linstener1.onError("");
                    }
                });
    }
}
