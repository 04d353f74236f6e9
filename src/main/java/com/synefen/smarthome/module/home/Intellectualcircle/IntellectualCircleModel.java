/*
 * Wraps five server calls for the circle feed in RxJava chains: loading a page of posts, posting a
 * comment, toggling a like, toggling a collection and fetching a post's comment list. Each chain
 * runs the request on the io scheduler and delivers the result on the Android main thread, so the
 * listeners may touch views directly. The outcome is routed three ways: status 0 goes to the data
 * listener, any other status goes to the fail listener with the whole response, and a thrown error
 * goes to the error listener with an empty string. Each method stores its subscription in the
 * inherited disposable field, so a newer call replaces the handle of the previous one. Every
 * listener is null-checked, so passing null silently drops that outcome.
 */
package com.synefen.smarthome.module.home.Intellectualcircle;

import com.synefen.smarthome.base.model.BaseFragmentModel;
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

public class IntellectualCircleModel extends BaseFragmentModel<IntellectualCirclePresenter> {

    /**
     * Sends the paging and identity values straight to the API method as separate arguments.
     * Unlike the write calls below, no request body is built here.
     */
    public void getCirclePageData(int pageNum, int pageSize, int appID, int employeeId, int sign, int sceneId, BaseModel.OnObjectDataListener<CircleDataBean> objectDataListener
            , BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener
            , BaseModel.OnErrorLinstener<String> onErrorLinstener
    ) {
        // Switching to the main thread before subscribe means all three callbacks run on the UI
        // thread.
        disposable = Network.getVisitorManagementApi().getCirclePageData(pageNum, pageSize, appID, employeeId, sign, sceneId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(circleDataBean -> {
                    // Logs the whole response serialized to JSON before the status is checked, so
                    // failures are logged too.
                    LogTag.d("queryEquipmentRecodeList:" + GsonUtil.create().toJson(circleDataBean));
                    // Only status 0 counts as success. A well-formed response with any other
                    // status is handed to the fail listener as a business failure rather than
                    // treated as an error.
                    if (circleDataBean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(circleDataBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(circleDataBean);
                        }
                    }
                }, throwable -> {
                    // The null check wraps the stack trace and log line as well, so with no error
                    // listener a network or parsing error leaves no trace at all.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The listener gets an empty string, not the throwable's message, so
                        // callers cannot tell one cause from another.
                        onErrorLinstener.onError("");
                    }
                });
    }

    /**
     * 评论信息，回复别人的评论。
     *
     * @param knowledgeBaseId
     * @param commentsPersonId
     * @param replyPersonId
     * @param commentsPersonName
     * @param replyPersonName
     * @param messageInfo
     * @param appID
     * @param sceneId
     * @param objectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void commonetsCircle(String knowledgeBaseId, int commentsPersonId, int replyPersonId, String commentsPersonName,String replyPersonName
            , String messageInfo
            , int appID, int sceneId
            , BaseModel.OnObjectDataListener<DataIntegerBean> objectDataListener
            , BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener
            , BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The map keys become the JSON field names the server reads. The appID parameter is sent
        // under the key "appId". For a top-level comment the presenter passes replyPersonId 0 and
        // a null replyPersonName, and both are still put into the map.
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeBaseId", knowledgeBaseId);
        map.put("commentsPersonId", commentsPersonId);
        map.put("replyPersonId", replyPersonId);
        map.put("commentsPersonName", commentsPersonName);
        map.put("replyPersonName", replyPersonName);
        map.put("messageInfo", messageInfo);
        map.put("appId", appID);
        map.put("sceneId", sceneId);

        // The map of mixed String and int values is turned into the request body.
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);

        disposable = Network.getVisitorManagementApi().commonetsCircle(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataIntegerBean -> {
                    LogTag.d("commonetsCircle:" + GsonUtil.create().toJson(dataIntegerBean));
                    if (dataIntegerBean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(dataIntegerBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(dataIntegerBean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }

    /**
     * mark is the like state the caller wants, not a toggle done by the server: the presenter
     * sends 0 to unlike a liked post and 1 otherwise. On success the integer payload of
     * DataIntegerBean is used by the presenter as the post's new like count.
     */
    public void zanCircleData(String knowledgeBaseId, int employeeId, int mark, int appID, int sceneId, BaseModel.OnObjectDataListener<DataIntegerBean> objectDataListener
            , BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener
            , BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeBaseId", knowledgeBaseId);
        map.put("employeeId", employeeId);
        map.put("mark", mark);
        map.put("appId", appID);
        map.put("sceneId", sceneId);

        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);

        disposable = Network.getVisitorManagementApi().zanCircleData(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataIntegerBean -> {
                    LogTag.d("zanCircleData:" + GsonUtil.create().toJson(dataIntegerBean));
                    if (dataIntegerBean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(dataIntegerBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(dataIntegerBean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }

    /**
     * Builds the same five-field body as zanCircleData but posts it to the collection endpoint.
     * Its mark follows the same 0/1 rule, and the integer payload is used as the new collection
     * count.
     */
    public void collectCircleData(String knowledgeBaseId, int employeeId, int mark, int appID, int sceneId, BaseModel.OnObjectDataListener<DataIntegerBean> objectDataListener
            , BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener
            , BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        Map<String, Object> map = new HashMap<>();
        map.put("knowledgeBaseId", knowledgeBaseId);
        map.put("employeeId", employeeId);
        map.put("mark", mark);
        map.put("appId", appID);
        map.put("sceneId", sceneId);

        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);

        disposable = Network.getVisitorManagementApi().collectCircleData(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataIntegerBean -> {
                    LogTag.d("collectCircleData:" + GsonUtil.create().toJson(dataIntegerBean));
                    if (dataIntegerBean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(dataIntegerBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(dataIntegerBean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }

    /**
     * Fetches the full comment list for one post by its id. The presenter calls it right after a
     * comment is posted so that it can replace that post's comments with the server's copy.
     */
    public void getCommonetsList(String knowledgeBaseId, BaseModel.OnObjectDataListener<CircleCommentsBean> objectDataListener
            , BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener
            , BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        disposable = Network.getVisitorManagementApi().getCommonetsList(knowledgeBaseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(circleCommentsBean -> {
                    LogTag.d("getCommonetsList:" + GsonUtil.create().toJson(circleCommentsBean));
                    if (circleCommentsBean.getStatus() == 0) {
                        if (objectDataListener != null) {
                            objectDataListener.onData(circleCommentsBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(circleCommentsBean);
                        }
                    }
                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });

    }
}
