/*
 * Fetches version information for an app id, running the request on the I/O scheduler and
 * delivering the reply on the Android main thread. A reply with status 0 goes to the data
 * listener, any other status goes to the fail listener with the whole reply, and a thrown error
 * goes to the error listener. A null listener makes that outcome do nothing. The subscription is
 * stored in the inherited disposable field.
 */
package com.synefen.smarthome.module.notify.version;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.VersionBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppVersionModel extends BaseModel<AppVersionPresenter> {


    /**
     * 获取版本信息
     *
     * @param appID
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void getVersionMsg(int appID, OnObjectDataListener<VersionBean> onObjectDataListener, OnFailLinstener<BaseResponsceBean> onFailLinstener, OnErrorLinstener<String> onErrorLinstener) {
        // Assigning disposable replaces any earlier reference, so only the latest request is held
        // in the field.
        disposable = Network.getVisitorManagementApi().getVersionMsg(appID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionBean -> {
                    LogTag.d("getVersionMsg:" + GsonUtil.create().toJson(versionBean));

                    // Only status 0 counts as success; for example, a reply with status 2 reaches
                    // onFail unchanged.
                    if (versionBean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(versionBean);

                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(versionBean);
                        }
                    }

                }, throwable -> {

                    // Printing and logging sit inside this null check, so with no error listener
                    // the failure leaves no trace.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
