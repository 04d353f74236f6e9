/*
 * Fetches the scene's device action list through the network API on an IO thread and hands the
 * result over on the main thread. The response is routed by its status to one of three optional
 * callbacks: data on success, failure on any other status, and error when the request itself
 * throws.
 */
package com.synefen.smarthome.module.smarthome.sceneequipcheck;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.AllSceneInDeviceListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SceneEquipCheckModel extends BaseFragmentModel<SceneEquipCheckPresenter> {

    /**
     * 所有设备状态信息
     */
    public void allDeviceAction(int type, String key, String sceneID, int entry, BaseModel.OnObjectDataListener<AllSceneInDeviceListBean> onObjectDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The subscription is kept in the inherited disposable field; a second call replaces the
        // reference to the first.
        disposable = Network.getVisitorManagementApi().allDeviceAction(type, key, sceneID, entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("allDeviceAction:" + GsonUtil.create().toJson(bean));
                    int status = bean.getStatus();
                    // Only status 0 counts as success; any other status passes the whole bean to
                    // the failure callback.
                    if (status == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, (Throwable e) -> {
                    // The error is logged only when an error listener is set, and that listener
                    // receives an empty string rather than the throwable.
                    if (onErrorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        onErrorLinstener.onError("");
                    }
                });
    }

}
