/*
 * Issues the two building overview requests and reports each result through callbacks supplied by
 * the presenter. Both methods run the network call on an io thread and deliver on the Android main
 * thread. A response with code 0 goes to the data listener, any other code goes to the fail
 * listener, and a thrown error goes to the error listener with an empty message. Any listener may
 * be null, and that outcome is then dropped. With no error listener the error is not even logged.
 * Each subscription is passed to track.
 */
package com.synefen.smarthome.newmodule.homepager.page1;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.BuildingInfoBean;
import com.synefen.smarthome.bean.responcebean.BuildingInfoTopBean;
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
 * 1-建筑概况
 */
public class BuildingOverviewModel extends BaseFragmentModel<BuildingOverviewPresenter> {


    /**
     * Sends buildId, the caller's timestamp string and userId together as one request body built
     * from the map.
     */
    public void getBuildingInfo(String buildId, String time, String userId, BaseModel.OnObjectDataListener<BuildingInfoTopBean> linstener,
                                BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
        Map<String, String> map = new HashMap<>();
        map.put("buildId", buildId);
        map.put("timestamp", time);
        map.put("userId", userId);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);

        // Each call joins the shared set held by disposable, so it refers to every request.
        track(Network.getVisitorManagementApi()
                .getBuildingInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getTodayCalendar:" + GsonUtil.create().toJson(bean));
                    // Only code 0 counts as success. Otherwise the whole response bean goes to
                    // failLinstener.
                    if (bean.getCode() == 0) {
                        if (linstener != null) {
                            linstener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    // Logging sits inside the null check, so errors are printed only when a
                    // listener is present. The listener receives an empty string rather than the
                    // cause.
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                }));
    }

    /**
     * Unlike getBuildingInfo, buildId is passed straight to the API without building a request
     * body.
     */
    public void getElecSeven(String buildId, BaseModel.OnObjectDataListener<BuildingInfoBean> linstener,
                             BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {

        track(Network.getVisitorManagementApi()
                .getElecSeven(buildId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getTodayCalendar:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (linstener != null) {
                            linstener.onData(bean);
                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);
                        }
                    }
                }, e -> {
                    if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                    }
                }));
    }
}
