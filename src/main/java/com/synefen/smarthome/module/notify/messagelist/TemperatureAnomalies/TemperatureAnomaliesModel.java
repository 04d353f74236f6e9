/*
 * Fetches the temperature record for one employee, notice type and query date from the
 * visitor-management API, and passes the outcome to one of three optional callbacks. The request
 * runs on an IO thread and results arrive on the Android main thread, so listeners may update
 * views directly. The subscription handle is stored in the inherited disposable field, so each
 * call overwrites the handle from the previous call.
 */
package com.synefen.smarthome.module.notify.messagelist.TemperatureAnomalies;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.small.TemperatureBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TemperatureAnomaliesModel extends BaseModel<TemperatureAnomaliesPresenter> {

    public void getTemperaturePersonInfo(String employeeId, String notifyType, String queryDate,
                                         OnObjectDataListener<TemperatureBean> onDataListener
            , OnFailLinstener<BaseResponsceBean> onFailListener,
                                         OnErrorLinstener<String> onErrorListener) {
        disposable = Network.getVisitorManagementApi().
                getTemperaturePersonInfo(employeeId, notifyType, queryDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getMessageList:" + GsonUtil.create().toJson(bean));
                    // Status 0 counts as success. Any other status sends the whole response to the
                    // fail listener. A null listener on either path makes that outcome silent.
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(bean);
                    } else if (onFailListener != null) {
                        onFailListener.onFail(bean);
                    }
                }, e -> {
                    // The stack trace and error log are always written.
                    e.printStackTrace();
                    LogTag.e("请求失败：" + e);
                    if (onErrorListener != null) {
                        // The error listener receives an empty string, not the exception text, so
                        // callers can only tell that the request failed, not why.
                        onErrorListener.onError("");
                    }
                });
    }

}
