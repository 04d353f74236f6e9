/*
 * Sends the two gateway-device requests and routes each reply to one of three callbacks. Both
 * methods run the call on the io scheduler and deliver the result on the Android main thread. Each
 * reply is logged as JSON and then goes to the data listener when its status is 0, or to the fail
 * listener otherwise; a thrown error goes to the error listener. Every subscription is stored in
 * the inherited disposable field, so a newer request overwrites the reference to an older one.
 */
package com.synefen.smarthome.module.smarthome.gateequip;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class GateEquipModel extends BaseFragmentModel<GateEquipPresenter> {

    /**
     * 查询网关绑定的设备列表
     */
    public void selectDeviceInfoList(String gateWayId, BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener, BaseModel.OnErrorLinstener<String> linstener1) {
        // Any listener may be null: each branch checks its own listener and does nothing when that
        // listener is missing.
        disposable = Network.getVisitorManagementApi()
                .selectDeviceInfoList(gateWayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(bean));
                            // 0 is the only success status. Any other status, even on a reply that
                            // arrived normally, hands the whole bean to the fail listener.
                            if (bean.getStatus() == 0) {
                                //成功接口
                                if (listener != null) {
                                    listener.onData(bean);
                                }
                            } else {
                                //失败接口
                                if (linstener != null) {
                                    linstener.onFail(bean);
                                }
                            }
                        },
                        throwable -> {
                            //异常
                            if (linstener1 != null) {
                                // Logging and the callback both sit inside the null check, so
                                // nothing is logged without an error listener. The listener
                                // receives an empty string, not the exception text.
                                throwable.printStackTrace();
                                LogTag.e("请求失败：" + throwable);
                                linstener1.onError("");
                            }
                        }
                );
    }


    /**
     * 编辑网关时修改绑定的设备
     */
    public void updateGatewayDeviceRelation(String gateWayId, int employeeId, List<GatewayCheckEquipListBean.DataBean> employeeDeviceRelationLists,
                                            BaseModel.OnObjectDataListener<DataIntegerBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> linstener,
                                            BaseModel.OnErrorLinstener<String> linstener1) {
        // The body carries three keys: the gateway id, the employee id, and the device list under
        // gateWayDeviceLists.
        Map map = new HashMap<String, Object>();
        map.put("gateWayId", gateWayId);
        map.put("employeeId", employeeId);
        map.put("gateWayDeviceLists", employeeDeviceRelationLists);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);
        // Replies are routed the same way as in selectDeviceInfoList, except that success delivers
        // a DataIntegerBean.
        disposable = Network.getVisitorManagementApi()
                .updateGatewayDeviceRelation(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            LogTag.d("updateGatewayDeviceRelation:" + GsonUtil.create().toJson(bean));
                            if (bean.getStatus() == 0) {
                                //成功接口
                                if (listener != null) {
                                    listener.onData(bean);
                                }
                            } else {
                                //失败接口
                                if (linstener != null) {
                                    linstener.onFail(bean);
                                }
                            }
                        },
                        throwable -> {
                            //异常
                            if (linstener1 != null) {
                                throwable.printStackTrace();
                                LogTag.e("请求失败：" + throwable);
                                linstener1.onError("");
                            }
                        }
                );


    }


}
