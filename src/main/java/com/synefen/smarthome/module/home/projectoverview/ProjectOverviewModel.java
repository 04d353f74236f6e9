/*
 * Wraps two network calls for the overview screen: the project overview and one page of
 * handle-order info. Both run their request on an IO thread, deliver on the Android main thread
 * and pass the subscription to track. Each result goes to at most one of three optional listeners:
 * data when status is 0, fail for any other status, and error when the request throws.
 */
package com.synefen.smarthome.module.home.projectoverview;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.HandleInfoListBean;
import com.synefen.smarthome.bean.responcebean.ProjectOverviewBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;
import com.cyviren.lib.Ble.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ProjectOverviewModel extends BaseFragmentModel<ProjectOverviewPresenter> {

    /**
     * Alarm and energy windows are sent as separate, preformatted time strings. Each call joins the
     * shared set held by disposable, so it holds every started request.
     */
    public void overviewProject(int applicaitonID,String baojinStartTime,String baojinEndTime,String energyStartTime,String energyEndTime,
                                final BaseModel.OnObjectDataListener<ProjectOverviewBean> dataListener,
                                final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                                final BaseModel.OnErrorLinstener<String> errorLinstener) {

        // Five fields: the app ID, plus the start and end of both the alarm and energy windows.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("applicationId", applicaitonID);
        params.put("alarmStartTime", baojinStartTime);
        params.put("alarmEndTime", baojinEndTime);
        params.put("energyStartTime", energyStartTime);
        params.put("energyEndTime", energyEndTime);

        RequestBody body = RequestBodyGenerateUtils.getRequestBody(params);

        // Results arrive on the main thread, so the listeners may update views directly.
        track(Network.getVisitorManagementApi().overviewProject(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responce -> {
                    LogUtils.d("overviewProject:" + GsonUtil.create().toJson(responce));
                    // Any status other than 0 sends the whole response to the fail listener, even
                    // if it carries data.
                    if (responce.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(responce);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(responce);
                        }
                    }
                }, throwable -> {
                    // With no error listener, nothing is logged or reported. The text passed to
                    // onError is always empty.
                    if (errorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    }

    /**
     * Parameters arrive as pageSize, pageNo, applicationId but are passed to the API as
     * applicationId, pageNo, pageSize; keep this mapping if either signature changes.
     */
    public void gethandleOrderInfo(int pageSize, int pageNo, int applicationId,
        final BaseModel.OnObjectDataListener<HandleInfoListBean> dataListener,
        final BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
        final BaseModel.OnErrorLinstener<String> errorLinstener) {

        track(Network.getVisitorManagementApi().gethandleOrderInfo(applicationId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responce -> {
                    // Logs the response through its string form, whereas overviewProject logs it
                    // as JSON.
                    LogTag.d("gethandleOrderInfo:" + responce);
                    if (responce.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(responce);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(responce);
                        }
                    }
                }, throwable -> {
                    // Only the throwable's message is logged here, with no stack trace.
                    if (errorLinstener != null) {
                        LogTag.e(throwable.getMessage());
                        errorLinstener.onError("");
                    }
                }));
    }
}
