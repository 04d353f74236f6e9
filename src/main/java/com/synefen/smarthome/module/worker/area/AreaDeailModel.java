/*
 * Requests one area's detail with RxJava. The network call runs on the io scheduler and the result
 * is delivered on the Android main thread. The outcome goes to exactly one of three listeners:
 * data for status 0, fail for any other status, error for a thrown exception.
 */
package com.synefen.smarthome.module.worker.area;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.AreaDetailBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AreaDeailModel extends BaseModel<AreaDeailPresenter> {


    public void getAreaEquipDetail(String areaID, int appID, OnObjectDataListener<AreaDetailBean> onObjectDataListener, OnFailLinstener<BaseResponsceBean> onFailLinstener, OnErrorLinstener<String> onErrorLinstener) {

        // The subscription is stored in the inherited `disposable` field, replacing any earlier
        // one held there.
        disposable = Network.getVisitorManagementApi()
                .getAreaEquipDetail(areaID, appID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> {
                    // Logs the whole response serialized to JSON before it is dispatched.
                    LogTag.d("getAreaEquipDetail:" + GsonUtil.create().toJson(baseResponseBean));
                    // Status 0 is treated as success and the full response goes to the data
                    // listener. Any other value, for example 1, sends the same response to the
                    // fail listener instead.
                    if (baseResponseBean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(baseResponseBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(baseResponseBean);
                        }
                    }
                }, throwable -> {
                    // Covers network and parsing exceptions. When no error listener is given,
                    // nothing is logged or reported.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }


}
