/*
 * Fetches one news item by id through the API from Network.getVisitorManagementApi(). The request
 * runs on an IO thread and results arrive on the Android main thread. Each response is logged as
 * JSON and then routed by status: 0 goes to the data listener, and any other status sends the
 * whole response to the fail listener. A thrown error reaches the error listener with an empty
 * string.
 */
package com.synefen.smarthome.module.user.news;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailModel extends BaseFragmentModel<NewsDetailPresenter> {

    public void getNewsForDetail(int newsId, BaseModel.OnObjectDataListener<AppNewsDetailBean> listener,
                                 BaseModel.OnFailLinstener<BaseResponsceBean> failListener,
                                 BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The subscription is kept in the inherited disposable field so it can be disposed later.
        // A second call replaces the stored reference.
        disposable = Network.getVisitorManagementApi().getNewsForDetail(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getNewsForDetail:" +  GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else if (failListener != null) {
                        failListener.onFail(bean);
                    }
                }, e -> {
                    // The error is printed and logged only when an error listener was given.
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }
}
