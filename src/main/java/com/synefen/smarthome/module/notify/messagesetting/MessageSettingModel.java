/*
 * Sends the delete-all-messages request for one employee. The work runs on an IO thread, callbacks
 * run on the main thread, and the subscription is kept in the inherited disposable field.
 */
package com.synefen.smarthome.module.notify.messagesetting;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataBooleanBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageSettingModel extends BaseModel<MessageSettingPresenter> {


    public void deleteAllMsg(String employeeId, OnObjectDataListener<DataBooleanBean> onDataListener, OnFailLinstener<BaseResponsceBean> onFailListener, OnErrorLinstener<String> onErrorListener) {
        disposable = Network.getVisitorManagementApi().deleteAllMsg(employeeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("deleteAllMsg:" + GsonUtil.create().toJson(bean));
                    // Here success is code 0, while the temperature request checks status instead.
                    // Any other code goes to the fail listener.
                    if (bean.getCode() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(bean);
                    } else if (onFailListener != null) {
                        onFailListener.onFail(bean);
                    }
                }, e -> {
                    // The stack trace and log are written only when an error listener is given, so
                    // with a null listener the error is dropped without logging. The listener
                    // always receives an empty string.
                    if (onErrorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        onErrorListener.onError("");
                    }
                });
    }


}
