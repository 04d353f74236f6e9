/*
 * Fetches the news list for an app id through the API from Network.getVisitorManagementApi(),
 * subscribing on the IO scheduler and observing on the Android main thread. A response with status
 * 0 goes to the data listener, and any other status hands the whole response to the fail listener.
 * A thrown error reaches the error listener with an empty message, and a null listener is simply
 * skipped.
 */
package com.synefen.smarthome.module.user.news;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.AppNewsListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewsListModel extends BaseFragmentModel<NewsListPresenter> {

    public void getNewsForList(int appId, BaseModel.OnObjectDataListener<AppNewsListBean> listener,
                               BaseModel.OnFailLinstener<BaseResponsceBean> failListener,
                               BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The subscription is stored in the inherited disposable field, replacing any earlier
        // reference.
        disposable = Network.getVisitorManagementApi().getNewsForList(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getNewsForList:" +  GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else if (failListener != null) {
                        failListener.onFail(bean);
                    }
                }, e -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                });
    }
}
