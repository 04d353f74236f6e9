/*
 * Fetches one page of visitors through Network's visitor-management API. It subscribes on the io
 * scheduler and delivers on the Android main thread. Status 0 goes to the data listener, any other
 * status to the fail listener, and thrown errors to the error listener with an empty message. The
 * subscription is stored in the inherited disposable field, and each call overwrites it.
 */
package com.synefen.smarthome.module.staff.visitor;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.VisitorListBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VisitorListModel extends BaseFragmentModel<VisitorListPresenter> {


    /**
     * subjectType and completeStatus may be null: the presenter sets them null when the chosen
     * popup item's id is not a number.
     */
    public void getVisitorList(int pageSize, int pageNum, Integer subjectType, Integer completeStatus, int appID, int userId, String searchContent,
                               BaseModel.OnObjectDataListener<VisitorListBean> onDataListener,
                               BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        disposable = Network.getVisitorManagementApi()
                .getVisitorList(pageSize, pageNum, subjectType,completeStatus, appID, userId, searchContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("searchReservationList:" + bean);
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }

                    }
                }, throwable -> {
                    // The stack trace is printed only when an error listener exists, and the
                    // listener always receives an empty string.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        onErrorLinstener.onError("");
                    }
                })
        ;


    }



}
