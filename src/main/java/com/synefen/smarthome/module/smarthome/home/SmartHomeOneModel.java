/*
 * Wraps three network calls behind the presenter: the gateway list for a room, all scene modes for
 * a home, and enabling or disabling one scene. Each call runs its request on the IO scheduler and
 * delivers results on the Android main thread, so callbacks can update views directly. A response
 * with status 0 goes to the data listener, and any other status goes to the fail listener with the
 * whole response. A transport error goes to the error listener with an empty message. Every
 * subscription is handed to track.
 */
package com.synefen.smarthome.module.smarthome.home;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.GatewayListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmartHomeOneModel extends BaseFragmentModel<SmartHomeOnePresenter> {

    /**
     * Every listener may be null; a null listener simply means that outcome is not reported.
     */
    public void getGatewayListAll(int bindRoomId, final BaseModel.OnObjectDataListener<GatewayListBean> listener,
                                  final BaseModel.OnFailLinstener<BaseResponsceBean> linstener, final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // Each request joins the shared set held by disposable, so the field holds every
        // subscription from this model.
        track(Network.getVisitorManagementApi().getGatewayListAll(bindRoomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseHomeBean -> {
            // The whole response is logged as JSON before dispatch, on every success or fail
            // response.
            LogTag.d("getGatewayListAll:" + GsonUtil.create().toJson(mBaseHomeBean));
            // Status 0 is the only success value; for example, status 1 goes to the fail listener
            // with the full bean so the caller can read its message.
            if (mBaseHomeBean.getStatus() == 0) {
                if (listener != null) {
                    listener.onData(mBaseHomeBean);
                }
            } else {
                if (linstener != null) {
                    linstener.onFail(mBaseHomeBean);
                }
            }
        }, throwable -> {
            // The stack trace and log line are written only when an error listener is supplied;
            // without one, the error is dropped silently.
            if (errorLinstener != null) {
                throwable.printStackTrace();
                LogTag.e("请求失败：" + throwable);
                // The caller always receives an empty string, so any user-facing error text must
                // come from the caller.
                errorLinstener.onError("");
            }
        }));
    }

    //场景模式列表
    public void allSceneMode(int homeId, String returnBlue, int power, final BaseModel.OnObjectDataListener<AllSceneModeBean> listener,
                             final BaseModel.OnFailLinstener<BaseResponsceBean> linstener, final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // homeId, returnBlue and power are forwarded to the API unchanged; success and failure are
        // dispatched the same way as for the gateway list.
        track(Network.getVisitorManagementApi().allSceneMode(homeId, returnBlue, power).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mBaseHomeBean -> {
            LogTag.d("allSceneMode:" + GsonUtil.create().toJson(mBaseHomeBean));
            if (mBaseHomeBean.getStatus() == 0) {
                if (listener != null) {
                    listener.onData(mBaseHomeBean);
                }
            } else {
                if (linstener != null) {
                    linstener.onFail(mBaseHomeBean);
                }
            }
        }, throwable -> {
            if (errorLinstener != null) {
                throwable.printStackTrace();
                LogTag.e("请求失败：" + throwable);
                errorLinstener.onError("");
            }
        }));
    }
    //启用场景模式
    public void enableSceneMode(String id, boolean ifEnable,final BaseModel.OnObjectDataListener<DataIntegerBean> listener,
                                final BaseModel.OnFailLinstener<BaseResponsceBean> linstener, final BaseModel.OnErrorLinstener<String> errorLinstener){
        // The scene is addressed by its string id and the desired enabled state; the response
        // carries a DataIntegerBean.
        track(Network.getVisitorManagementApi().enableSceneMode(id, ifEnable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe( mBaseHomeBean -> {
            LogTag.d("enableSceneMode:" + GsonUtil.create().toJson(mBaseHomeBean));
            if (mBaseHomeBean.getStatus() == 0) {
                if (listener != null) {
                    listener.onData(mBaseHomeBean);
                }
            } else {
                if (linstener != null) {
                    linstener.onFail(mBaseHomeBean);
                }
            }
        }, throwable -> {
            if (errorLinstener != null) {
                throwable.printStackTrace();
                LogTag.e("请求失败：" + throwable);
                errorLinstener.onError("");
            }
        }));
    }
}
