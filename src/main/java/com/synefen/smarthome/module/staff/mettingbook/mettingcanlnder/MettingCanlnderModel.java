/*
 * Runs the meeting-room search request for the presenter and reports the outcome through three
 * optional callbacks. The request runs on the RxJava io scheduler and the result is delivered on
 * the Android main thread.
 */
package com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MettingCanlnderModel extends BaseFragmentModel<MettingCanlnderPresenter> {


    public void searchMettingList(int pageSize, int pageNum, int searchRoomType, int equiptment, long currentDay, String exclusion, final BaseModel.OnObjectDataListener<MettingListBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> linstener, final BaseModel.OnErrorLinstener<String> linstener1) {
        // The subscription is stored in the inherited disposable field, replacing any earlier one.
        disposable = Network.getVisitorManagementApi().searchMettingList(pageSize, pageNum, searchRoomType, equiptment, currentDay, exclusion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMetingListBean -> {
                    LogTag.d("查询会议室 列表详情:" + mMetingListBean);
                    // Status 0 counts as success and passes the bean to onData; any other status
                    // passes the whole bean to onFail.
                    if (mMetingListBean.getStatus() == 0) {
                        if (listener != null) listener.onData(mMetingListBean);
                    } else {
                        if (linstener != null) linstener.onFail(mMetingListBean);
                    }
                }, throwable -> {
                    // Transport or parsing errors print the stack trace and report an empty
                    // message, but only when the error callback is non-null; otherwise the error
                    // is dropped.
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        linstener1.onError("");
                    }
                });
    }
}
