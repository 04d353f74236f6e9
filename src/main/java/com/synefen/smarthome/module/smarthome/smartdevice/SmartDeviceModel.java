/*
 * Sends the network request that lists the devices under one gateway and sorts its outcome into
 * three callbacks. The call runs on an io thread and delivers on the Android main thread, so the
 * callbacks can touch views. A status of 0 goes to the data listener, any other status goes to the
 * fail listener with the whole response, and a thrown error goes to the error listener with an
 * empty string.
 */
package com.synefen.smarthome.module.smarthome.smartdevice;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmartDeviceModel extends BaseFragmentModel<SmartDevicePresenter> {
    /***************************根据网关ID，查询名下的设备列表****************************/

    /**
     * 根据网关ID，查询名下的设备列表
     */
    public void selectDeviceInfoListByGatewayId(String gatewayId, final BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> listener, final BaseModel.OnFailLinstener<BaseResponsceBean> failListener, final BaseModel.OnErrorLinstener<String> errorLinstener) {
        // The subscription is stored in disposable, replacing the one from any earlier call.
        disposable = Network.getVisitorManagementApi().selectDeviceInfoListByGatewayId(gatewayId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(responceBean -> {

            LogTag.d("selectDeviceInfoList:" + GsonUtil.create().toJson(responceBean));
            if (responceBean.getStatus() == 0) {
                if (listener != null)
                    listener.onData(responceBean);
            } else {
                if (failListener != null)
                    failListener.onFail(responceBean);
            }
        }, throwable -> {
            // The stack trace and log line are written only when an error listener is given; with
            // a null listener the error produces no output.
            if (errorLinstener != null) {
                throwable.printStackTrace();
                LogTag.e("请求失败：" + throwable);
                errorLinstener.onError("");
            }
        });
    }
}
