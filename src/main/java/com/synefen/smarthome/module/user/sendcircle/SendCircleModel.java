/*
 * Sends the circle screen's network requests: file upload, posting content, and fetching, creating
 * and deleting labels. Every method runs its request on the io scheduler and delivers results on
 * the Android main thread. A status of 0 goes to the data listener, any other status goes to the
 * fail listener, and a thrown error goes to the error listener with an empty string. Each listener
 * is null-checked, so any of them may be passed as null.
 */
package com.synefen.smarthome.module.user.sendcircle;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.LabelCreateBean;
import com.synefen.smarthome.bean.responcebean.LabelDataBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class SendCircleModel extends BaseModel<SendCirclePresenter> {

    public void uploadCircleFile(List<String> videoList,
                          OnObjectDataListener<Map<String, String>> listener,
                          OnFailLinstener<BaseResponsceBean> linstener,
                          OnErrorLinstener<String> linstener1) {
        // Each path in the list becomes one multipart part under the field name "file".
        Map<String, RequestBody> requestBodyMap = RequestBodyGenerateUtils.createUploadParamsFile("file", videoList);
        // Only this method stores its subscription in the inherited disposable field.
        disposable = Network.getVisitorManagementApi().uploadFileForCircle(requestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBean -> {
                    // The response is turned back into JSON so the status can be read and the
                    // whole body flattened into a string map for the success callback.
                    String json = GsonUtil.create().toJson(mBean);
                    LogTag.d("uploadCircleFile:" + json);
                    JSONObject object = new JSONObject(json);
                    int statusCode = object.getInt("status");
                    Map<String, String> map = AppCommonUtils.parseJsontoMapString(json);
                    if (statusCode == 0) {
                        if (listener != null) {
                            listener.onData(map);
                        }
                    } else {
                        if (linstener != null) {
                            // On failure the same JSON is parsed again into the shared failure
                            // bean.
                            linstener.onFail(GsonUtil.create().fromJson(json, BaseResponsceBean.class));
                        }
                    }

                }, throwable -> {
                    if (linstener1 != null) {
                        // Logging happens only when an error listener is given; with none, the
                        // error is dropped without output.
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }

    public void sendCircleContent(int emploryId, int appId, String menuTitle,
                              List<MediaPathBoList> mediaPathBoList,
                              List<LoginBean.EmployeeBean.SceneVoBean> sceneList,
                              List<CircleDataBean.DataBean.ListBean.LabelListBean> labelArr,
                              OnObjectDataListener<DataIntegerBean> listener,
                              OnFailLinstener<BaseResponsceBean> linstener,
                              OnErrorLinstener<String> linstener1) {
        // Keys are the server's field names: the text goes out as knowledgeInfo and the labels as
        // knowledgeLabelBos.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("employeeId", emploryId);
        map.put("knowledgeInfo", menuTitle);
        map.put("sceneList", sceneList);
        map.put("mediaPathBoList", mediaPathBoList);
        map.put("knowledgeLabelBos", labelArr);
        // The map is serialized into a single request body.
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);
        Network.getVisitorManagementApi().sendCircleContent(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBean -> {
                    LogTag.d("sendCircleContent:" + GsonUtil.create().toJson(mBean));
                    int code = mBean.getStatus();
                    if (code == 0) {
                        if (listener != null) {
                            listener.onData(mBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(mBean);
                        }
                    }

                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }

    /**
     * Fetches the given employee's label list.
     */
    public void getSelfLabel(int emplyeeId, OnObjectDataListener<LabelDataBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1) {
        Network.getVisitorManagementApi().getSelfLabel(emplyeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBean -> {
                    LogTag.d("getSelfLabel:" + GsonUtil.create().toJson(mBean));
                    int code = mBean.getStatus();
                    if (code == 0) {
                        if (listener != null) {
                            listener.onData(mBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(mBean);
                        }
                    }

                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }


    /**
     * Sends a new label's name together with the owning employee ID.
     */
    public void createNewLabel(String labelName, int employeeId,
                                 OnObjectDataListener<LabelCreateBean> listener,
                                 OnFailLinstener<BaseResponsceBean> linstener,
                                 OnErrorLinstener<String> linstener1) {
        Map<String, Object> map = new HashMap<>();
        map.put("labelName", labelName);
        map.put("employeeId", employeeId);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);
        Network.getVisitorManagementApi().createNewLabel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBean -> {
                    LogTag.d("createNewLabel:" + GsonUtil.create().toJson(mBean));
                    int code = mBean.getStatus();
                    if (code == 0) {
                        if (listener != null) {
                            listener.onData(mBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(mBean);
                        }
                    }

                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }


    /**
     * Deletes a label by its ID string; the returned bean goes to the data listener when the
     * status is 0.
     */
    public void deleteLabel(String labelId,
                     OnObjectDataListener<DataIntegerBean> listener, OnFailLinstener<BaseResponsceBean> linstener, OnErrorLinstener<String> linstener1) {
        Network.getVisitorManagementApi().deleteLabel(labelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBean -> {
                    LogTag.d("deleteLabel:" + GsonUtil.create().toJson(mBean));
                    int code = mBean.getStatus();
                    if (code == 0) {
                        if (listener != null) {
                            listener.onData(mBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(mBean);
                        }
                    }

                }, throwable -> {
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener1.onError("");
                    }
                });
    }
}
