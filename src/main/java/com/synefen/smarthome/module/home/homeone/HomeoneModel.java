/*
 * Makes the two home-screen network requests, one for notices and one for home news, each
 * subscribed on the IO scheduler with results delivered on the Android main thread. A response
 * status of 0 goes to the data listener, any other status to the fail listener, and a thrown error
 * to the error listener with an empty message. Each call stores its subscription in the inherited
 * disposable field, so a later call overwrites the reference from an earlier one.
 */
package com.synefen.smarthome.module.home.homeone;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.AppNewsListBean;
import com.synefen.smarthome.bean.responcebean.NoticeListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeoneModel extends BaseFragmentModel<HomeonePresenter> {
    public HomeoneModel() {
    }

    /**
     * 获取所有通知
     */
    public void getNoticeList(int pageNum, int pageSize, int appID,
                              final BaseModel.OnObjectDataListener<NoticeListBean> listener,
                              final BaseModel.OnFailLinstener<BaseResponsceBean> linstener,
                              final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Page number, page size and app ID are passed to the API unchanged.
        disposable = Network.getVisitorManagementApi().getNoticeList(pageNum, pageSize, appID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogTag.d(result + "");
                    // Only status 0 counts as success; the whole response object goes to the
                    // listener.
                    if (result.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(result);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(result);
                        }
                    }
                }, throwable -> {
                    // The stack trace is printed only when an error listener is present; with a
                    // null listener, the error produces no output.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        errorLinstener.onError("");
                    }
                });
    }

    /**
     * 获取首页新闻数据
     */
    public void getNewsForhome( int appID,
                                final BaseModel.OnObjectDataListener<AppNewsListBean> listener,
                               final BaseModel.OnFailLinstener<BaseResponsceBean> linstener,
                               final BaseModel.OnErrorLinstener<String> errorLinstener) {
        disposable = Network.getVisitorManagementApi().getNewsForhome( appID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Logs the full response serialized as JSON.
                    LogTag.d("getNewsForhome:"+ GsonUtil.create().toJson(result));
                    if (result.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(result);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(result);
                        }
                    }
                }, throwable -> {
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败："+throwable);
                        errorLinstener.onError("");
                    }
                });
    }
}
