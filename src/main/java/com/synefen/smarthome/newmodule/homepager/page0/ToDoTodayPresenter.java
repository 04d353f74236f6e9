package com.synefen.smarthome.newmodule.homepager.page0;

import android.view.View;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.DayInfoBean;
import com.synefen.smarthome.bean.responcebean.DodayCalendarBean;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.logs.LogTag;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToDoTodayPresenter extends BaseFragmentPresenter<ToDoTodayModel, ToDoTodayFragment> {


    /**
     * The fragment reads this same instance. A successful day request with non-null data clears
     * and refills it.
     */
    private ArrayList<DayInfoBean.DataBean> todayScheduleList = new ArrayList<>();

    protected ArrayList<DayInfoBean.DataBean> getTodayScheduleList() {
        return todayScheduleList;
    }

    public void getTodayCalendar(String startTime, String endTime) {

        int appId = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        model.getTodayCalendar(appId, employeeId, startTime, endTime,
                result -> {
                    // Gives the fragment's onMonthChange its reference time.
                    context.firstChangeTime = System.currentTimeMillis();
                    List<DodayCalendarBean.DataBean> indexData = result.getData();
                    // When the data list is null, nothing is pushed, so the marks already on the
                    // calendar stay.
                    if (indexData == null) {
                        return;
                    }
                    Map<String, Calendar> map = new HashMap<>();
                    for (DodayCalendarBean.DataBean indexDate : indexData) {
                        // Each day string is split with index 1, 2 and 3 for the year, month and
                        // day parts.
                        int year = BasisTimesUtils.getYorMorD(indexDate.getDay(),1);
                        int month = BasisTimesUtils.getYorMorD(indexDate.getDay(),2);
                        int day = BasisTimesUtils.getYorMorD(indexDate.getDay(),3);
                        // The key and value are two separate Calendars with the same fields; the
                        // key's toString identifies the day in the map.
                        map.put(context.getSchemeCalendar(year, month,
                                day, 0xFF1677FF, "").toString(),
                                context.getSchemeCalendar(year, month,
                                        day, 0xFF1677FF, ""));
                        LogTag.d("IndexDate"+year+month+day);
                        String currentDay=BasisTimesUtils.getCurrentDay();
                        // An exact string match is required, so the server's day format must equal
                        // getCurrentDay's. On a match the list is shown right away and today's
                        // entries are requested.
                        if (currentDay.equals(indexDate.getDay())){
                            context.recyclerTodayScheduleList.setVisibility(View.VISIBLE);
                            context.layoutLinearNoData.setVisibility(View.GONE);
                            // Converting the day string to millis and back gives the same
                            // getStringTime format that havaListData sends.
                            long longTimeOfYMD1 = BasisTimesUtils.getLongTimeOfYMD(indexDate.getDay());
                            String stringTime = BasisTimesUtils.getStringTime(longTimeOfYMD1);
                            getDayInfo(stringTime);
                        }
                    }
                    // Pushed once after the loop; an empty data list pushes an empty map.
                    context.setIndexDate(map);

                }, failResult -> {
                    removeLoadingDialog();
                    showFailMsg(failResult);

                }, error -> {
                    removeLoadingDialog();
                    showErrorMsg();

                });
    }

    public void getDayInfo(String startTime) {

        int appId = LoginBean.EmployeeBean.getAppID();
        int employeeId = LoginBean.EmployeeBean.getEmployeeId();
        model.getDayInfo(appId, employeeId, startTime, result -> {


            List<DayInfoBean.DataBean> dayInfoList = result.getData();
            // Null data shows the empty layout. An empty list instead goes through
            // showTodayScheduleList and leaves an empty list on screen.
            if (dayInfoList == null) {
                context.noListData();
            } else {
                todayScheduleList.clear();
                for (DayInfoBean.DataBean dayInfo : dayInfoList) {
                    // Adds a new DataBean built from each response entry, rather than the response
                    // objects themselves.
                    todayScheduleList.add(new DayInfoBean.DataBean(dayInfo));
                }
                context.showTodayScheduleList();
            }


        }, failResult -> {
            removeLoadingDialog();
            showFailMsg(failResult);

        }, error -> {
            showErrorMsg();

        });
    }


    /**
     * Creates an anonymous ActivePageInterface only to call getGoNewPage with this presenter's
     * activity and the given page number.
     */
    protected void skip(int page) {

        new ActivePageInterface() {
        }.getGoNewPage(this.activity, page);
    }


}
