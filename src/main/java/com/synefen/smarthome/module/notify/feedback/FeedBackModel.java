/*
 * Sends the two feedback requests over the visitor-management API: a multipart upload of image
 * files, and a JSON submission of the feedback record. Each request runs on the IO scheduler and
 * delivers on the Android main thread. Its subscription goes into the inherited disposable field,
 * so a newer call replaces the reference to the older one. A response with status 0 goes to the
 * data listener, any other status goes to the fail listener, and a thrown error goes to the error
 * listener. Any listener may be null and is then skipped.
 */
package com.synefen.smarthome.module.notify.feedback;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.DataListStringBean;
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

public class FeedBackModel extends BaseModel<FeedBackPresenter> {

    /**
     * 上传反馈图片
     */
    public void uploadFeedbackOnlyFile(List<String> files,
                                       OnObjectDataListener<DataListStringBean> onObjectDataListener,
                                       OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                       OnErrorLinstener<String> onErrorLinstener) {
        // Each path in files becomes a part under the key "file"; the presenter passes its
        // imageList here as it stands.
        Map<String, RequestBody> params = RequestBodyGenerateUtils.createUploadParamsFile("file",files);
        disposable = Network.getVisitorManagementApi().uploadFeedbackOnlyFile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The response is written back to JSON and read again as DataListStringBean,
                    // which turns whatever type the API returns into the typed bean whose status
                    // and list data are read here and in the presenter.
                    String jsonData = GsonUtil.create().toJson(bean);
                    LogTag.d("uploadFeedback:" + jsonData);
                    DataListStringBean responceBean = GsonUtil.create().fromJson(jsonData, DataListStringBean.class);
                    if (responceBean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(responceBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    // The throwable is logged only when an error listener is present, so with a
                    // null listener the failure passes silently; the listener always receives an
                    // empty string rather than the error text.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }



    /**
     * 上传意见反馈
     */
    public void uploadFeedback(int feedbackType, long feedbackDate, String feedbackRemark,
                               int createUser,List<String> pathList,
                               OnObjectDataListener<Object> onObjectDataListener,
                               OnFailLinstener<BaseResponsceBean> onFailLinstener,
                               OnErrorLinstener<String> onErrorLinstener) {
        // pathList is null when no image paths came back from the upload, and feedbackDate is
        // whatever the presenter holds, 0 unless it was set.
        Map<String, Object> params = new HashMap<>();
        params.put("feedbackType", feedbackType);
        params.put("feedbackDate", feedbackDate);
        params.put("feedbackRemark", feedbackRemark);
        params.put("createUser", createUser);
        params.put("pathList", pathList);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(params);
        disposable = Network.getVisitorManagementApi().uploadFeedback(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    String jsonData = GsonUtil.create().toJson(bean);
                    LogTag.d("uploadFeedback:" + jsonData);
                    // Parsed as DataIntegerBean to read the status; that bean is then handed to
                    // the Object-typed data listener.
                    DataIntegerBean responceBean = GsonUtil.create().fromJson(jsonData, DataIntegerBean.class);
                    if (responceBean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(responceBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(responceBean);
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
