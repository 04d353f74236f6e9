/*
 * Wraps the two network requests used by the presenter: the home index request and the
 * maintenance-date list. Each runs on the io scheduler and delivers on the Android main thread,
 * splitting the outcome three ways: status 0 goes to the data listener, any other status to the
 * fail listener, and a thrown error to the error listener with an empty message. Each call stores
 * its subscription in the inherited disposable field, replacing the reference held from any
 * earlier call.
 */
package com.synefen.smarthome.module.home.workeranalysis;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.HomePageDataBean;
import com.synefen.smarthome.bean.responcebean.PlanDateBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkerAnalysisModel extends BaseFragmentModel<WorkerAnalysisPresenter> {

    /**
     * 首页所有指标
     */
    public void selAllIndex(int appId,
                            int employeeId,
                            BaseModel.OnObjectDataListener<HomePageDataBean> onDataListener,
                            BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                            BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        disposable = Network.getVisitorManagementApi().selAllIndex(appId, employeeId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
            // The response is serialized to JSON, logged, and parsed again into HomePageDataBean;
            // Gson drops any field the bean doesn't declare in that round trip.
            String json = GsonUtil.create().toJson(responseBody);
            LogTag.d("selAllIndex:" + json);
            HomePageDataBean baseResponsceBean = GsonUtil.create().fromJson(json, HomePageDataBean.class);
            if (baseResponsceBean.getStatus() == 0) {
                if (onDataListener != null)
                    onDataListener.onData(baseResponsceBean);
            } else {
                if (onFailLinstener != null)
                    onFailLinstener.onFail(baseResponsceBean);
            }
        }, throwable -> {
            // With no error listener, the error is neither printed nor reported.
            if (onErrorLinstener != null) {
                throwable.printStackTrace();
                onErrorLinstener.onError("");
            }
        });

    }

    /**
     * 获取近月维保列表
     */
    public void getWeibaoPlanList(String beginDate,
                                   String endDate,
                                  int employeeId,
                                  BaseModel.OnObjectDataListener<PlanDateBean> onDataListener,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                  BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        disposable = Network.getVisitorManagementApi().getWeibaoPlanList(beginDate, endDate, employeeId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(responseBody -> {
            // Unlike selAllIndex, this response is already typed as PlanDateBean and is used
            // directly; JSON is built only for the log line.
            LogTag.d("getWeibaoPlanList:" + GsonUtil.create().toJson(responseBody));
            if (responseBody.getStatus() == 0) {
                if (onDataListener != null)
                    onDataListener.onData(responseBody);
            } else {
                if (onFailLinstener != null)
                    onFailLinstener.onFail(responseBody);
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
