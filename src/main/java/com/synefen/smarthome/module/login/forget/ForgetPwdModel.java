/*
 * Sends the two password-reset requests and reports their outcome through callbacks. Each call
 * subscribes on the io scheduler and delivers on the main thread. Status 0 goes to the data
 * listener, any other status goes to the fail listener, and a thrown error goes to the error
 * listener. Every callback may be null, and each request replaces the shared disposable field.
 */
package com.synefen.smarthome.module.login.forget;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.QueryWorkerBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ForgetPwdModel extends BaseModel<ForgetPwdPresenter> {

    /**
     * 忘记密码
     * 获取验证码
     *
     * @param phone
     * @param listener
     * @param failSubcriber
     * @param errorSubcriber
     */
    public void sendForgetPhoneCode(String phone,
                                               final OnObjectDataListener<QueryWorkerBean> listener,
                                               final OnFailLinstener<BaseResponsceBean> failSubcriber,
                                               final OnErrorLinstener<String> errorSubcriber) {
        // Stores the subscription in the inherited disposable, replacing whatever an earlier call
        // left there.
        disposable = Network.getVisitorManagementApi().sendForgetPhoneCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogTag.d("sendForgetPhoneCode:" + GsonUtil.create().toJson(entity));
                   if(entity.getStatus()==0){
                       if (listener != null) {
                           listener.onData(entity);
                       }
                   }else{
                       // Only this request shows the server's message on failure, before the fail
                       // callback runs.
                       ToastUtil.showShort(entity.getMessage());
                       if (failSubcriber != null) {
                           failSubcriber.onFail(entity);
                       }
                   }

                }, e -> {
                    // The error is only logged when an error callback exists, and that callback
                    // always receives an empty string.
                    if (errorSubcriber != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorSubcriber.onError("");
                    }
                });
    }


    public void resetPassword(String phone, String code, String pwd,
                                               final OnObjectDataListener<DataIntegerBean> listener,
                                               final OnFailLinstener<BaseResponsceBean> failSubcriber,
                                               final OnErrorLinstener<String> errorSubcriber) {
        // The body carries the keys phone, code and pwd, which RequestBodyGenerateUtils turns into
        // the request body.
        Map<String, String> map = new HashMap<>(16);
        map.put("phone", phone);
        map.put("code", code);
        map.put("pwd", pwd);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);

        disposable = Network.getVisitorManagementApi().resetPassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    LogTag.d("resetPassword:" + GsonUtil.create().toJson(entity));
                    if (entity.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(entity);
                        }
                    } else {
                        if (failSubcriber != null) {
                            failSubcriber.onFail(entity);
                        }
                    }

                }, e -> {
                    if (errorSubcriber != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorSubcriber.onError("");
                    }
                });
    }
}
