/*
 * Sends the message-list network requests and hands each reply back through three optional
 * callbacks. Each method builds an RxJava call from Network.getVisitorManagementApi(), runs it on
 * the io scheduler, delivers results on the Android main thread and passes the subscription to
 * track. A reply with code 0 goes to the data listener, any other code goes to the fail listener
 * with the whole reply, and a thrown error goes to the error listener with an empty string. A null
 * listener drops that outcome; a null error listener also skips the stack trace and log.
 */
package com.synefen.smarthome.module.notify.messagelist;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataBooleanBean;
import com.synefen.smarthome.bean.responcebean.MesageNewListBean;
import com.synefen.smarthome.bean.responcebean.UnreadMessageBean;
import com.synefen.smarthome.bean.responcebean.WorkerDetailBean;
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
 * Every request adds its subscription to the shared set held by the disposable field, so
 * disposing that field ends every started request.
 */
public class MesageListModel extends BaseFragmentModel<MesageListPresenter> {


    /**
     * 消息列表接口
     *
     * @param pageNum  页码
     * @param pageSize 每页条数
     */
    public void getMessageListNew(String employeeId, int noticeTypeList, int pageNum, int pageSize, BaseModel.OnObjectDataListener<MesageNewListBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        // The request carries employeeId, type, page and size, turned into a request body by
        // RequestBodyGenerateUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("employeeId", employeeId);
        // A type of 0 goes out as an empty string, any other value as the number itself; 3 is sent
        // as 3.
        map.put("type",noticeTypeList==0?"":noticeTypeList);
        map.put("page",pageNum);
        map.put("size",pageSize);



        RequestBody body = RequestBodyGenerateUtils.getRequestBody(map);

        // Because results are observed on the main thread, the listeners can update views
        // directly.
        track(Network.getVisitorManagementApi().getMessageList( body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Every reply is serialised back to JSON for the log before the code is
                    // checked.
                    LogTag.d("getMessageList:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);

                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);

                        }
                    }

                }, throwable -> {
                    // Errors reach the listener with no detail; the throwable itself only goes to
                    // the stack trace and the log.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }

                }));

    }

    /*
    根据工单ID获取工单详情
     */
    public void queryOrderDetail(int workID, BaseModel.OnObjectDataListener<WorkerDetailBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Follows the same code-0 split as the list request, keyed only by the integer work id.
        track(Network.getVisitorManagementApi().getWorkerOrderDetail(workID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("queryOrderDetail:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);

                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);

                        }
                    }

                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }

                }));

    }
    /**
     * Same pattern as the list request, keyed by employee id; its log line is labelled
     * getMessageList, the same as the list request.
     */
    public void getUnreadTotal(String employeeId, BaseModel.OnObjectDataListener<UnreadMessageBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        track(Network.getVisitorManagementApi().getUnreadTotal(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getMessageList:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);

                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);

                        }
                    }

                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }

                }));

    }
    /**
     * id and status go straight into the API call; a code-0 reply arrives as a DataBooleanBean.
     */
    public void updateMsgStatus(String id,String status, BaseModel.OnObjectDataListener<DataBooleanBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean>
            failLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        track(Network.getVisitorManagementApi().updateMsgStatus(id,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("updateMsgStatus:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);

                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);

                        }
                    }

                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }

                }));

    }

    /**
     * Checks a notice by id alone, with the same code-0 split and empty-string error report.
     */
    public void existenceNotices(String id, BaseModel.OnObjectDataListener<DataBooleanBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean>
            failLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        track(Network.getVisitorManagementApi().existenceNotices(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("existenceNotices:" + GsonUtil.create().toJson(bean));
                    if (bean.getCode() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);

                        }
                    } else {
                        if (failLinstener != null) {
                            failLinstener.onFail(bean);

                        }
                    }

                }, throwable -> {
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }

                }));

    }
}
