/*
 * Fetches one page of the points ranking from the network API and passes the outcome to one of
 * three listeners on the main thread. The call variant depends on allApp: null uses the overload
 * without that argument, otherwise its int value is sent. A response with status 0 delivers its
 * data payload, any other status passes the whole response to the fail listener, and a thrown
 * error reaches the error listener with an empty message. The subscription is stored in the
 * inherited disposable field.
 */
package com.synefen.smarthome.module.user.integral.integralsort;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.SortListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IntegralSortModel extends BaseFragmentModel<IntegralSortPresenter> {
    /**
     * 积分排行查询
     * @param pageNum 当前页
     * @param pageSize 每页条数
     * @param employeeId 员工id
     * @param companyID 公司id
     * @param allApp 为null时不传该参数
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void selRankIntegral(int pageNum, int pageSize, int employeeId, int companyID,
                                Integer allApp,
                                final BaseModel.OnObjectDataListener<SortListBean.DataBean> onObjectDataListener,
                                final BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                final BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        Observable<SortListBean> sortListBeanObservable;
        if (allApp == null) {
            sortListBeanObservable = Network.getVisitorManagementApi()
                    .selRankIntegral(pageNum, pageSize, employeeId, companyID);
        } else {
            sortListBeanObservable = Network.getVisitorManagementApi()
                    .selRankIntegral(pageNum, pageSize, employeeId, companyID, allApp.intValue());
        }
        // Network work runs on the io scheduler while listeners run on the Android main thread, so
        // callers may touch views directly. Assigning to disposable overwrites any earlier
        // subscription reference held there.
        disposable = sortListBeanObservable
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(sortListBean -> {
                    LogTag.d("selRankIntegral:" + GsonUtil.create().toJson(sortListBean));
                    if (sortListBean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(sortListBean.getData());
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(sortListBean);
                        }
                    }
                }, throwable -> {
//                    异常,走错误的回调
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The error is printed and logged only when an error listener exists; with
                        // none, the failure passes without any trace.
                        onErrorLinstener.onError("");
                    }
                });
    }

}
