/*
 * Fetches a work order's execution history from one of two endpoints on the same API object: one
 * for general orders and one for security orders. Each request runs on the IO scheduler and
 * delivers on the Android main thread. The outcome goes to one of three callbacks: status 0 goes
 * to success, any other status sends the whole response to fail, and a thrown error sends an empty
 * string to error. The subscription is kept in the inherited disposable field.
 */
package com.synefen.smarthome.module.worker.workprocess;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.WorkerResultoperListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc     :工单结果追踪 结果获取
 * @class    : com.synefen.smarthome.module.worker.workprocess.WorkerResultListModel
 */
public class WorkerResultListModel extends BaseFragmentModel<WorkerResultListPresenter> {

    /**
     * @desc [推荐] getOrderExecutorHistory
     * @param [workerId]
     */
    public void getOrderExecutorHistory(String workerId, final BaseModel.OnObjectDataListener<WorkerResultoperListBean> onSuccessListener, final BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, final BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // workerId comes in as a string; the presenter builds it from its int ID.
        LogTag.d("工单id:" + workerId);
        // Assigning disposable replaces any subscription stored earlier by either method.
        disposable = Network.getVisitorManagementApi().getOrderExecutorHistory(workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WorkerResultoperListBean>() {
                    @Override
                    public void accept(WorkerResultoperListBean workerResultoperListBean) throws Exception {
                        // Logs the whole response as JSON before the status check.
                        LogTag.d("getOrderExecutorHistory:" + GsonUtil.create().toJson(workerResultoperListBean));
                        // Status 0 means success; any other value passes the response on as a
                        // BaseResponsceBean to the fail listener. Each listener is skipped when it
                        // is null.
                        if (workerResultoperListBean.getStatus() == 0) {
                            if (onSuccessListener != null) {
                                onSuccessListener.onData(workerResultoperListBean);
                            }
                        } else {
                            if (onFailLinstener != null) {
                                onFailLinstener.onFail(workerResultoperListBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stack trace and log are written only when an error listener is present,
                        // and that listener receives an empty string, not the throwable.
                        if (onErrorLinstener != null) {
                            throwable.printStackTrace();
                            LogTag.e("请求失败：" + throwable);
                            onErrorLinstener.onError("");
                        }
                    }
                });
    }

    /**
     * @desc [推荐] getSecurityOrderExecutorHistory
     * @param [workerId]
     */
    public void getSecurityOrderExecutorHistory(String workerId, final BaseModel.OnObjectDataListener<WorkerResultoperListBean> onSuccessListener, final BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, final BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        LogTag.d("工单id:" + workerId);
        // Same scheduling and three-way callback split as getOrderExecutorHistory, with the
        // security endpoint.
        disposable = Network.getVisitorManagementApi().getSecurityOrderExecutorHistory(workerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WorkerResultoperListBean>() {
                    @Override
                    public void accept(WorkerResultoperListBean workerResultoperListBean) throws Exception {
                        // Logs under the same label as the general request.
                        LogTag.d("getOrderExecutorHistory:" + GsonUtil.create().toJson(workerResultoperListBean));
                        if (workerResultoperListBean.getStatus() == 0) {
                            if (onSuccessListener != null) {
                                onSuccessListener.onData(workerResultoperListBean);
                            }
                        } else {
                            if (onFailLinstener != null) {
                                onFailLinstener.onFail(workerResultoperListBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (onErrorLinstener != null) {
                            throwable.printStackTrace();
                            LogTag.e("请求失败：" + throwable);
                            onErrorLinstener.onError("");
                        }
                    }
                });
    }

}
