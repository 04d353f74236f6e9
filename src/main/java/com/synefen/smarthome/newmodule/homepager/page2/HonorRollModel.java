/*
 * Posts a building id and a time window to the honor-roll endpoint and reports the result through
 * one of three optional callbacks on the main thread. A response with code 0 goes to the data
 * callback. Any other code goes to the fail callback along with the whole response. A thrown error
 * goes to the error callback.
 */
package com.synefen.smarthome.newmodule.homepager.page2;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.HonorRollBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class HonorRollModel extends BaseFragmentModel<HonorRollPresenter> {

    public void getHonorRoll(String buildId,String validityStartTime,String validityEndTime,
                                  BaseModel.OnObjectDataListener<HonorRollBean> onObjectDataListerner,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                  BaseModel.OnErrorLinstener<String> onErrorLinstener){
        // The keys buildId, validityStartTime and validityEndTime make up the request body; null
        // values are put in as given.
        HashMap map = new HashMap();
        map.put("buildId", buildId);
        map.put("validityStartTime",validityStartTime);
        map.put("validityEndTime",validityEndTime);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);

        // The request runs on an io thread and the callbacks on the main thread, so listeners may
        // touch views. Each call overwrites the inherited disposable with the new subscription.
        disposable = Network.getVisitorManagementApi().getHonorRoll(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(honorRollBean -> {
                    LogTag.d("getHonorRoll:" + GsonUtil.create().toJson(honorRollBean));
                    if (honorRollBean.getCode() == 0) {
                        if (onObjectDataListerner != null) {
                            onObjectDataListerner.onData(honorRollBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(honorRollBean);
                        }
                    }
                }, throwable -> {
                    // Without an error callback, the throwable is neither logged nor reported. The
                    // callback always receives an empty string, not the error's message.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
