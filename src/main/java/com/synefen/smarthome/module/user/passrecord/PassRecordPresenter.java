/*
 * Loads the logged-in employee's attendance for one month and picks out a single day's record for
 * PassRecordFragment. It reads the app and employee ids from LoginBean, shows a loading dialog and
 * hands the request to the model. On data it removes the dialog, finds the first record whose
 * createTime starts with dateStr and passes it, or null, to onDateClick1 along with the date parts
 * it was given. A failure status shows the server message and an error shows the generic error
 * message.
 */
package com.synefen.smarthome.module.user.passrecord;

import com.synefen.calendar.librarycalendar.data.PassRecordBean;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.List;

public class PassRecordPresenter extends BaseFragmentPresenter<PassRecordModel, PassRecordFragment> {
    /**     * 获取考勤记录     */
    public void getAttendanceList(String date, int year, int mouth, int DAY_OF_MONTH, int DAYINWE, String dateStr) {
        // Both ids come from static LoginBean getters, so they reflect whoever is logged in when
        // the request starts.
        int pid = LoginBean.EmployeeBean.getAppID();
        int pid1 = LoginBean.EmployeeBean.getEmployeeId();
        showLoadingDialog();
        model.getAttendanceList(pid, pid1, date, characterBean -> {
            removeLoadingDialog();
            List<PassRecordBean.DataBean> dataBeans = characterBean.getData();

            LogTag.i("instance.get(Calendar.DAY_OF_WEEK)" + dataBeans.size() + "-" + date + "-");
            //dateStr 当天的打卡记录
            PassRecordBean.DataBean dataBean1 = null;
            for (int i = 0; i < dataBeans.size(); i++) {
                // This is a prefix match: a dateStr in "yyyy-MM-dd" form matches any createTime
                // that starts with that day, the first match wins, and with no match null is
                // passed, so the fragment shows 00:00 times.
                if (dataBeans.get(i).getCreateTime().startsWith(dateStr)) {
                    //日期是同一天 说明有打卡记录
                    dataBean1 = dataBeans.get(i);
                    break;
                }
            }
            LogTag.i("instance.get(Calendar.DAY_OF_WEEK)" + dataBean1 + "-" + date + "-" + year + mouth + DAY_OF_MONTH + dataBean1 + DAYINWE);
            LogTag.d("instance.get(Calendar.DAY_OF_WEEK)" + dataBean1 + "-" + date + "-" + year + mouth + DAY_OF_MONTH + dataBean1 + DAYINWE);
            ((PassRecordFragment) context).onDateClick1(year, mouth, DAY_OF_MONTH, dataBean1, DAYINWE);

        }, (String msg) -> {
            // The message from the non-zero status response is shown as it stands.
            showFailMsg(msg, 0);

        }, throwable3 -> {
            showErrorMsg();
        });
    }
}
