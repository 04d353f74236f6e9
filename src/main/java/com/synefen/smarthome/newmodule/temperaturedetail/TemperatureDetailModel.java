/*
 * Model that loads per-floor temperature data for the detail screen. The building id, update time
 * and space id are sent as a parameter map to getInFloorTemp. The request runs on the IO scheduler
 * and its result is delivered on the Android main thread. A reply with code 0 goes to the data
 * listener, any other code goes to the fail listener, and a thrown error goes to the error
 * listener. The subscription is kept in the inherited disposable field.
 */
package com.synefen.smarthome.newmodule.temperaturedetail;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.TemperatureDetailDataBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TemperatureDetailModel extends BaseFragmentModel<TemperatureDetailPresenter> {


    public void getInFloorTemp(String buildId, String updateTime, String spaceId, BaseModel.OnObjectDataListener<TemperatureDetailDataBean> onObjectDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("buildId", buildId);
        params.put("updateTime", updateTime);
        params.put("spaceId",spaceId);
        // Each call overwrites disposable with the newest subscription.
        disposable = Network
                .getVisitorManagementApi()
                .getInFloorTemp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    LogTag.d("getInFloorTemp:" + GsonUtil.create().toJson(data));
                    // Code 0 counts as success. Any other code, including a reply that parsed
                    // correctly, is handed to the fail callback with the full response.
                    if (data.getCode() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(data);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(data);
                        }
                    }
                }, throwable -> {
                    // The error is logged only when an error listener is present, and that
                    // listener receives an empty string instead of the exception.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }

}
