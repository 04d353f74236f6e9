/*
 * Fetches the devices bound to a room. The request runs on the io scheduler and its result is
 * delivered on the Android main thread. A response with status 0 goes to the data listener, any
 * other status goes to the fail listener with the response bean, and a thrown error goes to the
 * error listener. Each listener may be null, in which case that outcome is dropped.
 */
package com.synefen.smarthome.module.smarthome.homedetail;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomeDetailModel extends BaseFragmentModel<HomeDetailPresenter> {

    public  void selectBindDeviceListbyRoomid(String roomId,  BaseModel.OnObjectDataListener<GatewayCheckEquipListBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailListener, BaseModel.OnErrorLinstener<String> errorError){

        // The subscription is kept in the base model's disposable field; each call overwrites the
        // previous reference.
        disposable = Network.getVisitorManagementApi()
                .selectBindDeviceListbyRoomid(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GatewayCheckEquipListBean>() {
                    @Override
                    public void accept(GatewayCheckEquipListBean bean) throws Exception {
                        LogTag.d("selectBindDeviceListbyRoomid:"+ GsonUtil.create().toJson(bean));
                        if (bean.getStatus() == 0) {
                            if (onDataListener != null) {
                                onDataListener.onData(bean);
                            }
                        } else {
                            if (onFailListener != null) {
                                onFailListener.onFail(bean);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is printed and logged only when an error listener exists. The
                        // listener gets an empty string rather than the throwable.
                        if (errorError != null) {
                            throwable.printStackTrace();
                            LogTag.e("请求失败："+throwable);
                            errorError.onError("");
                        }
                    }
                });

    }
}
