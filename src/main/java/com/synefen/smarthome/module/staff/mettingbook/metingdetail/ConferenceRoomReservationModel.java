/*
 * Sends one room reservation to the server and reports the outcome through three callbacks. The
 * arguments are put into a map, turned into a request body and posted on the io scheduler. The
 * reply is handled on the Android main thread, and the subscription is kept in the inherited
 * disposable field.
 */
package com.synefen.smarthome.module.staff.mettingbook.metingdetail;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DataIntegerBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;
import com.synefen.smarthome.utils.net.RequestBodyGenerateUtils;
import com.cyviren.lib.Ble.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ConferenceRoomReservationModel extends BaseFragmentModel<ConferenceRoomReservationPresenter> {
    public void searchSeservation(int meetingRoomId, int reservationUserId, String topic,
                                  String meetingDetail, long startTimestamp, long endTimestamp,
                                  int noticeType, List<Integer> participantUserIdList,
                                  BaseModel.OnObjectDataListener<DataIntegerBean> dataListener,
                                  BaseModel.OnFailLinstener<BaseResponsceBean> errorListener,
                                  BaseModel.OnErrorLinstener<String> onErrorLinstener) {
        // Map keys are the request field names; the participant ids go in as a single list value.
        Map<String, Object> objectMap = new HashMap();
        objectMap.put("meetingRoomId", meetingRoomId);
        objectMap.put("reservationUserId", reservationUserId);
        objectMap.put("topic", topic);
        objectMap.put("meetingDetail", meetingDetail);
        objectMap.put("startTimestamp", startTimestamp);
        objectMap.put("endTimestamp", endTimestamp);
        objectMap.put("noticeType", noticeType);
        objectMap.put("participantUserIdList", participantUserIdList);
        RequestBody requestBody =
                RequestBodyGenerateUtils.getRequestBody(objectMap);
        disposable = Network.getVisitorManagementApi()
                .searchSeservation(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((DataIntegerBean dataIntegerBean) -> {
                    LogUtils.d("searchSeservation:" + GsonUtil.create().toJson(dataIntegerBean));
                    // Status 0 counts as success and goes to dataListener. Any other status passes
                    // the whole response to errorListener, and a null listener drops that outcome
                    // without notice.
                    if (dataIntegerBean.getStatus() == 0) {
                        if (dataListener != null) {
                            dataListener.onData(dataIntegerBean);
                        }
                    } else {
                        if (errorListener != null) {
                            errorListener.onFail(dataIntegerBean);
                        }
                    }
                }, (Throwable throwable) -> {
                    // Any throwable from the request, or one thrown by the success handler above,
                    // reaches onErrorLinstener with an empty message. When that listener is null,
                    // the throwable is neither printed nor logged.
                    if (onErrorLinstener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        onErrorLinstener.onError("");
                    }
                });
    }
}
