/*
 * Two network calls for the notice detail screen: load a message by id, and ask whether a work
 * order is held by a given employee. Both run the request on an IO thread, deliver on the Android
 * main thread, log the response as JSON and route it by status to the data or fail listener. A
 * transport error is printed and logged, and the error listener gets an empty string. Both calls
 * store their subscription in the shared disposable field.
 */
package com.synefen.smarthome.module.notify.operational;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.MessageDetailBean;
import com.synefen.smarthome.bean.responcebean.isCurrentHoldBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Network calls for the notice detail screen. Both are /user calls, where status 0 is success.
 */
public class OperationalModel extends BaseModel<OperationalPresenter> {

    /**
     * 消息详情
     */
    public void getMessage(String messageId, OnObjectDataListener<MessageDetailBean> onDataListener,
                           OnFailLinstener<BaseResponsceBean> onFailListener, OnErrorLinstener<String> onErrorListener) {
        // The message id is the only argument to the API call; nothing here checks it for null or
        // empty.
        disposable = Network.getVisitorManagementApi().getMessage(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getMessage:" + GsonUtil.create().toJson(bean));
                    // A success with no data listener and a failure with no fail listener are both
                    // dropped without any notice.
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(bean);
                    } else if (onFailListener != null) {
                        onFailListener.onFail(bean);
                    }
                }, e -> {
                    // Printing and logging happen only when an error listener exists; the listener
                    // gets an empty string, never the exception text.
                    if (onErrorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        onErrorListener.onError("");
                    }
                });
    }

    /**
     * 查询工单是否由当前用户处理
     */
    public void isCurrentHold(int orderId, String employeeId, OnObjectDataListener<isCurrentHoldBean> onDataListener,
                              OnFailLinstener<BaseResponsceBean> onFailListener, OnErrorLinstener<String> onErrorListener) {
        // Both values travel as one key-value map, so the keys orderId and employeeId are what the
        // API receives.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("employeeId", employeeId);
        // Assigning disposable replaces whatever getMessage stored, so only the latest
        // subscription stays referenced.
        disposable = Network.getVisitorManagementApi().isCurrentHold(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("isCurrentHold:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(bean);
                    } else if (onFailListener != null) {
                        onFailListener.onFail(bean);
                    }
                }, e -> {
                    if (onErrorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        onErrorListener.onError("");
                    }
                });
    }
}
