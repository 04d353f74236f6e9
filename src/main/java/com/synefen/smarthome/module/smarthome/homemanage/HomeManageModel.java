/*
 * Makes the room-list and room-delete network calls. Each call runs its request on the io
 * scheduler and delivers the result on the Android main thread. A status of 0 goes to the data
 * listener, any other status goes to the fail listener, and a thrown error goes to the error
 * listener with an empty string. Each call stores its subscription in the inherited disposable
 * field, replacing whichever one was there before.
 */
package com.synefen.smarthome.module.smarthome.homemanage;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeManageModel extends BaseFragmentModel<HomeManagePresenter> {

    /**
     * 客户端-房间列表展示
     */
    public void selectRoomList(String gateWayId, int employeeId, BaseModel.OnObjectDataListener<SmartHomeBean> onObjectDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                               BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        // The response and callbacks arrive on the main thread, so listeners can touch views
        // directly.
        disposable = Network.getVisitorManagementApi().selectRoomList(gateWayId, employeeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    LogTag.d("selectRoomList:" + GsonUtil.create().toJson(dataBean));
                    // Only status 0 counts as success. Any other status, even from a response that
                    // arrived normally, goes to the fail listener with the whole bean.
                    if (dataBean.getStatus() == 0) {
                        if (null != onObjectDataListener) {
                            onObjectDataListener.onData(dataBean);
                        }
                    } else {
                        if (null != onFailLinstener) {
                            onFailLinstener.onFail(dataBean);
                        }
                    }
                }, error -> {
                    // The throwable is printed and logged only when an error listener is present.
                    // The listener always receives an empty string rather than the error text.
                    if (null != onErrorLinstener) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        onErrorLinstener.onError("");
                    }
                });
    }


    public void deleteRoomList(String roomID, BaseModel.OnObjectDataListener<DataIntegerBean> onObjectDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                               BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        // Same flow as selectRoomList. The DataIntegerBean data is a count that the presenter
        // treats as success only when it is above zero.
        disposable = Network.getVisitorManagementApi().deleteRoomList(roomID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    LogTag.d("deleteRoomList:" + GsonUtil.create().toJson(dataBean));
                    if (dataBean.getStatus() == 0) {
                        if (null != onObjectDataListener) {
                            onObjectDataListener.onData(dataBean);
                        }
                    } else {
                        if (null != onFailLinstener) {
                            onFailLinstener.onFail(dataBean);
                        }
                    }
                }, error -> {
                    if (null != onErrorLinstener) {
                        error.printStackTrace();
                        LogTag.e("请求失败：" + error);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
