/*
 * Wraps seven backend requests for the "my" page, each of which ends in one of three listener
 * callbacks. Each request is built on the object from Network.getVisitorManagementApi(), runs on
 * the io scheduler, is observed on the Android main thread, and its subscription is passed to
 * track. On a response the bean's status (or code, for menus) is checked: zero goes to the data
 * listener, any other value goes to the fail listener with the whole bean, and a thrown error goes
 * to the error listener with an empty message. Any listener may be null, and that outcome is then
 * dropped.
 */
package com.synefen.smarthome.newmodule.home.mypage;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.UserInfoBean;
import com.synefen.smarthome.bean.responcebean.ApplicationEquipListBean;
import com.synefen.smarthome.bean.responcebean.AreaAllBean;
import com.synefen.smarthome.bean.responcebean.DeviceEquipListBean;
import com.synefen.smarthome.bean.responcebean.EquipmentTypeBean;
import com.synefen.smarthome.bean.responcebean.SecondMeanBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Data layer for the "my" page. Each request runs its network call on the io scheduler and
 * delivers callbacks on the Android main thread, so listeners can touch views. Every method
 * adds its subscription to a composite held in the shared disposable field, so disposing that
 * field cancels every pending request.
 */
public class MyModel extends BaseFragmentModel<MyPresenter> {

    /**
     * Unlike the other requests, this one hands only UserInfoBean.getData() to the data listener,
     * while the fail listener still receives the whole bean.
     */
    public void getUserInfo(int employeeId, BaseModel.OnObjectDataListener<UserInfoBean.EmployeeDataBean> onDataListener,
                            BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener,
                            BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        track(Network.getVisitorManagementApi().getUserInfo(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The emitted object is written to JSON and read back as UserInfoBean, so
                    // whatever type the API emits is mapped by field name onto that bean; the same
                    // string is reused for the debug log.
                    String jsonStr = GsonUtil.create().toJson(o);
                    LogTag.d("getUserInfo:" + jsonStr);
                    UserInfoBean mLoginUserInfoBean = GsonUtil.create().fromJson(jsonStr,
                            UserInfoBean.class);
                    // Status 0 is the only success value; any other status, known or not, takes
                    // the fail path.
                    if (mLoginUserInfoBean.getStatus() == 0) {
                        // RxJava routes an exception thrown by a listener inside this consumer to
                        // the error consumer below, so the error listener can fire after the data
                        // listener has already started.
                        if (onDataListener != null)
                            onDataListener.onData(mLoginUserInfoBean.getData());
                    } else {
                        if (onFailListener != null)
                            onFailListener.onFail(mLoginUserInfoBean);
                    }
                }, errorThr -> {
                    // The stack trace and log line are written only when an error listener is
                    // given. With a null listener the error is still consumed, because an error
                    // consumer is always passed to subscribe, so nothing is reported.
                    if (onErrorLinstener != null) {
                        errorThr.printStackTrace();
                        LogTag.e("请求失败：" + errorThr);
                        // Listeners never receive the throwable or its text, only an empty string,
                        // so a caller cannot tell one kind of failure from another.
                        onErrorLinstener.onError("");
                    }
                }));
    }

    /**
     * Both values are sent in one map under the keys "id" and "menuId"; MyPresenter passes the
     * employee string id here.
     */
    public void getNewSecondMenus(String id, int menuId, BaseModel.OnObjectDataListener<SecondMeanBean> onDataListener,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener,
                                  BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("menuId", menuId);
        track(Network.getVisitorManagementApi().getNewSecondMenus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SecondMeanBean mOnLookBean) -> {
                    // This response is logged under the text getAppTreeMenus, so search the log
                    // for that string when tracing menu requests.
                    LogTag.d("getAppTreeMenus:" + GsonUtil.create().toJson(mOnLookBean));
                    // Menu responses use getCode() as the result flag, whereas every other
                    // response in this class is checked with getStatus().
                    if (mOnLookBean.getCode() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(mOnLookBean);
                    } else {
                        if (onFailListener != null)
                            onFailListener.onFail(mOnLookBean);
                    }
                }, errorThr -> {
                    if (onErrorLinstener != null) {
                        errorThr.printStackTrace();
                        LogTag.e("请求失败：" + errorThr);
                        onErrorLinstener.onError("");
                    }
                }));
    }

    /**
     * All seven query values are passed through as given, so a null employeeId or filter string
     * reaches the API call unchanged; deviceAppListForApp replaces null filters first.
     */
    public void deviceListForApp(Integer employeeId, int appId, String areaParams, String equipParams, String statusParams,
                                 int pageNum, int pageSize, BaseModel.OnObjectDataListener<DeviceEquipListBean> onDataListener,
                                 BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener,
                                 BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        track(Network.getVisitorManagementApi().deviceListForApp(employeeId, appId, areaParams, equipParams, statusParams, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DeviceEquipListBean mEquipListBean) -> {
                    LogTag.d("deviceListForApp:" + GsonUtil.create().toJson(mEquipListBean));
                    if (mEquipListBean.getStatus() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(mEquipListBean);
                    } else {
                        if (onFailListener != null)
                            onFailListener.onFail(mEquipListBean);
                    }
                }, errorThr -> {
                    if (onErrorLinstener != null) {
                        errorThr.printStackTrace();
                        LogTag.e("请求失败：" + errorThr);
                        onErrorLinstener.onError("");
                    }
                }));
    }

    public void deviceAppListForApp(int appId, String areaParams, String equipParams, String statusParams,
                                    int pageNum, int pageSize, BaseModel.OnObjectDataListener<ApplicationEquipListBean> onDataListener,
                                    BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Null filters become empty strings before the call; for example area null, equip "1" and
        // status null are sent as "", "1" and "".
        equipParams = equipParams == null ? "" : equipParams;
        statusParams = statusParams == null ? "" : statusParams;
        areaParams = areaParams == null ? "" : areaParams;
        // This variant sends no employee id, only the app id with the three filters and the paging
        // values.
        track(Network.getVisitorManagementApi().deviceAppListForApp(appId, areaParams, equipParams, statusParams, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ApplicationEquipListBean mEquipListBean) -> {
                    LogTag.d("deviceAppListForApp:" + GsonUtil.create().toJson(mEquipListBean));
                    if (mEquipListBean.getStatus() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(mEquipListBean);
                    } else {
                        if (onFailListener != null)
                            onFailListener.onFail(mEquipListBean);
                    }
                }, errorThr -> {
                    if (onErrorLinstener != null) {
                        errorThr.printStackTrace();
                        LogTag.e("请求失败：" + errorThr);
                        onErrorLinstener.onError("");
                    }
                }));
    }

    public void queryAreaDevice(Integer employeeId, String areaId, BaseModel.OnObjectDataListener<WorkerTypeBean> onDataListener,
                                BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener,
                                BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        track(Network.getVisitorManagementApi().queryAreaDevice(employeeId, areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((WorkerTypeBean mWorkerTypeBean) -> {
                    LogTag.d("queryAreaDevice:" + GsonUtil.create().toJson(mWorkerTypeBean));
                    if (mWorkerTypeBean.getStatus() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(mWorkerTypeBean);
                    } else {
                        if (onFailListener != null)
                            onFailListener.onFail(mWorkerTypeBean);
                    }
                }, errorThr -> {
                    if (onErrorLinstener != null) {
                        errorThr.printStackTrace();
                        LogTag.e("请求失败：" + errorThr);
                        onErrorLinstener.onError("");
                    }
                }));
    }

    /**
     * The endpoint called is getUserEquipTypeList for the given employee, and its
     * EquipmentTypeBean is what the data listener receives.
     */
    public void getProductCategoryAll(int employeeId, BaseModel.OnObjectDataListener<EquipmentTypeBean> onDataListener,
                                      BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener,
                                      BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        track(Network.getVisitorManagementApi().getUserEquipTypeList(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((EquipmentTypeBean mEquipmentTypeBean) -> {
                    LogTag.d("getProductCategoryAll:" + GsonUtil.create().toJson(mEquipmentTypeBean));
                    if (mEquipmentTypeBean.getStatus() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(mEquipmentTypeBean);
                    } else {
                        if (onFailListener != null)
                            onFailListener.onFail(mEquipmentTypeBean);
                    }
                }, errorThr -> {
                    if (onErrorLinstener != null) {
                        errorThr.printStackTrace();
                        LogTag.e("请求失败：" + errorThr);
                        onErrorLinstener.onError("");
                    }
                }));
    }

    public void getAreaListAll(int id, BaseModel.OnObjectDataListener<AreaAllBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener,
                               BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        track(Network.getVisitorManagementApi().getAreaListAll(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AreaAllBean areaAllBean) -> {
                    // Every success path serializes the whole response with Gson again just for
                    // the debug line, which adds one extra pass per response.
                    LogTag.d("getAreaListAll:" + GsonUtil.create().toJson(areaAllBean));
                    if (areaAllBean.getStatus() == 0) {
                        if (onDataListener != null)
                            onDataListener.onData(areaAllBean);
                    } else {
                        if (onFailListener != null)
                            onFailListener.onFail(areaAllBean);
                    }
                }, errorThr -> {
                    if (onErrorLinstener != null) {
                        errorThr.printStackTrace();
                        LogTag.e("请求失败：" + errorThr);
                        onErrorLinstener.onError("");
                    }
                }));
    }

}
