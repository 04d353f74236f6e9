/*
 * Makes the backend calls for the security alarm screen: the device list of a gateway, the alarm
 * content types, the employee who handles a content type, the space tree of the current building,
 * and creating an alarm order. Each call is built on the visitor management API from Network, runs
 * on the IO scheduler and reports on the Android main thread. A response with status 0 goes to the
 * data listener, any other status goes to the fail listener with the whole response, and a thrown
 * error goes to the error listener with an empty string. The presenter turns these callbacks into
 * screen updates.
 */
package com.synefen.smarthome.module.smarthome.securityalarm;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.SecurityAlarmBean;
import com.synefen.smarthome.bean.model.SecurityAlarmDataBean;
import com.synefen.smarthome.bean.model.SecurityAlarmSendBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;
import com.synefen.smarthome.module.smarthome.smartdevice.SmartDevicePresenter;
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
  * Network calls for the security alarm screen. Each call adds its subscription to a shared
  * composite that is kept as the stored disposable.
  */
 public class SecurityAlarmModel extends BaseFragmentModel<SmartDevicePresenter> {

     //根据网关id查询设备信息列表
     public void selectDeviceInfoListByGatewayId(String gateWayId,
                                                 BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> dataListener,
                                                 BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {

         // Queries devices by gateway id; the response is logged as JSON before it is routed.
         track(Network.getVisitorManagementApi()
                 .selectDeviceInfoListByGatewayId(gateWayId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(bean -> {
                         LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(bean));
                         // Only status 0 counts as success; any other value, even with data, goes
                         // to the fail listener.
                         if (bean.getStatus() == 0) {
                             if (dataListener != null) {
                                 dataListener.onData(bean);
                             }
                         } else {
                             if (failLinstener != null) {
                                 failLinstener.onFail(bean);
                             }
                         }
                     }, e -> {
                         // With a null error listener the error is dropped without being printed
                         // or logged.
                         if (errorLinstener != null) {
                             e.printStackTrace();
                             LogTag.e("请求失败：" + e);
                             // The message is always empty, so callers can only tell that a
                             // request failed, not why.
                             errorLinstener.onError("");
                         }
                     }
                 ));

     }

     //保安发起报警提交申请
     public void sendAlarmInfo(int companyId, String name, String deviceAddress, int userId,
                                             BaseModel.OnObjectDataListener<SecurityAlarmSendBean> dataListener,
                                             BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
         // Keys are the field names of the order request. The presenter passes its app id as
         // companyId, the tapped type name, its chosen area as deviceAddress and the employee id
         // as createUser.
         Map<String, Object> paramsMap = new HashMap<>();
         paramsMap.put("appId", companyId);//公司
         paramsMap.put("securityAlarmTypeName", name);//名字
         paramsMap.put("deviceAddress", deviceAddress);//楼栋层房间
         paramsMap.put("createUser",userId);//保安Id


         // The map is turned into a request body by the shared utility and posted as a new alarm
         // order.
         RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(paramsMap);

         track(Network.getVisitorManagementApi()
                 .createSecurityAlarmOrder(requestBody)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(bean -> {
                         LogTag.d("sendAlarmInfo:" + GsonUtil.create().toJson(bean));
                         if (bean.getStatus() == 0) {
                             if (dataListener != null) {
                                 dataListener.onData(bean);
                             }
                         } else {
                             if (failLinstener != null) {
                                 failLinstener.onFail(bean);
                             }
                         }
                     }, e -> {
                         if (errorLinstener != null) {
                             e.printStackTrace();
                             LogTag.e("请求失败：" + e);
                             errorLinstener.onError("");
                         }
                     }
                 ));

     }


     //保安获取是否请求到报警的内容
     public void buildAlarmContentData(int companyId,
                                                     BaseModel.OnObjectDataListener<SecurityAlarmBean> dataListener,
                                                     BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {

         // Fetches the content type names for the given id; the presenter turns them into list
         // items.
         track(Network.getVisitorManagementApi()
                 .getSecurityAlarmType(companyId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(bean -> {
                         LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(bean));
                         // The whole response, not just its name list, is passed on; the presenter
                         // reads getData itself.
                         if (bean.getStatus() == 0) {
                             if (dataListener != null) {
                                 dataListener.onData(bean);
                             }
                         } else {
                             if (failLinstener != null) {
                                 failLinstener.onFail(bean);
                             }
                         }
                     }, e -> {
                         if (errorLinstener != null) {
                             e.printStackTrace();
                             LogTag.e("请求失败：" + e);
                             errorLinstener.onError("");
                         }
                     }
                 ));

     }

     //保安获取申请已选事件中转暴力同事
     public void buildSecurityAlarmHandlerEmployeeData(int companyId, String alarmTypeName,
         BaseModel.OnObjectDataListener<SecurityAlarmDataBean> dataListener,
         BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
       // Called once per tapped content type, so several lookups can be in flight; each one
       // is added to the shared composite.
       LogTag.d("buildSecurityAlarmHandlerEmployeeData:" + alarmTypeName);
         // Looks up the handler for one type name; the reply is routed like the other calls, and
         // the presenter drops replies that belong to an older tap.
         track(Network.getVisitorManagementApi()
                 .getSecurityAlarmHandlerEmployee(companyId,alarmTypeName)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(bean -> {
                         LogTag.d("getSecurityAlarmType:" + GsonUtil.create().toJson(bean));
                         if (bean.getStatus() == 0) {
                             if (dataListener != null) {
                                 dataListener.onData(bean);
                             }
                         } else {
                             if (failLinstener != null) {
                                 failLinstener.onFail(bean);
                             }
                         }
                     }, e -> {
                         if (errorLinstener != null) {
                             e.printStackTrace();
                             LogTag.e("请求失败：" + e);
                             errorLinstener.onError("");
                         }
                     }
                 ));
     }

     //获取区域数据（当前楼栋的空间树）
     public void getSpace(int companyId,int appId,
         BaseModel.OnObjectDataListener<SpaceListBean> dataListener,
         BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
         // Queries the space tree by the building id stored in the login data. Unlike the other
         // calls, the listeners are called without null checks, so all three must be given, and
         // errors are not logged.
         track(Network.getVisitorManagementApi().getSpace(LoginBean.EmployeeBean.getbuildStrId())
                 .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                 .subscribe(bean -> {
                     if (bean.getStatus() == 0) dataListener.onData(bean);
                     else failLinstener.onFail(bean);
                 }, e -> errorLinstener.onError("")));
     }
 }
