/*
 * Fetches another user's profile data over the network with RxJava. Each method builds a request,
 * runs it on the IO scheduler and delivers the outcome on the Android main thread to one of three
 * optional callbacks. A status of 0 goes to the data listener, any other status passes the whole
 * response to the fail listener, and a thrown error goes to the error listener. The subscription
 * is stored in the inherited disposable field, so each new call overwrites the reference held from
 * the previous one. OtherInfoPresenter decides which of the two requests to use.
 */
package com.synefen.smarthome.module.user.personother;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.ContactListBean;
import com.synefen.smarthome.bean.responcebean.OtherInfoBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 他人资料数据中心
 */
public class OtherInfoModel extends BaseModel<OtherInfoPresenter> {

    /**
     * intentId is passed straight through as the id of the user to look up. Any listener may be
     * null, and then that outcome is dropped without notice.
     */
    public void getOtherUserInfo(int intentId,
                                 final OnObjectDataListener<OtherInfoBean.DataBean> listener,
                                 final OnFailLinstener<BaseResponsceBean> listener1,
                                 final OnErrorLinstener<String> listener2) {
        disposable = Network.getVisitorManagementApi()
                .getOtherUserInfo(intentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        OtherInfoBean -> {
                            // The whole response is logged as JSON before the status check, so
                            // failed responses are logged too.
                            LogTag.d("getOtherUserInfo:" + GsonUtil.create().toJson(OtherInfoBean));
                            // Only status 0 counts as success, and only then is the inner data
                            // handed on; that data may itself be null.
                            if (OtherInfoBean.getStatus() == 0) {
                                if (listener != null) {
                                    listener.onData(OtherInfoBean.getData());
                                }
                            } else {
                                if (listener1 != null) {
                                    listener1.onFail(OtherInfoBean);
                                }
                            }
                        },
                        throwable -> {
                            // The stack trace and log line are written only when an error listener
                            // exists. The listener always receives an empty string, so callers get
                            // no detail about the error.
                            if (listener2 != null) {
                                throwable.printStackTrace();
                                LogTag.e("请求失败：" + throwable);
                                listener2.onError("");
                            }
                        }
                );
    }

     public void getContactList(int willcallid, Integer departmentId, Integer employeeId, String keyword,
                               final OnObjectDataListener<ContactListBean> listener,
                               final OnFailLinstener<BaseResponsceBean> listener1,
                               final OnErrorLinstener<String> listener2) {
        // Null filters are sent as empty strings rather than left out, so the map always holds all
        // four keys. For example, departmentId null and employeeId 12 give departmentId "",
        // employeeId 12 and keyword "".
        Map<String, Object> params = new HashMap<>();
        params.put("appId", willcallid);
         params.put("departmentId", departmentId==null?"":departmentId);
        params.put("employeeId", employeeId==null?"":employeeId);
        params.put("keyword", keyword==null?"":keyword);
        disposable = Network.getVisitorManagementApi()
                .getNewAppAddressBook(params)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ContactListBean -> {
                            LogTag.d("getContactList:" + GsonUtil.create().toJson(ContactListBean));
                            if (ContactListBean.getStatus() == 0) {
                                if (listener != null) {
                                    // Unlike getOtherUserInfo, this passes the whole response, so
                                    // the caller unwraps getData itself.
                                    listener.onData(ContactListBean);
                                }
                            } else {
                                if (listener1 != null) {
                                    listener1.onFail(ContactListBean);
                                }
                            }
                        },
                        throwable -> {
                            if (listener2 != null) {
                                throwable.printStackTrace();
                                LogTag.e("请求失败：" + throwable);
                                listener2.onError("");
                            }
                        }
                );
    }
}
