/*
 * Fetches the current user's points level and a paged list of point changes from the network API.
 * Each request runs on an IO thread and delivers its result on the Android main thread. Both
 * methods split the outcome the same way. A response with status 0 hands its data part to the data
 * listener, and any other status hands the whole response to the fail listener. A thrown error is
 * logged and reported to the error listener. A null listener is skipped without any other action.
 */
package com.synefen.smarthome.module.user.integral.myintegral;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.MyInteragralLevelBean;
import com.synefen.smarthome.bean.responcebean.MyIntragralListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的积分页面数据中心
 *
 */
public class MyIntegralModel extends BaseFragmentModel<MyIntegralPresenter> {

    /**
     * Requests the level summary for one employee; the caller receives only the data part of the
     * response, not the status wrapper.
     */
    public void selMyInteragralLevel(int employeeId,
                                     final BaseModel.OnObjectDataListener<MyInteragralLevelBean.DataBean> listener,
                                     final BaseModel.OnFailLinstener<BaseResponsceBean> linstener,
                                     final BaseModel.OnErrorLinstener<String> error) {
        // The subscription is stored in the inherited disposable field, replacing whatever an
        // earlier call of this model put there.
        disposable = Network.getVisitorManagementApi()
                .selMyInteragralLevel(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("selRankIntegral:" + GsonUtil.create().toJson(bean));
                    // Status 0 is the only success value; any other status, even on a well-formed
                    // reply, goes to the fail listener with the full response.
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean.getData());
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(bean);
                        }
                    }
                }, e -> {
                    // Logging and the callback both sit inside this null check, so with no error
                    // listener a failure leaves no log line; the exception itself is not passed to
                    // the listener.
                    if (error != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        error.onError("");
                    }
                });
    }

    /**
     * Same flow as the level request, with paging: pageNum and pageSize pick the slice, and
     * isHistory (0 or 1 in the presenter) chooses current or historical records.
     */
    public void selMyInteragralList(int pageNum, int pageSize, int employeeId, int isHistory,
                                    final BaseModel.OnObjectDataListener<MyIntragralListBean.DataBean> listener,
                                    final BaseModel.OnFailLinstener<BaseResponsceBean> linstener,
                                    final BaseModel.OnErrorLinstener<String> error) {
        disposable = Network.getVisitorManagementApi()
                .selMyInteragralList(pageNum, pageSize,employeeId,isHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("selRankIntegral:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(bean.getData());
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
