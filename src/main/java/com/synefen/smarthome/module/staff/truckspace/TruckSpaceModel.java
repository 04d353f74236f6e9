/*
 * Sends the truck-space screen's two requests: the park configuration for an app id, and one page
 * of parking applications. Each reply leads to at most one callback. A reply with status 0 goes to
 * the data listener, and any other status goes to the fail listener with the reply itself. A
 * thrown error goes to the error listener with an empty message, and if the listener for that
 * outcome is null, the outcome is dropped.
 */
package com.synefen.smarthome.module.staff.truckspace;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.ParkConfigBean;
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

/**
* 板    块   车位
*/
public class TruckSpaceModel extends BaseFragmentModel<TruckSpacePresenter> {

    /**
     * 获取停车场配置
     */
    public void getParkConfig(int appId, BaseModel.OnObjectDataListener<ParkConfigBean> dataListener,
                              BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                              BaseModel.OnErrorLinstener<String> errorLinstener){
        // Runs the request on the io scheduler and delivers results on the main thread. The shared
        // disposable field keeps every request, in either method.
        track(Network.getVisitorManagementApi().getParkConfig(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(parkConfigBean -> {
                    // The full reply is serialized to JSON just for this debug line, on every
                    // response.
                    LogTag.d("getParkConfig:"+ GsonUtil.create().toJson(parkConfigBean));
                    // Only status 0 counts as success, and the whole bean, not just its data,
                    // reaches either listener.
                    if(parkConfigBean.getStatus() == 0){
                        if(dataListener != null){
                            dataListener.onData(parkConfigBean);
                        }
                    }else{
                        if(failLinstener != null){
                            failLinstener.onFail(parkConfigBean);
                        }
                    }
                },throwable ->{
                    // The stack trace and log line are skipped too when no error listener is
                    // given, so a failure with a null listener leaves no trace.
                    if(errorLinstener != null){
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorLinstener.onError("");
                    }
                }));
    };


    /**
     * 获取车位申请列表
     */
    public void getParkingList(int pageNum,int pageSize,int appId,int parkingLot,
                               String searchContext,Integer authorizationState,int type,
                               BaseModel.OnObjectDataListener<TruckParkListBean> dataListener,
                               BaseModel.OnFailLinstener<BaseResponsceBean> failLinstener,
                               BaseModel.OnErrorLinstener<String> errorLinstener){
        // Each argument goes in under its parameter name, and the HashMap keeps a null
        // searchContext or authorizationState as an entry with a null value rather than leaving it
        // out.
        Map map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("appId",appId);
        map.put("parkingLot",parkingLot);
        map.put("searchContext",searchContext);
        map.put("authorizationState",authorizationState);
        // getTruckListData passes 0 for type.
        map.put("type",type);
        RequestBody requestBody = RequestBodyGenerateUtils.getRequestBody(map);
        // This joins the shared set held by disposable, alongside a getParkConfig request started
        // earlier.
        track(Network.getVisitorManagementApi().getParkingList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(truckParkListBean -> {
                    LogTag.d("getParkingList:"+ GsonUtil.create().toJson(truckParkListBean));
                    // Same status rule as getParkConfig: 0 hands the bean to dataListener, and
                    // anything else goes to failLinstener.
                    if(truckParkListBean.getStatus() == 0){
                        if(dataListener != null){
                            dataListener.onData(truckParkListBean);
                        }
                    }else{
                        if(failLinstener != null){
                            failLinstener.onFail(truckParkListBean);
                        }
                    }
                },throwable ->{
                    if(errorLinstener != null){
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // The caller gets an empty string instead of the throwable, so it cannot
                        // tell different kinds of failure apart.
                        errorLinstener.onError("");
                    }
                }));
    };

}
