/*
 * Wraps the circle endpoints: paged feed loading, posting a comment, liking, collecting, loading a
 * post's comments and deleting a post. Every method subscribes on an IO thread and delivers on the
 * main thread. Status 0 passes the whole response to the data listener, and any other status
 * passes it to the fail listener. A thrown error is logged and reported to the error listener
 * without the exception. Commenting, liking and collecting build a field map that
 * RequestBodyGenerateUtils turns into an OkHttp request body, while the other calls pass plain
 * parameters. Each call stores its subscription in the inherited disposable field, overwriting the
 * previous one.
 */
package com.synefen.smarthome.module.user.mycircle;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.CircleCommentsBean;
import com.synefen.smarthome.bean.responcebean.CircleDataBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 智慧圈子数据中心
 */
public class MyCircleModel extends BaseModel<MyCirclePresenter> {

    /**
     * Loads one page of the feed; type, appId and sceneId are forwarded unchanged, and the
     * listener receives the full response rather than just its data part.
     */
    public void getCirclePageData(int pageNum, int pageSize, int employeeId, int type,
                                  int appId, int sceneId,
                                  final OnObjectDataListener<CircleDataBean> listener,
                                  final OnFailLinstener<BaseResponsceBean> linstener,
                                  final OnErrorLinstener<String> error) {
        disposable = Network.getVisitorManagementApi()
                .getCirclePageData(pageNum, pageSize, employeeId, type,appId,sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("queryEquipmentRecodeList:" + GsonUtil.create().toJson(bean));
                    // Only status 0 counts as success; any other status, even on a well-formed
                    // reply, goes to the fail listener.
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }
                }, e -> {
                    // Logging and the callback are both inside this null check, so a failure with
                    // no error listener leaves no log line.
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                });
    }

    /**
     * Sends a comment on the post given by knowledgeBaseId, together with both person ids and
     * names, the text, appId and sceneId, all passed through as given.
     */
    public void commonetsCircle(String knowledgeBaseId, int commentsPersonId, int replyPersonId, String commentsPersonName,
                                String replyPersonName, String messageInfo,int appId,int sceneId,final OnObjectDataListener<DataIntegerBean> listener,
                                final OnFailLinstener<BaseResponsceBean> linstener,
                                final OnErrorLinstener<String> error) {

        // The map keys are the field names the server receives, so renaming a key changes the
        // request.
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeBaseId", knowledgeBaseId);
        map.put("commentsPersonId", commentsPersonId);
        map.put("replyPersonId", replyPersonId);
        map.put("commentsPersonName", commentsPersonName);
        map.put("replyPersonName", replyPersonName);
        map.put("messageInfo", messageInfo);
        map.put("appId",appId);
        map.put("sceneId", sceneId);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);
        // The body is built on the calling thread before subscribing; only the network call itself
        // runs on the IO scheduler.
        disposable = Network.getVisitorManagementApi()
                .commonetsCircle(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("commonetsCircle:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                });
    }

    /**
     * Sends a like for one post by the given employee; mark, appId and sceneId are passed through
     * unchanged.
     */
    public void zanCircleData(String knowledgeBaseId, int employeeId, int mark, int appId, int sceneId,
                              final OnObjectDataListener<DataIntegerBean> listener,
                              final OnFailLinstener<BaseResponsceBean> linstener,
                              final OnErrorLinstener<String> error) {
        // Builds the same five keys as collectCircleData; only the endpoint the body is sent to
        // differs.
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeBaseId", knowledgeBaseId);
        map.put("employeeId", employeeId);
        map.put("mark", mark);
        map.put("appId", appId);
        map.put("sceneId", sceneId);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);

        disposable = Network.getVisitorManagementApi()
                .zanCircleData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("zanCircleData:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                });
    }

    /**
     * Collect request for one post, with the same body shape as the like request but sent to the
     * collect endpoint.
     */
    public void collectCircleData( String knowledgeBaseId, int employeeId, int mark, int appId, int sceneId,
                                  final OnObjectDataListener<DataIntegerBean> listener,
                                  final OnFailLinstener<BaseResponsceBean> linstener,
                                  final OnErrorLinstener<String> error) {
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeBaseId", knowledgeBaseId);
        map.put("employeeId", employeeId);
        map.put("mark", mark);
        map.put("appId", appId);
        map.put("sceneId", sceneId);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);
        disposable = Network.getVisitorManagementApi()
                .collectCircleData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("collectCircleData:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                });
    }


    /**
     * Loads the comments of one post by its knowledgeBaseId and hands the full response to the
     * listener.
     */
    public void getCommonetsList(String knowledgeBaseId,
                                 final OnObjectDataListener<CircleCommentsBean> listener,
                                 final OnFailLinstener<BaseResponsceBean> linstener,
                                 final OnErrorLinstener<String> error) {
        disposable = Network.getVisitorManagementApi()
                .getCommonetsList(knowledgeBaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getCommonetsList:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                });
    }


    /**
     * Deletes one post by its id; the id goes straight into the API call, with no request body.
     */
    public void deleteCiecleItem(String circleId, final OnObjectDataListener<DataIntegerBean> listener,
                                 final OnFailLinstener<BaseResponsceBean> linstener, final OnErrorLinstener<String> error) {
        disposable = Network.getVisitorManagementApi()
                .deleteCiecleItem(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("deleteCiecleItem:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }

                }, e -> {
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                });
    }
}
