/*
 * Wraps bench-page calls to Network.getVisitorManagementApi(), each running on an IO thread and
 * reporting back on the Android main thread. Every method logs the response as JSON and passes it
 * to the data listener when its status code is 0; otherwise the response goes to the fail
 * listener. Thrown errors go to the error listener, and any listener that is null is skipped. Each
 * subscription is stored in the shared disposable field, so a later call replaces the reference
 * held for an earlier one.
 */
package com.synefen.smarthome.newmodule.home.benchpage;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.ApplicationEquipListBean;
import com.synefen.smarthome.bean.responcebean.AreaAllBean;
import com.synefen.smarthome.bean.responcebean.DeviceEquipListBean;
import com.synefen.smarthome.bean.responcebean.EquipmentTypeBean;
import com.synefen.smarthome.bean.responcebean.SecondMeanBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BenchModel  extends BaseFragmentModel<BenchPresenter> {
	/**
	 * Sends the employee id and the menu id in a map, under the keys "id" and "menuId".
	 */
	public void getNewSecondMenus(String userId, int type, BaseModel.OnObjectDataListener<SecondMeanBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failListener, BaseModel.OnErrorLinstener<String> errorListener) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("id", userId);
		map.put("menuId", type);
		disposable = Network.getVisitorManagementApi()
				.getNewSecondMenus(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					// The whole response is serialized for the log on every reply, failures
					// included.
					LogTag.d("getNewSecondMenus:" + GsonUtil.create().toJson(bean));
					// Unlike the other calls here, success is read from getCode() rather than
					// getStatus(). Any non-zero code hands the whole bean to failListener.
					if (bean.getCode() == 0) {
						if (listener != null) {
							listener.onData(bean);
						}
					} else {
						if (failListener != null) {
							failListener.onFail(bean);
						}
					}
				}, e -> {
					// With a null errorListener the error is consumed without logging. Otherwise
					// the cause is logged, but the listener receives only an empty string.
					if (errorListener != null) {
						e.printStackTrace();
						LogTag.e("请求失败：" + e);
						errorListener.onError("");
					}
				});

	}

	/**
	 * Arguments are passed through unchanged, including a null shopId or null filter strings.
	 */
	public void deviceListForApp(Integer shopId, int page, String areaName, String productName, String productStatus, int accessAuthority, int userId, BaseModel.OnObjectDataListener<DeviceEquipListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failListener, BaseModel.OnErrorLinstener<String> errorListener) {
		disposable = Network.getVisitorManagementApi()
				.deviceListForApp(shopId,  page, areaName, productName, productStatus, accessAuthority, userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					LogTag.d("deviceListForApp:" + GsonUtil.create().toJson(bean));
					if (bean.getStatus() == 0) {
						if (listener != null) {
							listener.onData(bean);
						}
					} else {
						if (failListener != null) {
							failListener.onFail(bean);
						}
					}
				}, e -> {
					if (errorListener != null) {
						e.printStackTrace();
						LogTag.e("请求失败：" + e);
						errorListener.onError("");
					}
				});

	}

	public void deviceAppListForApp(int page, String areaName, String productName, String productStatus, int accessAuthority, int userId, BaseModel.OnObjectDataListener<ApplicationEquipListBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failListener, BaseModel.OnErrorLinstener<String> errorListener) {
		// Null filters become empty strings before the call, so these three are never sent as
		// null.
		if(null == areaName)areaName="";
		if(null == productName)productName="";
		if(null == productStatus)productStatus="";

		disposable = Network.getVisitorManagementApi()
				.deviceAppListForApp(page, areaName, productName, productStatus, accessAuthority, userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					LogTag.d("deviceAppListForApp:" + GsonUtil.create().toJson(bean));
					if (bean.getStatus() == 0) {
						if (listener != null) {
							listener.onData(bean);
						}
					} else {
						if (failListener != null) {
							failListener.onFail(bean);
						}
					}
				}, e -> {
					if (errorListener != null) {
						e.printStackTrace();
						LogTag.e("请求失败：" + e);
						errorListener.onError("");
					}
				});

	}

	public void queryAreaDevice(Integer areaId, String deviceId, BaseModel.OnObjectDataListener<WorkerTypeBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failListener, BaseModel.OnErrorLinstener<String> errorListener) {
		// Follows the same status-0 flow, keyed by area id and device id.
		disposable = Network.getVisitorManagementApi()
				.queryAreaDevice(areaId, deviceId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					LogTag.d("queryAreaDevice:" + GsonUtil.create().toJson(bean));
					if (bean.getStatus() == 0) {
						if (listener != null) {
							listener.onData(bean);
						}
					} else {
						if (failListener != null) {
							failListener.onFail(bean);
						}
					}
				}, e -> {
					if (errorListener != null) {
						e.printStackTrace();
						LogTag.e("请求失败：" + e);
						errorListener.onError("");
					}
				});

	}

	public void getProductCategoryAll(int accessAuthority, BaseModel.OnObjectDataListener<EquipmentTypeBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failListener, BaseModel.OnErrorLinstener<String> errorListener) {
		// Requests the equipment type list for the given access level through
		// getUserEquipTypeList.
		disposable = Network.getVisitorManagementApi()
				.getUserEquipTypeList(accessAuthority)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					LogTag.d("getProductCategoryAll:" + GsonUtil.create().toJson(bean));
					if (bean.getStatus() == 0) {
						if (listener != null) {
							listener.onData(bean);
						}
					} else {
						if (failListener != null) {
							failListener.onFail(bean);
						}
					}
				}, e -> {
					if (errorListener != null) {
						e.printStackTrace();
						LogTag.e("请求失败：" + e);
						errorListener.onError("");
					}
				});

	}

	public void getAreaListAll(int userId, BaseModel.OnObjectDataListener<AreaAllBean> listener, BaseModel.OnFailLinstener<BaseResponsceBean> failListener, BaseModel.OnErrorLinstener<String> errorListener) {
		// Fetches all areas for one user id, with the same status-0 success rule.
		disposable = Network.getVisitorManagementApi()
				.getAreaListAll(userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(bean -> {
					LogTag.d("getAreaListAll:" + GsonUtil.create().toJson(bean));
					if (bean.getStatus() == 0) {
						if (listener != null) {
							listener.onData(bean);
						}
					} else {
						if (failListener != null) {
							failListener.onFail(bean);
						}
					}
				}, e -> {
					if (errorListener != null) {
						e.printStackTrace();
						LogTag.e("请求失败：" + e);
						errorListener.onError("");
					}
				});

	}
}
