/*
 * Sends the paged parking list request and reports the outcome through three callbacks.
 * getParkingList turns its parameters into a request body, runs the call on the io scheduler and
 * delivers results on the Android main thread. A response with status 0 goes to the data listener,
 * any other status to the fail listener, and a thrown error to the error listener. Each listener
 * may be null, in which case that outcome is ignored.
 */
package com.synefen.smarthome.module.staff.truckspace.fixedparkingspace;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.TruckParkListBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/***
 * desc  ：车位管理
 *
 */

public class FixedParkingSpaceModel extends BaseFragmentModel<FixedParkingSpacePreseter> {




    /***
     * desc : 获取列表信息
     */
    public void getParkingList(int pageNum, int pageSize, int appId, int type, String roomName, Integer statusArray,int  parkingLot ,final BaseModel.OnObjectDataListener<TruckParkListBean> listinfon,
                               final BaseModel.OnFailLinstener<BaseResponsceBean> onFailLinstener,
                               final BaseModel.OnErrorLinstener<String> onErrorLinstener) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("appId", appId);
        // The type argument (the truck id from the presenter) is sent under parkingLot, and the
        // parkingLot argument under type. A null roomName or statusArray is still put in the map.
        params.put("parkingLot", type);
        params.put("searchContext", roomName);
        params.put("authorizationState", statusArray);
        params.put("type", parkingLot);

        RequestBody body = RequestBodyGenerateUtils.getRequestBody(params);
        // The subscription is stored in the inherited disposable field, replacing whatever was
        // there.
        disposable =
                Network.getVisitorManagementApi()
                        .getParkingList(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                baseBean -> {
                                    LogTag.d("getParkingList:" + GsonUtil.create().toJson(baseBean));
                                    if (baseBean.getStatus() == 0) {
                                        if (listinfon != null)
                                            listinfon.onData(baseBean);
                                    } else {
                                        if (onFailLinstener != null)
                                            onFailLinstener.onFail(baseBean);
                                    }
                                },
                                throwable -> {
                                    // With no error listener, the error is dropped without
                                    // logging.
                                    if (onErrorLinstener != null) {
                                        throwable.printStackTrace();
                                        LogTag.e("请求失败：" + throwable);
                                        onErrorLinstener.onError("");
                                    }
                                }
                        );
    }

}
