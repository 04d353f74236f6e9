/*
 * Makes the network calls behind the report pager presenter. Each method issues one request
 * through Network.getVisitorManagementApi(), subscribes on the I/O scheduler, observes on the
 * Android main thread and stores the subscription in the inherited disposable field. Replies are
 * routed the same way in each method that subscribes: status 0 goes to the data listener, any
 * other status goes to the fail listener with the whole reply, and a thrown error goes to the
 * error listener. A null listener is skipped, and the error path prints and logs only when an
 * error listener is present.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.model.SecurityAlarmBean;
import com.synefen.smarthome.bean.model.SecurityAlarmDataBean;
import com.synefen.smarthome.bean.model.SecurityAlarmSendBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class OperationalAnalysisReportViewpagerModel extends BaseFragmentModel<OperationalAnalysisReportViewPagerPresenter> {

    /**
     * 根据网关ID获取设备数据
     * @param types
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void selectDeviceInfoListByGatewayId( String types,BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> onObjectDataListener,
                                                      BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                                      BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Every method assigns the same disposable field, so only the most recent subscription
        // from any method of this model is referenced there.
        disposable = Network.getVisitorManagementApi().selectDeviceInfoListByGatewayId(types)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getDeviceInfoListBean -> {

                    // The whole reply is serialized to JSON for the debug log on every response,
                    // before its status is checked.
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(getDeviceInfoListBean));

                    // Status 0 is the only success value; for example, a reply with status 1
                    // reaches onFail with the full bean, and the data listener is not called.
                    if (getDeviceInfoListBean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(getDeviceInfoListBean);

                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(getDeviceInfoListBean);
                        }
                    }

                }, throwable -> {

                    // With no error listener the throwable is neither printed nor logged, and the
                    // failure has no visible effect.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }




    /**
     * 获取区域
     *
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void getSpace(int tenancyCompanyId,int appId,BaseModel.OnObjectDataListener<SpaceListBean> onObjectDataListener,
                         BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                         BaseModel.OnErrorLinstener<String> onErrorLinstener) {

    }

    /**
     * 发送序列告警内容
     * @param appId
     * @param securityAlarmTypeName
     * @param deviceAddress
     * @param createUser
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void sendAlarmInfo(int appId, String securityAlarmTypeName, String deviceAddress,
                              int createUser, BaseModel.OnObjectDataListener<SecurityAlarmSendBean> onObjectDataListener,
                              BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                              BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        // Collects the four values under fixed key names and hands them to
        // RequestBodyGenerateUtils to form the request body; a HashMap keeps no key order.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("securityAlarmTypeName", securityAlarmTypeName);
        params.put("deviceAddress", deviceAddress);
        params.put("createUser", createUser);
        RequestBody body = RequestBodyGenerateUtils.getRequestBody(params);
        // The reply to the order request goes through the same status rule as the other calls, so
        // a non-zero status reaches onFail rather than the data listener.
        disposable = Network.getVisitorManagementApi().createSecurityAlarmOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(securityAlarmSendBean -> {

                    LogTag.d("sendAlarmInfo:" + GsonUtil.create().toJson(securityAlarmSendBean));

                    if (securityAlarmSendBean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(securityAlarmSendBean);

                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(securityAlarmSendBean);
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

    /**
     * 获取告警内容数据
     *
     * @param appId
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void buildAlarmContentData(int appId, BaseModel.OnObjectDataListener<SecurityAlarmBean> onObjectDataListener,
                                      BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                      BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Requests alarm types for the app id; the presenter turns a successful reply into merged
        // list entries and appends them to its device list.
        disposable = Network.getVisitorManagementApi().getSecurityAlarmType(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(securityAlarmBean -> {

                    LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(securityAlarmBean));

                    if (securityAlarmBean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(securityAlarmBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(securityAlarmBean);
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

    /**
     * 获取告警处理人
     *
     * @param securityAlarmType
     * @param appId
     * @param onObjectDataListener
     * @param onFailLinstener
     * @param onErrorLinstener
     */
    public void buildSecurityAlarmHandlerEmployeeData(int appId, String securityAlarmType, BaseModel.OnObjectDataListener<SecurityAlarmDataBean> onObjectDataListener,
                                                      BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                                                      BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        // Logs the type name before the request starts, so it appears in the log whether or not
        // the call succeeds.
        LogTag.d("buildSecurityAlarmHandlerEmployeeData:" + securityAlarmType);
        disposable = Network.getVisitorManagementApi().getSecurityAlarmHandlerEmployee(appId, securityAlarmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(securityAlarmDataBean -> {

                    // The log label matches the one in buildAlarmContentData, so entries from the
                    // two calls are told apart only by their JSON content.
                    LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(securityAlarmDataBean));

                    if (securityAlarmDataBean.getStatus() == 0) {
                        if (onObjectDataListener != null) {
                            onObjectDataListener.onData(securityAlarmDataBean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(securityAlarmDataBean);
                        }
                    }
                }, throwable -> {

                    // As in the other methods, the error is printed and logged only when an error
                    // listener has been supplied.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
