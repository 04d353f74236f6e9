/*
 * Issues the security alarm network requests for its presenter: listing a gateway's devices,
 * sending an alarm, fetching alarm types and fetching the employees who handle an alarm type. Each
 * request method follows the same path: it builds the call on the API from Network, runs it on an
 * I/O thread and delivers on the main thread. It then passes the body to the data listener when
 * status is 0 and to the fail listener otherwise, and hands any thrown error to the error listener
 * as an empty message. Every call stores its subscription in the inherited disposable field,
 * replacing the one stored before.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport;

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

public class EnergyAnalysisReportModel extends BaseFragmentModel<EnergyAnalysisReportPresenter> {

    /**
     * 网关设备清单查询
     *
     * @param gatewayId
     * @param listener
     * @param failListener
     * @param errorListener
     */
    public void selectDeviceInfoListByGatewayId(String gatewayId
            , BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> listener
            , BaseModel.OnFailLinstener<BaseResponsceBean> failListener
            , BaseModel.OnErrorLinstener<String> errorListener) {
        // Assigning to disposable overwrites the reference to any earlier request still running,
        // so only the latest request is reachable through this field.
        disposable = Network.getVisitorManagementApi()
                .selectDeviceInfoListByGatewayId(gatewayId)
                .subscribeOn(Schedulers.io())//在子线程执行
                .observeOn(AndroidSchedulers.mainThread())//在UI线程执行
                .subscribe((GatewayCheckEquipListBean bean) -> {
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(bean));
                    // Status 0 is the only success value, and any other status goes to
                    // failListener; null listeners are skipped, so a caller may pass null to
                    // ignore an outcome.
                    if (bean.getStatus() == 0) {
                        if (listener != null) listener.onData(bean);
                    } else {
                        if (failListener != null) failListener.onFail(bean);
                    }
                }, (Throwable e) -> {
                    // The error is logged only when an error listener is present, and that
                    // listener receives an empty string instead of the exception.
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                });
    }

    /**
     * 安防告警
     * 告警信息发送
     *
     * @param appId
     * @param securityAlarmTypeName
     * @param deviceAddress
     * @param createUser
     * @param listener
     * @param failListener
     * @param errorListener
     */
    public void sendAlarmInfo(int appId
            , String securityAlarmTypeName
            , String deviceAddress
            , int createUser
            , BaseModel.OnObjectDataListener<SecurityAlarmSendBean> listener
            , BaseModel.OnFailLinstener<BaseResponsceBean> failListener
            , BaseModel.OnErrorLinstener<String> errorListener) {
        // The four values are put under the keys the alarm order request uses and turned into one
        // request body; a null name or address is stored in the map as is.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("securityAlarmTypeName", securityAlarmTypeName);
        params.put("deviceAddress", deviceAddress);
        params.put("createUser", createUser);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(params);
        disposable = Network.getVisitorManagementApi()
                .createSecurityAlarmOrder(requestBody)
                .subscribeOn(Schedulers.io())//在子线程执行
                .observeOn(AndroidSchedulers.mainThread())//在UI线程执行
                .subscribe((SecurityAlarmSendBean bean) -> {
                    LogTag.d("sendAlarmInfo:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) listener.onData(bean);
                    } else {
                        if (failListener != null) failListener.onFail(bean);
                    }
                }, (Throwable e) -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                });
    }

    /**
     * 安防告警内容数据
     *
     * @param appId
     * @param listener
     * @param failListener
     * @param errorListener
     */
    public void buildAlarmContentData(int appId
            , BaseModel.OnObjectDataListener<SecurityAlarmBean> listener
            , BaseModel.OnFailLinstener<BaseResponsceBean> failListener
            , BaseModel.OnErrorLinstener<String> errorListener) {
        // Fetches the alarm types for the given app ID; the presenter reads the type names from
        // the data list of the returned bean.
        disposable = Network.getVisitorManagementApi()
                .getSecurityAlarmType(appId)
                .subscribeOn(Schedulers.io())//在子线程执行
                .observeOn(AndroidSchedulers.mainThread())//在UI线程执行
                .subscribe((SecurityAlarmBean bean) -> {
                    LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) listener.onData(bean);
                    } else {
                        if (failListener != null) failListener.onFail(bean);
                    }
                }, (Throwable e) -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                });
    }


    /**
     * 告警处理人员数据
     */
    public void buildSecurityAlarmHandlerEmployeeData(int appId
            , String alarmType
            , BaseModel.OnObjectDataListener<SecurityAlarmDataBean> listener
            , BaseModel.OnFailLinstener<BaseResponsceBean> failListener
            , BaseModel.OnErrorLinstener<String> errorListener) {
        LogTag.d("buildSecurityAlarmHandlerEmployeeData:"+alarmType);
        // Both appId and alarmType go straight into the request, and the reply is logged under the
        // same label as the alarm type request.
        disposable = Network.getVisitorManagementApi()
                .getSecurityAlarmHandlerEmployee(appId,alarmType)
                .subscribeOn(Schedulers.io())//在子线程执行
                .observeOn(AndroidSchedulers.mainThread())//在UI线程执行
                .subscribe((SecurityAlarmDataBean bean) -> {
                    LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (listener != null) listener.onData(bean);
                    } else {
                        if (failListener != null) failListener.onFail(bean);
                    }
                }, (Throwable e) -> {
                    if (errorListener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorListener.onError("");
                    }
                });
    }

    // 不发起请求，监听器不会被回调
    public void getSpace(int companyId, int appId, BaseModel.OnObjectDataListener<SpaceListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failListener, BaseModel.OnErrorLinstener<String> errorListener) {
    }
}
