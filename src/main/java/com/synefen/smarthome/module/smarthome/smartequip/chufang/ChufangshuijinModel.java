/*
 * Fetches a device's detail record over the network and routes the outcome to one of three
 * listeners, each of which may be null. Success, a non-zero status, and a thrown error each reach
 * a different listener.
 */
package com.synefen.smarthome.module.smarthome.smartequip.chufang;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChufangshuijinModel extends BaseFragmentModel<ChufangshuijinPresenter> {

  public void selectDeviceDatailInfo(String deviceInfoId, BaseModel.OnObjectDataListener<EquipmentGatewayDetailBean> onDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener, BaseModel.OnErrorLinstener<String> errorLinstener) {
    // The request runs on the io scheduler while callbacks run on the Android main thread, so
    // listeners can touch views. The subscription is kept in the inherited disposable field.
    disposable = Network.getVisitorManagementApi()
            .selectDeviceDatailInfo(deviceInfoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    bean -> {
                      LogTag.d("selectDeviceDatailInfo:" + GsonUtil.create().toJson(bean));
                      // Status 0 counts as success. Any other status, for example 1, goes to the
                      // fail listener with the whole response.
                      if (bean.getStatus() == 0) {
                        if (onDataListener != null) {
                          onDataListener.onData(bean);
                        }
                      } else {
                        if (failLinstener != null) {
                          failLinstener.onFail(bean);
                        }
                      }
                    }, e -> {
                      // Transport or parsing errors reach the error listener with an empty
                      // message. When that listener is null, the error is not logged either.
                      if (errorLinstener != null) {
                        e.printStackTrace();
                        LogTag.e("请求失败：" + e);
                        errorLinstener.onError("");
                      }
                    });
  }


}
