/*
 * Turns choices on the report screen into request fields and ReportModel calls, then pushes each
 * response into the fragment's forms, charts and fault list. Picking a date in the calendar popup
 * sets reportTSP and then runs requestDay or requestWeek; requestMonth covers type 2. Each of the
 * three sets context.reportType first. Day details are paged through pageNum, which filters, sorts
 * and a day pick reset to 1 and each accepted response advances. Every model callback arrives on
 * the main thread, and each success callback stops when context is null.
 */
package com.synefen.smarthome.module.smarthome.report;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.calendar.librarycalendar.utils.DateUtils;
import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.FailureBean;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.FaultDetailbean;
import com.synefen.smarthome.bean.responcebean.FailureAnalysisBean;
import com.synefen.smarthome.bean.responcebean.FailureComparisonBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.home.workorders.WorkerType06Adapter;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class ReportPresenter extends BaseFragmentPresenter<ReportModel, ReportFragment> {

    private int pageSize = 20;
    /**
     * Next day-detail page to request. It is advanced only after a page is accepted, so a failed
     * request repeats the same page.
     */
    public int pageNum;
    /**
     * Timestamp of the chosen period, sent with every request. It stays null until a date is
     * picked or the public field is set; the analysis and day-detail calls take a primitive long
     * and then throw NullPointerException on unboxing.
     */
    public Long reportTSP;
    public Integer orderBy = 0;
    /**
     * Severity filter for day details. It holds the index of the row clicked in the problem popup
     * and is reset to 0 by requestDay.
     */
    public Integer severity = 0;
    /**
     * Period and type for the interpretation request. Nothing in this class changes them, so they
     * stay 0 unless set through the public fields.
     */
    public Integer mostFailureInterPeriod = 0;
    public Integer mostFailureIntertype = 0;
    /**
     * Comparison period: requestWeek sets 0 and requestMonth sets 1.
     */
    public int mostFailureCompPeriod = 0;
    public int mostFailureComptype = 0;
    public String selectedDate;
    /**
     * Day-detail rows accumulated across pages. The list is created on the first accepted response
     * and cleared when a page 1 response arrives.
     */
    private ArrayList<FaultDetailbean> faultDetailsList;
    private List<String> dateList;
    private List<String> thisMostList;
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;
    private int faultDetailsTotal;

    public ReportPresenter() {

    }

    /**
     * Returns the live list, not a copy, and null before the first accepted day-detail response.
     */
    public ArrayList<FaultDetailbean> getBreakdownDetailsList() {
        return faultDetailsList;
    }

    public int getfaultDetailsTotal() {
        return faultDetailsTotal;
    }

    public List<String> getDateList() {
        return dateList;
    }


    /**
     * 全部问题的弹窗
     */
    public void showAllProblemWindow(View v) {
        // The option list is built once and reused, so the checked flags set by a click carry over
        // into later openings of the popup.
        if (typeWorkerSourceList == null) {
            typeWorkerSourceList = WorkerConstant.buildReportSource(0);

        }
        View allProblemView = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        final RecyclerView recySorting = allProblemView.findViewById(R.id.recy_type_list);
        WorkerType06Adapter  typeWorkerAdapter = new WorkerType06Adapter(activity, R.layout.item_text);
        recySorting.setLayoutManager(new LinearLayoutManager(activity));
        recySorting.setAdapter(typeWorkerAdapter);
        allProblemView.findViewById(R.id.linear_box).setVisibility(View.GONE);
        typeWorkerAdapter.setDataList(typeWorkerSourceList);
        ForwardPopWindow popWindow = showMatchPopWindow(v, allProblemView);
        // A click marks only the chosen row as checked, closes the popup and reloads day details
        // from page 1 with severity set to the clicked index; for example, the third row gives
        // severity 2.
        typeWorkerAdapter.setItemOnClickListener((item, position) -> {
            for (int i = 0; i < typeWorkerSourceList.size(); i++) {
                final WorkerTypeBean.DataBean.OrderTypeVosBean bean = typeWorkerSourceList.get(i);
                bean.setChecked(position == i);
            }
            typeWorkerAdapter.notifyItemChanged(position);
            popWindow.dissmiss();
            pageNum = 1;
            severity = position;
            LogTag.d("全部问题弹窗：" + position);
            getDayFailureDetail();

        });
        // Whichever path closes the popup, the fragment's title check state is reset.
        popWindow.getPopupWindow().setOnDismissListener(() -> {
            context.setTitleTypeCheckFalse();
        });

        allProblemView.findViewById(R.id.view_cancle).setOnClickListener(view -> popWindow.dissmiss());
    }

    /**
     * Reloads the first page with the current orderBy and severity; pageNum 1 makes the response
     * replace the list.
     */
    public void sortByTimes() {
        pageNum = 1;
        getDayFailureDetail();
    }

    /**
     * Types 0 and 1 use a month calendar whose selection runs requestDay or requestWeek. Type 2
     * hides the calendar and shows a year header above the list that context.showDateOfYear fills.
     */
    public void dialogWindows(View v, final int reportType) {
        //弹出日历
        View calendarView;
        calendarView = LayoutInflater.from(activity).inflate(R.layout.window_report_date, null);
        ImageView ivLastTime = calendarView.findViewById(R.id.iv_prev_mouth);
        ImageView ivNextTime = calendarView.findViewById(R.id.iv_next_mouth);
        final TextView txtYearMouth = calendarView.findViewById(R.id.iv_year_mouth);
        CalendarLayout calendarLayout = calendarView.findViewById(R.id.calendarLayout_date);
        final CalendarView calendarViewDate = calendarView.findViewById(R.id.calendarView_date);
        final RecyclerView recyDate = calendarView.findViewById(R.id.recy_date_list);
        final ForwardPopWindow popWindow = showMatchParentPopWindow(v, calendarView);
        calendarView.findViewById(R.id.fram_gender_area).setOnClickListener(view -> popWindow.dissmiss());
        // For type 2 the arrows step the year in the header, which must parse as an integer or
        // Integer.valueOf throws NumberFormatException. Going back stops at 1: 5 gives 4, but 1
        // stays 1 because i3 is then 0. Other types page the calendar without smooth scrolling.
        ivLastTime.setOnClickListener(view -> {
            if (reportType == 2) {
                String s = txtYearMouth.getText().toString().trim();
                int i3 = Integer.valueOf(s) - 1;
                int i1 = Integer.valueOf(s);
                if (i3 != 0) {
                    i1 -= 1;
                }
                txtYearMouth.setText("" + i1);
                selectedDate = "" + i1;
            } else {
                calendarViewDate.scrollToPre(false);
            }
            LogTag.d("上一个：" + calendarViewDate.getSelectedCalendar().getYear() + "   " + calendarViewDate.getSelectedCalendar().getDay());
        });
        // Going forward has no upper bound, and selectedDate is set to the same year text as the
        // header.
        ivNextTime.setOnClickListener(view -> {
            if (reportType == 2) {
                String s = txtYearMouth.getText().toString().trim();
                int i = Integer.valueOf(s);
                int i1 = i + 1;
                txtYearMouth.setText("" + i1);
                selectedDate = "" + i1;
            } else {
                calendarViewDate.scrollToNext(false);
            }
            LogTag.d("下一个：" + calendarViewDate.getSelectedCalendar().getYear() + "   " + calendarViewDate.getSelectedCalendar());
        });

        /**
         * 年月自动切换
         */
        calendarViewDate.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                int week = calendarViewDate.getCurrentWeekCalendars().get(0).getWeek();
                if (reportType == 1 ||reportType == 0) {
                    txtYearMouth.setText(BasisTimesUtils.getStringTimeOfYM(year, month));
                } else if (reportType == 2) {
                    txtYearMouth.setText(BasisTimesUtils.getStringTimeOfY(year, month));
                }
            }
        });

        /**
         * 年月日选择的选择，同时日历自动滚动
         */
        calendarViewDate.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {


            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // reportTSP and the header text are updated, the popup closes and a request runs
                // only when BasisTimesUtils.getAfterToday is false for the selected date.
                // Otherwise the popup stays open and the values stay as they were.
                if (reportType == 0) {
                    String stringTimeOfYMD = BasisTimesUtils.getStringTimeOfYMD(calendarViewDate.getSelectedCalendar().getTimeInMillis());
                    Calendar selectedCalendar = calendarViewDate.getSelectedCalendar();
                    LogTag.d("getAfterToday" + BasisTimesUtils.getAfterToday(calendarViewDate.getSelectedCalendar().getTimeInMillis()));
                    if (!BasisTimesUtils.getAfterToday(calendarViewDate.getSelectedCalendar().getTimeInMillis())) {
                        context.txtCalenderDate.setText(stringTimeOfYMD);
                        reportTSP = calendarViewDate.getSelectedCalendar().getTimeInMillis();
                        popWindow.dissmiss();
                        requestDay();
                    }
                } else  if (reportType == 1) {
                    // The week number is read from the selected year, month and day joined by
                    // dashes without padding. The request timestamp is not the selected time
                    // itself but the value getStringTimeArrSUNDAY derives from it.
                    int week = BasisTimesUtils.getWeekOfYear1(calendarViewDate.getSelectedCalendar().getYear() + "-" + calendarViewDate.getSelectedCalendar().getMonth() + "-" + calendarViewDate.getSelectedCalendar().getDay());
                    String sting = String.format(context.getString(R.string.str_chooce_week), String.valueOf(week));
                    if (!BasisTimesUtils.getAfterToday(calendarViewDate.getSelectedCalendar().getTimeInMillis())) {
                        context.txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfY(calendarViewDate.getSelectedCalendar().getTimeInMillis()) + "  " + sting);
                        context.txtDateTime.setText(BasisTimesUtils.getStringTimeArrZongJi(calendarViewDate.getSelectedCalendar().getTimeInMillis()));
                        reportTSP = BasisTimesUtils.getStringTimeArrSUNDAY(calendarViewDate.getSelectedCalendar().getTimeInMillis());
                        popWindow.dissmiss();
                        requestWeek();
                    }
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });


        //选择 年月日 的过程
        //设置单选模式
        calendarViewDate.setSelectSingleMode();
        // Types 0 and 1 lock the layout to month view and show the selected year and month. For
        // type 2, selectedDate is cleared and therefore always refilled with the year of the
        // calendar's selected date before the year list is shown.
        if (reportType == 0 || reportType == 1) {
            calendarLayout.setModeOnlyMonthView();
            //初始化年月显示
            txtYearMouth.setText(BasisTimesUtils.getStringTimeOfYM(calendarViewDate.getSelectedCalendar().getTimeInMillis()));
        } else if (reportType == 2) {
            selectedDate = null;
            txtYearMouth.setText(BasisTimesUtils.getStringTimeOfY(calendarViewDate.getSelectedCalendar().getTimeInMillis()));
            recyDate.setVisibility(View.VISIBLE);
            calendarViewDate.setVisibility(View.GONE);
            if (selectedDate == null) {
                selectedDate = BasisTimesUtils.getStringTimeOfY(calendarViewDate.getSelectedCalendar().getTimeInMillis());
            }
            LogTag.d("请求时间11111：" + selectedDate);
            context.showDateOfYear(recyDate, popWindow);
        }

    }

    /**
     * 按照每日报告的数据进行获取数据
     */
    private void requestDay() {
        // context.reportType is set before buildContentData because the analysis request sends it
        // as its type. The day list then restarts at page 1 with orderBy 1 and severity 0.
        context.reportType = 0;
        pageNum = 1;
        orderBy = 1;
        severity = 0;
        buildContentData();
        getDayFailureDetail();
    }

    /**
     * 按照周报告的数据进行获取数据
     */
    private void requestWeek() {
        // Week and month differ only in reportType and the comparison period; the interpretation
        // call uses whatever period and type the public fields hold.
        context.reportType = 1;
        mostFailureCompPeriod = 0;
        buildContentData();
        getmostFailureComparison();

        getmostFailureInterpretation();
    }

    public void requestMonth() {
        context.reportType = 2;
        mostFailureCompPeriod = 1;
        buildContentData();
        getmostFailureComparison();

        getmostFailureInterpretation();
    }

    /**
     * Rebuilds the month names on each call, in the language chosen by DateUtil.isZh. Appending an
     * empty string turns a null entry into the text null.
     */
    public void setDateList() {
        dateList = new ArrayList<>();
        String[] months = DateUtils.getConvertMonth(DateUtil.isZh());
        for (String s : months) {
            dateList.add(s + "");
        }
    }

    /**
     * 构建设备的分析和统计
     */
    public void buildContentData() {
        // Requires reportTSP to be set. The loading dialog is removed before the context check.
        // The first pie chart is cleared only when it already holds data, then it is filled as
        // index 0.
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        model.getFailureaAnalysis(reportTSP, appID, context.reportType, requestBean -> {
            removeLoadingDialog();
            if (context == null) {
                return;
            }

            FailureAnalysisBean.ChildDepartments data = requestBean.getData();
            context.clearFormData1();
            context.showFirstRowDataForm(data);
            if (!context.pieChart.isEmpty()) {
                context.pieChart.clear();
            }
            context.setPieChartData(0, context.pieChart, data, null);
            context.closeRefresh();
        }, requestBean -> showFailMsg(requestBean), s -> showErrorMsg());

    }


    public void getDayFailureDetail() {
        if (pageNum == 1) {
            showLoadingDialog();
        }
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        // requestPage ties a response to the page it asked for. If a filter resets pageNum to 1
        // while page 3 is pending, the page 3 response sees 3 != 1 and is dropped. With two page 1
        // requests in flight, the first accepted one moves pageNum to 2, so the second is ignored.
        final int requestPage = pageNum;
        model.getDayFailureDetail(reportTSP, appID, orderBy, severity, pageNum, pageSize, requestBean -> {
            if (requestPage != pageNum) return;
            removeLoadingDialog();
            if (context == null) {
                return;
            }
            context.closeRefresh();
            FailureBean.DataBean data = requestBean.getData();
            if (faultDetailsList == null) {
                faultDetailsList = new ArrayList<>();
            }

            List<FailureBean.DataBean.ListBean> faultDetailbeans = data.getList();
            faultDetailsTotal = data.getTotal();
            ArrayList<FaultDetailbean> faultDetailbeanList = FaultDetailbean.buildMergeData(faultDetailbeans);
            // A null merge result leaves the list unchanged but still refreshes the view and
            // advances pageNum. Page 1 replaces the accumulated rows; later pages append to them.
            if (faultDetailbeanList != null) {
                if (pageNum == 1) {
                    faultDetailsList.clear();
                }
                faultDetailsList.addAll(faultDetailbeanList);
            }
            context.showBreakdownDetails();
            // The check covers the whole accumulated list, so the toast shows only when nothing
            // has loaded at all, not when a later page comes back empty.
            if (AppCommonUtils.arrayIsEmtry(faultDetailsList)) {
                ToastUtil.showShort(context.getString(R.string.str_no_more_data));
            }
            pageNum++;
        }, requestBean -> showFailMsg(requestBean), s -> showErrorMsg());

    }

    /**
     * On every success the form is cleared; a null payload shows the empty state and leaves
     * thisMostList unchanged.
     */
    public void getmostFailureInterpretation() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        model.getmostFailureInterpretation(reportTSP, appID, mostFailureInterPeriod, mostFailureIntertype, requestBean -> {
            removeLoadingDialog();
            if (context == null) {
                return;
            }
            FailureBean.DataBean data = requestBean.getData();
            context.clearFormData();
            if (data == null) {
                context.showNoData();
                return;
            }
            thisMostList = data.getThisMost();
            context.showMostFailuresReadDataForm(data);

        }, requestBean -> showFailMsg(requestBean), s -> showErrorMsg());

    }

    /**
     * One comparison list feeds both the second pie chart, as index 1, and the bar chart. The bar
     * chart is always cleared first; the pie chart is cleared only when it holds data.
     */
    public void getmostFailureComparison() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        model.getmostFailureComparison(reportTSP, appID, mostFailureCompPeriod, mostFailureComptype, requestBean -> {
            removeLoadingDialog();
            if (context == null) {
                return;
            }
            ArrayList<FailureComparisonBean.ChildDepartments> data = requestBean.getData();
            if (!context.pieChart1.isEmpty()) {
                context.pieChart1.clear();
            }
            context.setPieChartData(1, context.pieChart1, null, data);
            context.barChart.clear();
            context.setBarChartData(context.barChart, data);
        }, requestBean -> showFailMsg(requestBean), s -> showErrorMsg());

    }
}
