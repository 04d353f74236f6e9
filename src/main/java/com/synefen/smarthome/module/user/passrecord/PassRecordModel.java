/*
 * Fetches attendance records over the network, subscribing on the io scheduler and delivering on
 * the main thread. Each outcome goes to exactly one callback: status 0 sends the whole bean to
 * listener, any other status sends the server message to linstener, and a thrown error calls
 * linstener1 with an empty string. The subscription is stored in the inherited disposable field,
 * and a new call replaces it.
 */
package com.synefen.smarthome.module.user.passrecord;

import com.synefen.calendar.librarycalendar.data.PassRecordBean;
import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.model.BaseModel;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PassRecordModel extends BaseFragmentModel<PassRecordPresenter> {
    /**
     * pid, pid1 and date are passed to the API unchanged; any of the three listeners may be null,
     * and that outcome is then dropped.
     */
    public void getAttendanceList(int pid, int pid1,String date, BaseModel.OnObjectDataListener<PassRecordBean> listener, BaseModel.OnFailLinstener<String> linstener, BaseModel.OnErrorLinstener<String> linstener1) {
        disposable = Network.getVisitorManagementApi()
                .getAttendanceList(pid, pid1, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(characterBean -> {
                    LogTag.d("getAttendanceList:" + GsonUtil.create().toJson(characterBean));

                    // Only status 0 counts as success; the response is logged as JSON before this
                    // check.
                    if (characterBean.getStatus() == 0) {
                        if (listener != null) {
                            listener.onData(characterBean);
                        }
                    } else {
                        if (linstener != null) {
                            linstener.onFail(characterBean.getMessage());
                        }
                    }

                }, throwable -> {
                    // The stack trace and log are written only when an error listener is present.
                    if (linstener1 != null) {
                        throwable.printStackTrace();
                        LogTag.e("请求失败：" + throwable);
                        // An empty string is passed, so the caller shows its own error text.
                        linstener1.onError("");
                    }
                });
    }
}
