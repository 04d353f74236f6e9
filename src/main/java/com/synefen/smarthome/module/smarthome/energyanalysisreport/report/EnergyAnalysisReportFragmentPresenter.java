/*
 * Presents an energy analysis report screen: it opens popup pickers anchored to a view, turns the
 * user's choice into millisecond period bounds, and asks the model for three report sections per
 * period. dialogWindows runs in three modes chosen by its type argument: 0 for a day, 1 for a week
 * and 2 for a year. A day or week pick stores reportTSP (and, for a week, reportEndTSP) and then
 * fires the matching request trio. Each request method shows a loading dialog, calls the model
 * with the app ID and the stored bounds, and on success clears one form area on the fragment
 * before passing the data to showFirstRowDataForm with a section number of 1, 2 or 3. Because
 * every request reads the shared bounds fields, they must be set before requestDay, requestWeek or
 * requestMonth runs.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport.report;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.calendar.librarycalendar.utils.DateUtils;
import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.model.EnergyAnaluysisReportBean;
import com.synefen.smarthome.bean.model.FaultDetailbean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.home.workorders.WorkerType06Adapter;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class EnergyAnalysisReportFragmentPresenter extends BaseFragmentPresenter<EnergyAnalysisReportFragmentModel, EnergyAnalysisReportFragment> {
    private List<String> dateList;

    private List<String> thisMostList;
    private ArrayList<FaultDetailbean> faultDetailsList;
    private int faultDetailsTotal;
    private int pageSize = 20;
    /**
     * Reset to 1 when a severity is chosen in showAllProblemWindow; nothing in this class advances
     * it.
     */
    public int pageNum;

    /*
     * 时间戳
     * */
    public Long reportTSP;
    /**
     * In year mode this holds the year as text. dialogWindows resets it to the selected calendar's
     * year each time the year popup opens, and the prev/next arrows replace it.
     */
    public String selectedDate;
    /**
     * End bound in millis, passed with reportTSP to the week and month requests; dialogWindows
     * assigns it only after a week pick.
     */
    public Long reportEndTSP;

    public Integer orderBy = 0;
    /**
     * Set to the index of the row tapped in showAllProblemWindow, so its value is a position in
     * typeWorkerSourceList starting at 0.
     */
    public Integer severity = 0;
    public Integer mostFailureInterPeriod = 0;
    public Integer mostFailureIntertype = 0;
    public int mostFailureCompPeriod = 0;
    public int mostFailureComptype = 0;
    /**
     * Built lazily on first use and then kept, so the checked flags set by a tap carry over into
     * the next opening of the popup.
     */
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;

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
     * @param anchorView
     * @描述 展示全部故障部位
     */
    public void showAllProblemWindow(View anchorView) {
        if (typeWorkerSourceList == null) {
            typeWorkerSourceList = WorkerConstant.buildReportSource(0);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);
        RecyclerView typeList = view.findViewById(R.id.recy_type_list);//所有工单
        WorkerType06Adapter statusAdapter = new WorkerType06Adapter(activity, R.layout.item_text);
        typeList.setLayoutManager(new LinearLayoutManager(activity));
        typeList.setAdapter(statusAdapter);
        // linear_box is hidden, leaving only the type list and the cancel view in the popup.
        view.findViewById(R.id.linear_box).setVisibility(View.GONE);
        statusAdapter.setDataList(typeWorkerSourceList);

        ForwardPopWindow popWindow = showMatchPopWindow(anchorView, view);
        // A tap marks only the tapped row as checked in the shared list, closes the popup, and
        // records the choice: pageNum restarts at 1 and severity becomes the row index, so tapping
        // the third row gives severity 2. No request is sent from here.
        statusAdapter.setItemOnClickListener((o, position) -> {
            for (int i = 0; i < typeWorkerSourceList.size(); i++) {
                WorkerTypeBean.DataBean.OrderTypeVosBean orderTypeVosBean = typeWorkerSourceList.get(i);
                orderTypeVosBean.setChecked(position == i);
            }
            statusAdapter.notifyItemChanged(position);
            popWindow.dissmiss();
            pageNum = 1;
            severity = position;
            LogTag.d("全部问题弹窗：" + position);
        });
        popWindow.getPopupWindow().setOnDismissListener(() -> {

        });
        // Cancel only closes the popup; severity and pageNum keep their previous values.
        view.findViewById(R.id.view_cancle).setOnClickListener(v -> popWindow.dissmiss());
    }

    /**
     * @param anchorView
     * @描述 展示弹窗
     */
    public void dialogWindows(View anchorView, final int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_report_date, null);
        ImageView ivPrevMouth = view.findViewById(R.id.iv_prev_mouth);//上一个月
        ImageView ivNextMouth = view.findViewById(R.id.iv_next_mouth);//下一个月
        TextView ivYearMouth = view.findViewById(R.id.iv_year_mouth);//年月显示
        CalendarLayout calBarView = view.findViewById(R.id.calendarLayout_date);//日历控件
        CalendarView calCalendarView = view.findViewById(R.id.calendarView_date);//日历控件
        RecyclerView recyDialog = view.findViewById(R.id.recy_date_list);

        // The popup is shown before any listener is attached; the listeners below close over
        // popWindow so they can dismiss it.
        ForwardPopWindow popWindow = showMatchParentPopWindow(anchorView, view);

        // Tapping the surrounding area closes the popup without changing any report field.
        view.findViewById(R.id.fram_gender_area).setOnClickListener(v -> {
            popWindow.dissmiss();
        });
        //上一个
        ivPrevMouth.setOnClickListener(v -> {
            // Year mode steps the label back by one year unless the result would be 0. With "2024"
            // shown, yearText is 2023, so the label and selectedDate become "2023". With "1"
            // shown, yearText is 0 and both stay "1". Other modes page the calendar back without
            // animation.
            if (type == 2) {
                int yearText = Integer.valueOf(ivYearMouth.getText().toString().trim()) - 1;
                int yearText1 = Integer.valueOf(ivYearMouth.getText().toString().trim());
                if (yearText != 0) {
                    yearText1 -= 1;
                }
                ivYearMouth.setText(yearText1 + "");
                selectedDate = "" + yearText1;
            } else {
                calCalendarView.scrollToPre(false);
            }
            LogTag.d("上一个：" + calCalendarView.getSelectedCalendar().getYear() + "   " + calCalendarView.getSelectedCalendar().getDay());
        });
        ivNextMouth.setOnClickListener(v -> {
            // Year mode parses the label and adds one, so "2024" becomes "2025" in both the label
            // and selectedDate. Neither arrow sends a request.
            if (type == 2) {
                //下一个年
                int yearText1 = Integer.valueOf(ivYearMouth.getText().toString().trim());
                int yearText = yearText1 + 1;
                ivYearMouth.setText(yearText + "");
                selectedDate = "" + yearText;
            } else {
                calCalendarView.scrollToNext(false);
            }
            LogTag.d("下一个：" + calCalendarView.getSelectedCalendar().getYear() + "   " + calCalendarView.getSelectedCalendar());
        });

        // Keeps the header label in step with the page the calendar shows: year and month in day
        // and week modes, year only in year mode.
        calCalendarView.setOnMonthChangeListener((year, month) -> {
            //年-月
            int week = calCalendarView.getCurrentWeekCalendars().get(0).getWeek();
            if (type == 0 || type == 1) {
                String stringTimeOfYM = BasisTimesUtils.getStringTimeOfYM(year, month);
                ivYearMouth.setText(stringTimeOfYM);
            } else if (type == 2) {
                String stringTimeOfYM = BasisTimesUtils.getStringTimeOfY(year, month);
                ivYearMouth.setText(stringTimeOfYM);
            }
        });

        calCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean b) {
                // 选择完成后获取时间
                if (type == 0) {
                    String stringTimeOfYMD = BasisTimesUtils.getStringTimeOfYMD(calCalendarView.getSelectedCalendar().getTimeInMillis());
                    // A day after today is not taken: the label, reportTSP, the dismissal and the
                    // requests all wait for the future-date check.
                    LogTag.d("getAfterToday" + BasisTimesUtils.getAfterToday(calCalendarView.getSelectedCalendar().getTimeInMillis()));
                    if (!BasisTimesUtils.getAfterToday(calCalendarView.getSelectedCalendar().getTimeInMillis())) {
                        context.txtCalenderDate.setText(stringTimeOfYMD);
                        reportTSP = calCalendarView.getSelectedCalendar().getTimeInMillis();
                        popWindow.dissmiss();
                        // requestDay must follow the assignment, because each day request reads
                        // reportTSP.
                        requestDay();
                    }
                } else if (type == 1) {//假如选择的日期大于今天不允许选中
                    boolean afterToday = BasisTimesUtils.getAfterToday(calCalendarView.getSelectedCalendar().getTimeInMillis());
                    // The week number comes from a year-month-day string built from the selected
                    // day's fields without zero padding, e.g. 2024-3-5. It fills the
                    // str_chooce_week format for the label.
                    int weekOfYearNum = BasisTimesUtils.getWeekOfYear1(calCalendarView.getSelectedCalendar().getYear()+"-"+calCalendarView.getSelectedCalendar().getMonth()+"-"+calCalendarView.getSelectedCalendar().getDay());////获取每一周的周数
                    String format = String.format(context.getString(R.string.str_chooce_week), String.valueOf(weekOfYearNum));
                    // Week mode: reportTSP comes from getStringTimeArrSUNDAY for the selected day.
                    // reportEndTSP is the end-date string turned back into millis. A day after
                    // today leaves the labels and both times as they were, and makes no request.
                    if (!afterToday) {
                        // The label pairs the selected day's year with the week text. txtDateTime
                        // shows the range text from getStringTimeArrZongJi for the same day.
                        context.txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfY(Long.valueOf(calCalendarView.getSelectedCalendar().getTimeInMillis())) + "  " + format);
                        context.txtDateTime.setText((BasisTimesUtils.getStringTimeArrZongJi(Long.valueOf(calCalendarView.getSelectedCalendar().getTimeInMillis()))));
                        reportTSP = BasisTimesUtils.getStringTimeArrSUNDAY(calCalendarView.getSelectedCalendar().getTimeInMillis());
                        String stringTimeArrZongJiEndDate = BasisTimesUtils.getStringTimeArrZongJiEndDate(calCalendarView.getSelectedCalendar().getTimeInMillis());
                        reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(stringTimeArrZongJiEndDate);
                        popWindow.dissmiss();
                        // requestWeek runs only after both bounds are stored, since each week
                        // request reads reportTSP and reportEndTSP.
                        requestWeek();
                    }
                }
            }
        });

        //设置选择模式
        calCalendarView.setSelectSingleMode();

        // Day and week modes lock the calendar to its month-only view. Their initial header label
        // comes from the calendar's selected day before any tap.
        if (type == 0 || type == 1) {
            calBarView.setModeOnlyMonthView();
            String stringTimeOfYM = BasisTimesUtils.getStringTimeOfYM(Long.valueOf(calCalendarView.getSelectedCalendar().getTimeInMillis()));
            ivYearMouth.setText(stringTimeOfYM);
        } else if (type == 2) {
            // Year mode clears selectedDate and then refills it from the calendar's selected year,
            // so the popup opens on that year rather than the last arrowed value. The calendar is
            // hidden and the year list shown, and filling that list is left to the fragment's
            // showDateOfYear, which also receives the popup.
            selectedDate = null;
            String stringTimeOfYM = BasisTimesUtils.getStringTimeOfY(Long.valueOf(calCalendarView.getSelectedCalendar().getTimeInMillis()));
            ivYearMouth.setText(stringTimeOfYM);

            recyDialog.setVisibility(View.VISIBLE);
            calCalendarView.setVisibility(View.GONE);
            if (selectedDate == null) {
                selectedDate = BasisTimesUtils.getStringTimeOfY(Long.valueOf(calCalendarView.getSelectedCalendar().getTimeInMillis()));
            }

            LogTag.d("请求时间11111：" + selectedDate);
            context.showDateOfYear(recyDialog, popWindow);
        }
    }

    /**
     * Day, week and month each fire three requests in the order energy price, electricity, water.
     * Each shows its own loading dialog, and none waits for an earlier one to finish.
     */
    private void requestDay() {
        getEnergyPriceDay();
        getElectricityAmountDay();
        getWaterAmountDay();
    }

    private void requestWeek() {
        getEnergyPriceWeek();
        getElectricityAmountWeek();
        getWaterAmountWeek();
    }

    /**
     * Unlike the day and week trios, this one is public and is not called from dialogWindows. It
     * sends whatever reportTSP and reportEndTSP hold when it is called.
     */
    public void requestMonth() {
        getEnergyPriceMonth();
        getElectricityAmountMonth();
        getWaterAmountMonth();
    }


    /**
     * Rebuilds dateList from the month names DateUtils returns for the language flag from
     * DateUtil.isZh(). Each call replaces the list, so a caller holding the old reference from
     * getDateList keeps the old contents.
     */
    public void setDateList() {
        dateList = new ArrayList<>();
        List<String> convertMonth = java.util.Arrays.asList(DateUtils.getConvertMonth(DateUtil.isZh()));
        for (String surplusMonth : convertMonth) {
            dateList.add(surplusMonth + "");
        }
    }

    /**
     * Sends reportTSP alone. On success, form area 0 is cleared and section 1 is refilled. An
     * error reply goes to showFailMsg and a thrown error to showErrorMsg; removeLoadingDialog is
     * called from the success branch.
     */
    public void getEnergyPriceDay() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间reportTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        model.getEnergyPriceDay(appID, reportTSP, data -> {
            removeLoadingDialog();
            EnergyAnaluysisReportBean.DataBean dataBean = data.getData();
            context.clearFormData0();
            context.showFirstRowDataForm(dataBean,1);
        }, error -> showFailMsg(error), throwable -> showErrorMsg());
    }

    /**
     * Same flow as the energy price request, but it clears form area 1 and fills section 2.
     */
    public void getElectricityAmountDay() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        model.getElectricityAmountDay(appID, reportTSP, data -> {
            removeLoadingDialog();
            EnergyAnaluysisReportBean.DataBean dataBean = data.getData();
            context.clearFormData1();
            context.showFirstRowDataForm(dataBean,2);
        }, error -> showFailMsg(error), throwable -> showErrorMsg());
    }

    /**
     * The day water request clears through clearFormDataOfWater, whereas the week and month water
     * requests use clearFormData2; all of them feed section 3.
     */
    public void getWaterAmountDay() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        model.getWaterAmountDay(appID, reportTSP, data -> {
            removeLoadingDialog();
            context.clearFormDataOfWater();
            EnergyAnaluysisReportBean.DataBean dataBean = data.getData();
            context.showFirstRowDataForm(dataBean,3);
        }, error -> showFailMsg(error), throwable -> showErrorMsg());
    }



    /**
     * Week requests pass the range from reportTSP to reportEndTSP. A week pick in dialogWindows
     * sets both just before requestWeek calls this.
     */
    public void getEnergyPriceWeek() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间reportTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求时间reportEndTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getEnergyPriceWeek(appID, reportTSP,reportEndTSP, data -> {
            removeLoadingDialog();
            EnergyAnaluysisReportBean.DataBean dataBean = data.getData();
            context.clearFormData0();
            context.showFirstRowDataForm(dataBean,1);
        }, error -> showFailMsg(error), throwable -> showErrorMsg());
    }

    /**
     * Electricity for the week clears area 1 and fills section 2 with the same two bounds.
     */
    public void getElectricityAmountWeek() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求时间2：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getElectricityAmountWeek(appID, reportTSP,reportEndTSP, data -> {
            removeLoadingDialog();
            EnergyAnaluysisReportBean.DataBean dataBean = data.getData();
            context.clearFormData1();
            context.showFirstRowDataForm(dataBean,2);
        }, error -> showFailMsg(error), throwable -> showErrorMsg());
    }

    /**
     * Water for the week goes to section 3 after clearFormData2.
     */
    public void getWaterAmountWeek() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求时间2：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getWaterAmountWeek(appID, reportTSP,reportEndTSP, data -> {
            removeLoadingDialog();
            EnergyAnaluysisReportBean.DataBean dataBean = data.getData();
            context.clearFormData2();
            context.showFirstRowDataForm(dataBean,3);
        }, error -> showFailMsg(error), throwable -> showErrorMsg());
    }



    /**
     * Month requests take the same two bounds as the week ones; the energy price result replaces
     * form area 0 and section 1.
     */
    public void getEnergyPriceMonth() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求时间2：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getEnergyPriceMonth(appID, reportTSP,reportEndTSP, data -> {
            removeLoadingDialog();
            EnergyAnaluysisReportBean.DataBean dataBean = data.getData();
            context.clearFormData0();
            context.showFirstRowDataForm(dataBean,1);
        }, error -> showFailMsg(error), throwable -> showErrorMsg());
    }

    /**
     * Electricity for the month clears area 1 and fills section 2.
     */
    public void getElectricityAmountMonth() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求时间2：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getElectricityAmountMonth(appID, reportTSP,reportEndTSP, data -> {
            removeLoadingDialog();
            EnergyAnaluysisReportBean.DataBean dataBean = data.getData();
            context.clearFormData1();
            context.showFirstRowDataForm(dataBean,2);
        }, error -> showFailMsg(error), throwable -> showErrorMsg());
    }

    /**
     * Water for the month clears area 2 and fills section 3. Across all three periods, sections 1,
     * 2 and 3 line up with energy price, electricity and water.
     */
    public void getWaterAmountMonth() {
        showLoadingDialog();
        int appID = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求时间2：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getWaterAmountMonth(appID, reportTSP,reportEndTSP, data -> {
            removeLoadingDialog();
            EnergyAnaluysisReportBean.DataBean dataBean = data.getData();
            context.clearFormData2();
            context.showFirstRowDataForm(dataBean,3);
        }, error -> showFailMsg(error), throwable -> showErrorMsg());
    }
}
