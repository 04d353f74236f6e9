/*
 * Issues the area-temperature request and the current-conditions request behind the temperature
 * screen, and turns each reply into one of three callbacks. Each request is subscribed on the io
 * scheduler and observed on the Android main thread, so every listener runs on the UI thread. The
 * subscription is handed to track. A reply counts as success only when its status field is 0; any
 * other value goes to the fail listener along with the whole reply. A thrown error goes to the
 * error listener with an empty message.
 */
package com.synefen.smarthome.newmodule.temperature;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.NowBean;
import com.synefen.smarthome.bean.responcebean.TemperatureBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Both methods add to the shared set held by the disposable field, so disposing that field ends
 * every request held there.
 */
public class TemperatureModel extends BaseFragmentModel<TemperaturePresenter> {

	public void getAreaTemp(String id, BaseModel.OnObjectDataListener<TemperatureBean> onObjectDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
		track(Network.getVisitorManagementApi().getAreaTemp(id).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					LogTag.d("getAreaTemp:" + GsonUtil.create().toJson(bean));
					// Success here is decided by getCode; a reply whose code is 0 reaches the data
					// listener.
					if (bean.getCode() == 0) {
						// Every listener is optional; a null one turns that outcome into a no-op.
						if (onObjectDataListener != null) {
							onObjectDataListener.onData(bean);
						}
					} else {
						if (onFailLinstener != null) {
							onFailLinstener.onFail(bean);
						}
					}
				}, e -> {
					// With no error listener the error is still consumed here, so it is neither
					// logged nor rethrown.
					if (onErrorLinstener != null) {
						e.printStackTrace();
						LogTag.e("请求失败：" + e);
						// The message passed on is always empty; the details only reach the log.
						onErrorLinstener.onError("");
					}
				}));
	}

	public void getNow(String id, BaseModel.OnObjectDataListener<NowBean> onObjectDataListener, BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener, BaseModel.OnErrorLinstener<String> onErrorLinstener) {
		track(Network.getVisitorManagementApi().getNow(id).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					LogTag.d("getNow:" + GsonUtil.create().toJson(bean));
					// Unlike getAreaTemp, success is judged by getStatus rather than getCode.
					if (bean.getStatus() == 0) {
						if (onObjectDataListener != null) {
							onObjectDataListener.onData(bean);
						}
					} else {
						if (onFailLinstener != null) {
							onFailLinstener.onFail(bean);
						}
					}
				}, e -> {
					// Same as above: without an error listener the failure is swallowed unlogged,
					// and with one the listener receives an empty message.
					if (onErrorLinstener != null) {
						e.printStackTrace();
						LogTag.e("请求失败：" + e);
						onErrorLinstener.onError("");
					}
				}));
	}
}
