/*
 * Sends four scene and gateway requests through Network.getVisitorManagementApi(). Each runs on an
 * IO thread and delivers its result on the main thread. A response whose getStatus() is 0 goes to
 * the success listener, any other status goes to the fail listener with the whole response, and an
 * error goes to the error listener as an empty string. Any listener may be null, in which case
 * that outcome is dropped. With a null error listener the error is not even printed or logged.
 */
package com.synefen.smarthome.module.smarthome.contextualmodel;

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

public class ContextualModel extends BaseFragmentModel<ContextualPresenter> {

    /**
     * Sends id and sceneEnable. A DataIntegerBean response is handed to the fail listener as a
     * BaseResponsceBean, so a status of 1, for example, reaches onFail with that same object.
     */
    public void enableSceneMode(String id, boolean sceneEnable, final BaseModel.OnObjectDataListener<DataIntegerBean>
            onPaserSuccess,
                                final BaseModel.OnFailLinstener<BaseResponsceBean> onPaseFailListener, final
                                BaseModel.OnErrorLinstener<String> onPaseErrorListener) {

        // Each request from this model joins the shared set held by disposable, so disposing it
        // ends every request, not only the latest.
        track(Network.getVisitorManagementApi().enableSceneMode(id, sceneEnable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBeans -> {
                            // The whole response is serialised with Gson for the log on every
                            // reply, before the status is checked.
                            LogTag.d("enableSceneMode:" + GsonUtil.create().toJson(dataBeans));
                            // An exception thrown in this lambda, including one from a listener,
                            // is passed by RxJava to the error lambda below.
                            if (dataBeans.getStatus() == 0) {
                                if (onPaserSuccess != null)
                                    onPaserSuccess.onData(dataBeans);
                            } else {
                                if (onPaseFailListener != null)
                                    onPaseFailListener.onFail(dataBeans);
                            }
                        },
                        (Throwable throwable) -> {
                            if (onPaseErrorListener != null) {
                                // Printing and logging happen only inside the null check, so they
                                // are skipped when no error listener is given.
                                throwable.printStackTrace();

                                LogTag.e("请求失败：" + throwable);
                                // The listener receives an empty string, not the throwable, so
                                // callers cannot tell one failure from another.
                                onPaseErrorListener.onError("");
                            }
                        }));

    }


    /**
     * Sends only the id. The log line below uses the enableSceneMode label, so replies to this
     * call and to enableSceneMode appear under the same text.
     */
    public void enableOneClickGoMode(String id, final BaseModel.OnObjectDataListener<DataIntegerBean>
            onPaserSuccess,
                                     final BaseModel.OnFailLinstener<BaseResponsceBean> onPaseFailListener, final
                                     BaseModel.OnErrorLinstener<String> onPaseErrorListener) {
        track(Network.getVisitorManagementApi().enableOneClickGoMode(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBeans -> {
                            LogTag.d("enableSceneMode:" + GsonUtil.create().toJson(dataBeans));
                            if (dataBeans.getStatus() == 0) {
                                if (onPaserSuccess != null)
                                    onPaserSuccess.onData(dataBeans);
                            } else {
                                if (onPaseFailListener != null)
                                    onPaseFailListener.onFail(dataBeans);
                            }
                        },
                        (Throwable throwable) -> {
                            if (onPaseErrorListener != null) {
                                throwable.printStackTrace();

                                LogTag.e("请求失败：" + throwable);
                                onPaseErrorListener.onError("");
                            }
                        }));

    }


    /**
     * sceneEnable is a boxed Integer and is passed unchanged to the API call together with type
     * and id.
     */
    public void allSceneMode(int type, String id, Integer sceneEnable, final BaseModel.OnObjectDataListener<AllSceneModeBean>
            onPaserSuccess,
                             final BaseModel.OnFailLinstener<BaseResponsceBean> onPaseFailListener, final
                             BaseModel.OnErrorLinstener<String> onPaseErrorListener) {
        track(Network.getVisitorManagementApi().allSceneMode(type, id, sceneEnable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBeans -> {
                            LogTag.d("allSceneMode:" + GsonUtil.create().toJson(dataBeans));
                            // Same status split as the other requests: 0 reaches onData with the
                            // AllSceneModeBean, and any other value reaches onFail.
                            if (dataBeans.getStatus() == 0) {
                                if (onPaserSuccess != null)
                                    onPaserSuccess.onData(dataBeans);
                            } else {
                                if (onPaseFailListener != null)
                                    onPaseFailListener.onFail(dataBeans);
                            }
                        },
                        (Throwable throwable) -> {
                            if (onPaseErrorListener != null) {
                                throwable.printStackTrace();

                                LogTag.e("请求失败：" + throwable);
                                onPaseErrorListener.onError("");
                            }
                        }));
    }


    /**
     * Requests the gateway list for the given type and hands a GatewayListBean to the success
     * listener.
     */
    public void getGatewayListAll(int type, final BaseModel.OnObjectDataListener<GatewayListBean>
            onPaserSuccess,
                                  final BaseModel.OnFailLinstener<BaseResponsceBean> onPaseFailListener, final
                                  BaseModel.OnErrorLinstener<String> onPaseErrorListener) {
        track(Network.getVisitorManagementApi().getGatewayListAll(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBeans -> {
                            LogTag.d("getGatewayListAll:" + GsonUtil.create().toJson(dataBeans));
                            // As in the other requests, only a status of 0 counts as success.
                            if (dataBeans.getStatus() == 0) {
                                if (onPaserSuccess != null)
                                    onPaserSuccess.onData(dataBeans);
                            } else {
                                if (onPaseFailListener != null)
                                    onPaseFailListener.onFail(dataBeans);
                            }
                        },
                        (Throwable throwable) -> {
                            if (onPaseErrorListener != null) {
                                throwable.printStackTrace();

                                LogTag.e("请求失败：" + throwable);
                                // As in the other requests, the error reaches the listener only as
                                // an empty string.
                                onPaseErrorListener.onError("");
                            }
                        }));

    }

}
