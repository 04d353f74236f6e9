/*
 * Makes the two network calls for face authentication: one fetches the stored face info and one
 * uploads a new face image. Each outcome is reported through one of three optional callbacks. Both
 * requests run on the io scheduler and deliver on the Android main thread, so callbacks may touch
 * views. A response with status 0 goes to the data listener, any other status goes to the fail
 * listener, and a thrown error goes to the error listener with an empty message. Each call stores
 * its subscription in the inherited disposable field, replacing whatever the last call left there.
 */
package com.synefen.smarthome.module.user.attestation;

import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataStringBean;
import com.synefen.smarthome.bean.responcebean.FaceInfoBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FaceAttestationModel extends BaseModel<FaceAttestationPresenter> {

    public void getAuthorInfo(int appID, int employeeId, OnObjectDataListener<FaceInfoBean> listener,
                              OnFailLinstener<BaseResponsceBean> faileLintener, OnErrorLinstener<String> errorLintener) {
        disposable = Network.getVisitorManagementApi()
                .getAuthorInfo(appID, employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    LogTag.d("getAuthorInfo:" + GsonUtil.create().toJson(data));
                    // Status 0 counts as success. Either way, the whole response object is passed
                    // on, not just its payload.
                    if (data.getStatus() == 0) {
                        if (listener != null)
                            listener.onData(data);
                    } else {
                        if (faileLintener != null)
                            faileLintener.onFail(data);
                    }
                }, error -> {
                    // With no error listener, the error is dropped without being printed or
                    // logged.
                    if (errorLintener != null) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        errorLintener.onError("");
                    }
                });
    }

    /**
     * The argument order differs from getAuthorInfo: here the employee id comes first, then appID.
     */
    public void uploadFaceAuthorization(int employeeId, int appID, File file,
                                        OnObjectDataListener<DataStringBean> listener,
                                        OnFailLinstener<BaseResponsceBean> faileLintener, OnErrorLinstener<String> errorLintener) {
        // The helper takes a list of paths; here the list holds just this one file, sent under the
        // part name faceImage.
        List<String> list = new ArrayList<>();
        list.add(file.getAbsolutePath());
        Map<String, okhttp3.RequestBody> params = RequestBodyGenerateUtils.createUploadParamsFile("faceImage", list);
        disposable = Network.getVisitorManagementApi()
                .uploadFaceAuthorization(employeeId, appID, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    LogTag.d("uploadFaceAuthorization:" + data);
                    if (data.getStatus() == 0) {
                        if (listener != null)
                            listener.onData(data);
                    } else {
                        if (faileLintener != null)
                            faileLintener.onFail(data);
                    }
                }, error -> {
                    if (errorLintener != null) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        errorLintener.onError("");
                    }
                });
    }
}
