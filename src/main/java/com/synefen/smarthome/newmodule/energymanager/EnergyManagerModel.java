/*
 * Requests energy figures for an app id and period code from the network API. The result is
 * delivered on the main thread to one of three callbacks: data, failure status or error.
 */
package com.synefen.smarthome.newmodule.energymanager;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.EnergyBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class EnergyManagerModel extends BaseFragmentModel<EnergyManagerPresenter> {
    public void getEnergy(int appId, Integer dateType, BaseModel.OnObjectDataListener<EnergyBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failListener, BaseModel.OnErrorLinstener<String> errorListener) {

        // The request keys are appId and type. dateType is the presenter's 1-based period code.
        Map<String, Object> maps = new HashMap<>();
        maps.put("appId", appId);
        maps.put("type", dateType);
        // The request runs on an IO thread and the callbacks run on the Android main thread. The
        // subscription is stored in the inherited disposable field, replacing any earlier one.
        disposable = Network.getVisitorManagementApi().getEnergy(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        energyBean -> {
                              LogTag.d("queryAreaDevice:" + GsonUtil.create().toJson(energyBean));
                            // Status 0 counts as success. Any other status passes the whole
                            // response to failListener, and a null listener drops that outcome
                            // silently.
                            if (energyBean.getStatus() == 0) {
                                if (listener != null) {
                                    listener.onData( energyBean);
                                }
                            } else if (failListener != null) {
                                failListener.onFail(energyBean);
                            }
                        }, asyThrowable -> {
                            // Stream errors reach errorListener with an empty message, and they
                            // are logged only when such a listener is given.
                            if (errorListener != null) {
                                asyThrowable.printStackTrace();
                                LogTag.e("请求失败：" + asyThrowable);
                                errorListener.onError("");
                            }
                        });
    }


}
