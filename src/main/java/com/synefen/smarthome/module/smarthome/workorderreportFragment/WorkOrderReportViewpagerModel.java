/*
 * Wraps gateway-device and security-alarm calls for the work order report view pager presenter.
 * Each request method sends one call to the visitor management API on the RxJava io scheduler and
 * delivers the result on the Android main thread. The result is routed by outcome: status 0 goes
 * to the data listener, any other status to the fail listener, and a thrown error to the error
 * listener. Each request method stores its new subscription in the inherited disposable field,
 * replacing the reference from any earlier call.
 */
package com.synefen.smarthome.module.smarthome.workorderreportFragment;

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

public class WorkOrderReportViewpagerModel extends BaseFragmentModel<WorkOrderReportViewPagerPresenter> {

    public void getSpace(int applicationId, int spaceId, final BaseModel.OnObjectDataListener<SpaceListBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
    }


    /**
     * 根据网关id获取设备
     */
    public void selectDeviceInfoListByGatewayId(String gatewayId, final BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> listener,
                                                final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // The returned Disposable is kept in the inherited field so the owner can cancel the call,
        // but a later call to any request method here overwrites that reference.
        disposable = Network.getVisitorManagementApi().selectDeviceInfoListByGatewayId(gatewayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    // The whole response is serialized only for the debug log, on the main thread
                    // and before any listener runs.
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
                    // Status 0 is the only success code: for example, status 0 calls
                    // listener.onData with the response, while status 1 or -1 hands the same
                    // response to linstener1.onFail. If the listener for that branch is null, the
                    // outcome is silently dropped.
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    // Thrown errors land here. The stack trace and log line are written only when
                    // linstener2 is set, so with a null linstener2 the failure leaves no trace.
                    // onError receives an empty string, not the throwable's message.
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
    }


    /**
     * 添加安保报警
     */
    public void sendAlarmInfo(int applicationId, String flag, String alarmId, int employeeId, final BaseModel.OnObjectDataListener<SecurityAlarmSendBean> listener,
                              final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // The map is raw, so Integer and String values mix freely. The keys are the server field
        // names: flag is sent as securityAlarmTypeName and alarmId as deviceAddress.
        Map map = new HashMap<>();
        map.put("appId", applicationId);
        map.put("securityAlarmTypeName", flag);
        map.put("deviceAddress", alarmId);
        map.put("createUser", employeeId);


        // The map is turned into an OkHttp request body before sending, whereas the other calls
        // here pass their arguments straight to the API method.
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);
        disposable = Network.getVisitorManagementApi().createSecurityAlarmOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("sendAlarmInfo:" + GsonUtil.create().toJson(responceBean));
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
    }

    /**
     * 获取安保报警类型
     */
    public void buildAlarmContentData(int appId, final BaseModel.OnObjectDataListener<SecurityAlarmBean> listener,
                                      final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // Only appId is sent. On status 0 the listener receives a SecurityAlarmBean.
        disposable = Network.getVisitorManagementApi().getSecurityAlarmType(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(responceBean));
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
    }

    /**
     * Requests the alarm-handler employees for one alarm type within an application, delivering a
     * SecurityAlarmDataBean on status 0.
     */
    public void buildSecurityAlarmHandlerEmployeeData(int appId, String alarmTypeName, final BaseModel.OnObjectDataListener<SecurityAlarmDataBean> listener,
                                                      final BaseModel.OnFailLinstener<BaseResponsceBean> linstener1, final BaseModel.OnErrorLinstener<String> linstener2) {
        // The requested type name is logged before the call, so a failed lookup can be matched to
        // its input in the log.
        LogTag.d("buildSecurityAlarmHandlerEmployeeData:" + alarmTypeName);
        disposable = Network.getVisitorManagementApi().getSecurityAlarmHandlerEmployee(appId, alarmTypeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBean -> {
                    LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(responceBean));
                    if (responceBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(responceBean);

                        }
                    } else {
                        if (linstener1 != null) {
                            linstener1.onFail(responceBean);
                        }
                    }
                }, throwable -> {
                    if (linstener2 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        linstener2.onError("");
                    }
                });
    }
}
