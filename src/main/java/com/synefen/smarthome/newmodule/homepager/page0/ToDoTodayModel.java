/*
 * Makes the two network requests behind the schedule calendar: the marked days in a date range,
 * and the entries for one day. Each method builds a parameter map, subscribes on the io scheduler
 * and delivers the result on the Android main thread. A status of 0 goes to the success listener,
 * any other status to the fail listener, and a thrown error to the error listener; a null listener
 * is skipped. Each call overwrites the inherited disposable field, so it holds only the most
 * recent subscription.
 */
package com.synefen.smarthome.newmodule.homepager.page0;

import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.bean.BaseResponsceBean;
import com.synefen.smarthome.bean.responcebean.DayInfoBean;
import com.synefen.smarthome.bean.responcebean.DodayCalendarBean;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ToDoTodayModel extends BaseFragmentModel<ToDoTodayPresenter> {

    /**
     * Sends appId, employeeId, startTime and endTime to getTodayCalendar. The caller passes ids
     * taken from the logged-in employee.
     */
    public void getTodayCalendar(int appId, int empId, String startTime, String endTime,
                                 BaseModel.OnObjectDataListener<DodayCalendarBean> successListener
            , BaseModel.OnFailLinstener<BaseResponsceBean> failListener
            , BaseModel.OnErrorLinstener<String> errorListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("employeeId", empId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        disposable = Network.getVisitorManagementApi().getTodayCalendar(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dodayCalendarBean -> {
                    LogTag.d("getTodayCalendar:" + GsonUtil.create().toJson(dodayCalendarBean));
                    // A status of 0 counts as success; the whole response object is passed on
                    // either way.
                    if (dodayCalendarBean.getStatus() == 0) {
                        if (successListener != null) {
                            successListener.onData(dodayCalendarBean);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(dodayCalendarBean);
                        }
                    }
                }, throwable -> {
                    // The stack trace and log line are produced only when an error listener
                    // exists. The listener receives a fixed message, not the throwable.
                    if (errorListener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorListener.onError("");
                    }
                });

    }

    /**
     * Despite its name, startTime is sent under the "day" key, and only one day is requested.
     */
    public void getDayInfo(int appId, int empId, String startTime,
                           BaseModel.OnObjectDataListener<DayInfoBean> successListener
            , BaseModel.OnFailLinstener<BaseResponsceBean> failListener
            , BaseModel.OnErrorLinstener<String> errorListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("employeeId", empId);
        map.put("day", startTime);
        disposable = Network.getVisitorManagementApi().getDayInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dayInfoBean -> {
                    LogTag.d("getTodayCalendar:" + GsonUtil.create().toJson(dayInfoBean));
                    // Uses the same status-0 rule as getTodayCalendar; on a non-zero status the
                    // fail listener receives the full response.
                    if (dayInfoBean.getStatus() == 0) {
                        if (successListener != null) {
                            successListener.onData(dayInfoBean);
                        }
                    } else {
                        if (failListener != null) {
                            failListener.onFail(dayInfoBean);
                        }
                    }
                }, throwable -> {
                    if (errorListener != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        errorListener.onError("");
                    }
                });

    }



}
