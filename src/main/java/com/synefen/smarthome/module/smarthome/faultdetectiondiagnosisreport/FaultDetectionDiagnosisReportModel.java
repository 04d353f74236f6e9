/*
 * Sends this screen's network requests through Network.getVisitorManagementApi(), running each
 * call on the io scheduler and delivering the result on the Android main thread. The four request
 * methods share one pattern: status 0 goes to the data listener, any other status hands the whole
 * response to the fail listener, and a thrown error reaches the error listener as an empty string.
 * Each subscription is stored in the inherited disposable field, so a new request replaces the
 * reference held for the previous one.
 */
package com.synefen.smarthome.module.smarthome.faultdetectiondiagnosisreport;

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

public class FaultDetectionDiagnosisReportModel extends BaseFragmentModel<FaultDetectionDiagnosisReportPresenter> {

    /**
     * 获取网关下检测设备列表
     *
     * @param gatewayId       网关Id
     * @param onDataListener  请求成功回调
     * @param onFailLinstener 请求失败回调
     * @param onErrorLinstener
     */
    public void selectDeviceInfoListByGatewayId(String gatewayId, BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        disposable = Network.getVisitorManagementApi()
                .selectDeviceInfoListByGatewayId(gatewayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The whole response is serialized to JSON for the debug log on every
                    // response.
                    LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(bean));
                    // Only status 0 counts as success; for example, status 1 goes to the fail
                    // listener even if data is present.
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        // With a null listener the result is dropped, and the log line above is
                        // all that remains of it.
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
                        }
                    }
                }, throwable -> {
                    // With no error listener the error is swallowed entirely, including the stack
                    // trace and the log line.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The throwable's text is not passed on, so callers can only show a
                        // generic error.
                        onErrorLinstener.onError("");
                    }
                });
    }

    /**
     * 发送告警信息
     *
     * @param appId            应用系统ID
     * @param securityAlarmTypeName 告警类型
     * @param deviceAddress   告警位置编码
     * @param userId   告警用户ID
     * @param onDataListener  请求成功回调
     * @param onFailLinstener 请求失败回调
     * @param onErrorLinstener
     */
    public void sendAlarmInfo(int appId, String securityAlarmTypeName, String deviceAddress, int userId, BaseModel.OnObjectDataListener<SecurityAlarmSendBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Request body fields use the server's key names; the userId argument is sent as
        // createUser.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("appId", appId);
        map2.put("securityAlarmTypeName", securityAlarmTypeName);
        map2.put("deviceAddress", deviceAddress);
        map2.put("createUser", userId);
        // The shared utility turns the map into an okhttp RequestBody before the call.
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map2);
        // The body goes to createSecurityAlarmOrder, and only the returned status tells whether
        // the order was created.
        disposable = Network.getVisitorManagementApi()
                .createSecurityAlarmOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("sendAlarmInfo:" + GsonUtil.create().toJson(bean));
                    // On status 0 the created-order response is passed whole to onDataListener.
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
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
     * 获取安防体告警类型
     *
     * @param appId
     */
    public void buildAlarmContentData(int appId, BaseModel.OnObjectDataListener<SecurityAlarmBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The alarm-type list is requested for the given appId only.
        disposable = Network.getVisitorManagementApi()
                .getSecurityAlarmType(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(bean));
                    // A status other than 0 still hands the whole response, not its data, to
                    // onFailLinstener.
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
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
     * 获取第一位处理人信息
     *
     * @param appId
     * @param keyWord 设备地址
     */
    public void buildSecurityAlarmHandlerEmployeeData(int appId, String keyWord, BaseModel.OnObjectDataListener<SecurityAlarmDataBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // The keyWord is logged before the request so the device address that was sent can be
        // checked.
        LogTag.d("buildSecurityAlarmHandlerEmployeeData:"+keyWord);
        // appId and keyWord are passed to the API as two separate arguments.
        disposable = Network.getVisitorManagementApi()
                .getSecurityAlarmHandlerEmployee(appId, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // This response is logged under the getSecurityAlarmType label, the same label
                    // buildAlarmContentData uses, so the two are told apart only by content.
                    LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(bean));
                    if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                            onDataListener.onData(bean);
                        }
                    } else {
                        if (onFailLinstener != null) {
                            onFailLinstener.onFail(bean);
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

    public void getSpace(int companyId, int appId, BaseModel.OnObjectDataListener<SpaceListBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
    }
}
