/*
 * Presenter for the operational analysis report screen. It opens popups for picking a problem
 * severity and a report date by day, week or year. It stores the chosen span in reportTSP and
 * reportEndTSP and then fires the matching group of model requests. Each request shows a loading
 * dialog, reads the enterprise id from LoginBean and passes the stored timestamps to the model. On
 * success it hides the dialog and hands the response data to the fragment's setters; the failure
 * and error callbacks show messages instead. The timestamps must be set before requestDay,
 * requestWeek or requestMonth run, because every request reads them as they stand.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment.report;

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
import com.synefen.smarthome.bean.model.FaultDetailbean;
import com.synefen.smarthome.bean.model.OperationalAnaluysisReportBean;
import com.synefen.smarthome.bean.model.OperationalAnaluysisTabReportBean;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;
import com.synefen.smarthome.module.home.workorders.WorkerType06Adapter;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.GsonUtil;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

public class OperationalAnalysisReportFragmentPresenter extends BaseFragmentPresenter<OperationalAnalysisReportFragmentModel, OperationalAnalysisReportFragment> {

    private int pageSize = 20;
    /**
     * Reset to 1 whenever a severity is picked in the problem popup.
     */
    public int pageNum;
    /**
     * Decides which boiler chart setRowBoilerData fills: 1 draws a bar chart, while 2 and 3 draw
     * into the combined scatter chart; coldSourceType does the same for the cold source with 4, 5
     * and 6.
     */
    public int boilerSourceType = 1;//类型图表显示
    public int coldSourceType = 4;//类型图表显示
    private ArrayList<FaultDetailbean> faultDetailsList;
    private List<String> dateList;
    /**
     * Start of the report period in epoch millis: the tapped day in day mode, or the value from
     * getStringTimeArrSUNDAY for the tapped date in week mode.
     */
    public Long reportTSP;
    /**
     * End of the report period in epoch millis; only the week selection in this class assigns it,
     * so month requests send whatever value it already holds.
     */
    public Long reportEndTSP;
    /**
     * Year text shown in year mode, kept in step with the header as the arrows change it.
     */
    public String selectedDate;


    public boolean isClickButtom;
    /**
     * Index of the row last checked in the problem popup; 0 until the user picks one.
     */
    public Integer severity = 0;

    public Integer mostFailureInterPeriod = 0;
    public int  mostFailureCompPeriod = 0;

    private int faultDetailsTotal;
    private List<WorkerTypeBean.DataBean.OrderTypeVosBean> typeWorkerSourceList;
    private List<String> thisMostList;


    public ArrayList<FaultDetailbean> getBreakdownDetailsList() {
        return faultDetailsList;
    }

    public List<String> getDateList() {
        return dateList;
    }

    //全部问题弹窗
    public void showAllProblemWindow(final View view) {

        // Built once and then reused, so the checked flags set by earlier clicks are still there
        // when the popup opens again.
        if (typeWorkerSourceList == null) {
            typeWorkerSourceList = WorkerConstant.buildReportSource(0);
        }

        View popupView = LayoutInflater.from(activity).inflate(R.layout.window_order_check, null);


        RecyclerView lvContentList = popupView.findViewById(R.id.recy_type_list);

        WorkerType06Adapter adapter = new WorkerType06Adapter(activity, R.layout.item_text);

        lvContentList.setLayoutManager(new LinearLayoutManager(activity));
        lvContentList.setAdapter(adapter);

        popupView.findViewById(R.id.linear_box).setVisibility(View.GONE);

        adapter.setDataList(typeWorkerSourceList);

        final ForwardPopWindow window = showMatchPopWindow(view, popupView);

        // Marks only the tapped row as checked, stores its index as severity and resets pageNum,
        // then closes the popup; no report request is sent from here.
        adapter.setItemOnClickListener((o1, o) -> {
            for (int i = 0; i < typeWorkerSourceList.size(); i++) {
                typeWorkerSourceList.get(i).setChecked((o == i));
            }

            adapter.notifyItemChanged(o);

            window.dissmiss();

            pageNum = 1;
            severity=o;
            LogTag.d("全部问题弹窗：" + o);
        });

        window.getPopupWindow().setOnDismissListener(() -> {
        });
        popupView.findViewById(R.id.view_cancle).setOnClickListener(v -> {
            window.dissmiss();
        });

    }
    //日历弹窗
    public void dialogWindows(View view, int itemType) {

        // itemType selects the picker: 0 picks a day, 1 picks a week and 2 shows a year list in
        // place of the calendar.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.window_report_date, null);
        ImageView tvPreMonth = popupView.findViewById(R.id.iv_prev_mouth);
        ImageView tvNextMonth = popupView.findViewById(R.id.iv_next_mouth);
        TextView txtYearMouth = popupView.findViewById(R.id.iv_year_mouth);
        CalendarLayout calendarLayout=popupView.findViewById(R.id.calendarLayout_date);
        CalendarView calendarViewDate = popupView.findViewById(R.id.calendarView_date);
        RecyclerView recyDateList = popupView.findViewById(R.id.recy_date_list);

        final ForwardPopWindow window = showMatchParentPopWindow(view, popupView);
        popupView.findViewById(R.id.fram_gender_area).setOnClickListener(v -> window.dissmiss());
        tvPreMonth.setOnClickListener(v -> {
            // In year mode the header holds a bare year, which is parsed as an int, so any other
            // header text makes Integer.valueOf throw. The year is lowered by one unless the
            // result would be 0; for example, "2024" becomes "2023", while "1" stays "1". In the
            // other modes the calendar simply moves back one month.
            if (itemType == 2){
                String yearStr= txtYearMouth.getText().toString().trim();
                int mouth=Integer.valueOf(yearStr)-1;
                int mouthStr=  Integer.valueOf(yearStr);
                if (mouth != 0){
                    mouthStr=mouthStr-1;
                }
                String x = mouthStr + "";
                txtYearMouth.setText(x);
                selectedDate = x;
            }else{
                calendarViewDate.scrollToPre(false);
            }

            LogTag.d("上一个："+ calendarViewDate.getSelectedCalendar().getYear()+"   "+ calendarViewDate.getSelectedCalendar().getDay());
        });
        tvNextMonth.setOnClickListener(v -> {
            // Year mode raises the header year by one with no upper limit, so "2024" becomes
            // "2025"; the other modes move the calendar forward one month.
            if (itemType == 2){
                String yearStr= txtYearMouth.getText().toString().trim();
                int mouth=Integer.valueOf(yearStr)+1;
                String x = mouth + "";
                txtYearMouth.setText(x);
                selectedDate = x;
            }else{
                calendarViewDate.scrollToNext(false);
            }
            LogTag.d("下一个："+calendarViewDate.getSelectedCalendar().getYear()+"   "+ calendarViewDate.getSelectedCalendar());
        });

        calendarViewDate.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {

                calendarViewDate.getCurrentWeekCalendars().get(0).getWeek();

                // Keeps the header in step with the month the calendar now shows: year and month
                // for the day and week pickers, year only for the year picker.
                if (itemType == 0 || itemType == 1) {
                    txtYearMouth.setText(BasisTimesUtils.getStringTimeOfYM(year, month));
                } else if (itemType == 2) {
                    txtYearMouth.setText(BasisTimesUtils.getStringTimeOfY(year,month));
                }

            }
        });
        //获得当前选择的时间
        calendarViewDate.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The header and reportTSP are updated, the popup closes and the requests run
                // only when getAfterToday returns false; otherwise the popup stays open and they
                // stay as they were.
                if (itemType == 0) {//日期
                    String date = BasisTimesUtils.getStringTimeOfYMD(calendarViewDate.getSelectedCalendar().getTimeInMillis());
                    LogTag.d("getAfterToday"+ BasisTimesUtils.getAfterToday(calendarViewDate.getSelectedCalendar().getTimeInMillis()));
                    if (!BasisTimesUtils.getAfterToday(calendarViewDate.getSelectedCalendar().getTimeInMillis())){
                        context.txtCalenderDate.setText(date);
                        reportTSP = calendarViewDate.getSelectedCalendar().getTimeInMillis();
                        window.dissmiss();
                        requestDay();
                    }

                } else if (itemType == 1) {//周


                    // The date is passed as unpadded "year-month-day", so 5 March 2024 is sent as
                    // "2024-3-5" to getWeekOfYear1.
                    int weekOfYearInt = BasisTimesUtils.getWeekOfYear1(calendarViewDate.getSelectedCalendar().getYear()+"-"+calendarViewDate.getSelectedCalendar().getMonth()+"-"+calendarViewDate.getSelectedCalendar().getDay());

                    String weekStr = String.format(((OperationalAnalysisReportFragment) context).getString(R.string.str_chooce_week), String.valueOf(weekOfYearInt));
                    if (!BasisTimesUtils.getAfterToday(calendarViewDate.getSelectedCalendar().getTimeInMillis())) {
                        // The header shows the year plus the week label, and txtDateTime shows the
                        // date range of that week.
                        context.txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfY(calendarViewDate.getSelectedCalendar().getTimeInMillis())+ "  "+ weekStr);//week 当前周
                        context.txtDateTime.setText(BasisTimesUtils.getStringTimeArrZongJi(calendarViewDate.getSelectedCalendar().getTimeInMillis()));//dataTime   当前周对应的时间
                        reportTSP = BasisTimesUtils.getStringTimeArrSUNDAY(calendarViewDate.getSelectedCalendar().getTimeInMillis());
                        String endTime = BasisTimesUtils.getStringTimeArrZongJiEndDate(calendarViewDate.getSelectedCalendar().getTimeInMillis());
                        // The end date arrives from BasisTimesUtils as text and is parsed back to
                        // millis, so both ends of the week are sent to the model as timestamps.
                        reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(endTime);
                        window.dissmiss();
                        requestWeek();
                    }

                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });

        // Single mode lets only one day be selected, which the select listener above relies on
        // when it reads getSelectedCalendar.
        calendarViewDate.setSelectSingleMode();


        // Day and week pickers are locked to month view, and the header starts at the calendar's
        // currently selected month.
        if (itemType == 0 || itemType == 1) {
            calendarLayout.setModeOnlyMonthView();
            txtYearMouth.setText(BasisTimesUtils.getStringTimeOfYM(calendarViewDate.getSelectedCalendar().getTimeInMillis()));
        } else if (itemType == 2) {
            // selectedDate is cleared here and then filled straight away from the calendar's
            // selected date, so year mode always opens on the current selection's year. The
            // calendar is hidden, and the fragment fills the year list; it receives the window so
            // it can close the popup.
            selectedDate = null;
            txtYearMouth.setText(BasisTimesUtils.getStringTimeOfY(calendarViewDate.getSelectedCalendar().getTimeInMillis()));
            recyDateList.setVisibility(View.VISIBLE);
            calendarViewDate.setVisibility(View.GONE);
            if (selectedDate == null) {
                selectedDate = BasisTimesUtils.getStringTimeOfY(calendarViewDate.getSelectedCalendar().getTimeInMillis());
            }
            LogTag.d("请求时间111111：" + selectedDate);
            context.showDateOfYear(recyDateList, window);

        }
    }

    /**
     * 请求日
     */
    public void requestDay() {

        // Sends the three day requests one after another; each shows the loading dialog and only
        // its own success callback removes it.
        getComplianceRateDay();
        getRunningComfortDay();
        getRunningDeviceDay();//设备运行分析
    }
    /**
     * 请求周
     */
    public void requestWeek() {
        // Besides the three week requests, loads both tab charts: one for the current boiler type
        // and one for the current cold source type.
        getComplianceRateWeek();
        getRunningComfortWeek();
        getRunningDeviceWeek();
        getRunningDeviceTab(boilerSourceType);
        getRunningDeviceTab(coldSourceType);
    }

    /**
     * 请求月
     */
    public void requestMonth() {

        // The month requests read reportTSP and reportEndTSP as they are; neither value is set for
        // a month anywhere in this class.
        getComplianceRateMonth();
        getRunningComfortMonth();
        getRunningDeviceMonth();
    }





    /**
     * Rebuilds the list on every call from DateUtils.getConvertMonth, passing the app's language
     * flag.
     */
    public void setDateList() {
        dateList = new ArrayList<>();
        for (String s : DateUtils.getConvertMonth(DateUtil.isZh())) {
            dateList.add("" + s);
        }
    }



    private void setRowBoilerData(List<OperationalAnaluysisTabReportBean.DataBean> data) {

        // The chart is chosen by the boilerSourceType field, not by the type the request was sent
        // with. Types 2 and 3 both draw into CombinedChart, and any value outside 1 to 3 draws
        // nothing.
        if (boilerSourceType==1){
            context.setBarChartData(context.chartBar,data);
        }else if (boilerSourceType==2){
            context.setScatterChartData(context.CombinedChart,data);

        }else if (boilerSourceType==3){
            context.setScatterChartData(context.CombinedChart,data);

        }

    }
    private void setRowColdData(List<OperationalAnaluysisTabReportBean.DataBean> data) {

        // Same routing for the cold source: 4 draws into chartBar1, 5 and 6 draw into
        // CombinedChart1, and any other value draws nothing.
        if (coldSourceType==4){
            context.setBarChartData(context.chartBar1,data);
        }else if (coldSourceType==5){
            context.setScatterChartData(context.CombinedChart1,data);
        }else if (coldSourceType==6){
            context.setScatterChartData(context.CombinedChart1,data);
        }

    }

    private void setRow1Data(OperationalAnaluysisReportBean.DataBean data) {
        // All three areas are cleared first, so an empty response leaves blank views rather than
        // the previous period's figures.
        context.clearCircleData();
        context.clearRateData();
        context.clearFormData();

        OperationalAnaluysisReportBean.thisData thisData=data.getThisData();

        // Without this period's data the circle, rates and comparison form all stay cleared.
        if (thisData ==null){
            return;
        }
        context.setCircleData((float) thisData.getTotalRate());

        // The three rate strings are turned into floats by StringUtil before they are shown.
        context.setRate(StringUtil.buildStringNoNullToFloat(thisData.getEnvironmentRateStr()),StringUtil.buildStringNoNullToFloat(thisData.getEnergyRateStr()),StringUtil.buildStringNoNullToFloat(thisData.getDeviceRunningRateStr()));

        // The comparison form is drawn only when the comparison with the last period exists; the
        // last-year comparison is passed as it comes.
        if (data.getCmpLast() ==null){
            return;
        }

        context.showRowDataForm(data.getCmpLast(),data.getCmpLastYear());
    }

    /**
     * 合规率   日度
     */
    public void getComplianceRateDay() {
        // The day request sends only the start timestamp; the week and month variants also send
        // reportEndTSP.
        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间reportTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        model.getComplianceRateDay(enterpriseId, reportTSP, bean -> {

            removeLoadingDialog();
            setRow1Data(bean.getData());

        }, bean->{

            showFailMsg(bean);

        },(error)->{
            showErrorMsg();
        });
    }

    /**
     * 运行设备  日度
     */
    public void getRunningDeviceDay() {

        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        model.getRunningDeviceDay(enterpriseId, reportTSP, bean -> {

            removeLoadingDialog();
            // The equipment section is cleared before the new day data is written, so fields
            // missing from the response are left blank.
            context.clearEquipmentOperationAnalysis();
            GsonUtil.create().fromJson("", OperationalAnaluysisReportBean.DataBean.class);
            OperationalAnaluysisReportBean.DataBean data = bean.getData();
            ((OperationalAnalysisReportFragment)context).setEquipmentOperationAnalysisText(data);

        }, bean->{

            showFailMsg(bean);

        },(error)->{
            showErrorMsg();
        });

    }

    /**
     * 运行舒适度 日度
     */
    public void getRunningComfortDay() {

        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        model.getRunningComfortDay(enterpriseId, reportTSP, bean -> {
            removeLoadingDialog();
            context.clearRunningComfortText();

            OperationalAnaluysisReportBean.DataBean data = bean.getData();
            // The second argument tells setRunningComfortText which layout to use: 1 is used for
            // day data and 2 for week and month data.
            context.setRunningComfortText(data,1);

        }, bean->{

            showFailMsg(bean);

        },(error)->{
            showErrorMsg();
        });

    }




    /**
     * 合规率   周度
     */
    public void getComplianceRateWeek() {
        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求时间reportTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求时间reportEndTSP：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        // Shares setRow1Data with the day and month compliance requests, so all three periods fill
        // the same circle, rates and comparison form.
        model.getComplianceRateWeek(enterpriseId, reportTSP,reportEndTSP, bean -> {

            removeLoadingDialog();
            setRow1Data(bean.getData());

        }, bean->{

            showFailMsg(bean);

        },(error)->{
            showErrorMsg();
        });

    }

    /**
     * 运行设备  周度
     */
    public void getRunningDeviceWeek() {

        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getRunningDeviceWeek(enterpriseId, reportTSP,reportEndTSP, bean -> {

            removeLoadingDialog();
            // Week data goes through the fragment's week setter rather than the day setter.
            context.clearEquipmentOperationAnalysis();


            OperationalAnaluysisReportBean.DataBean data = bean.getData();
            ((OperationalAnalysisReportFragment)context).setWeekEquipmentOperationAnalysisText(data);

        }, bean->{

            showFailMsg(bean);
        },(error)->{
            showErrorMsg();
        });

    }

    /**
     * 运行舒适度 周度
     */
    public void getRunningComfortWeek() {


        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getRunningComfortWeek(enterpriseId, reportTSP,reportEndTSP, bean -> {

            removeLoadingDialog();
            context.clearRunningComfortText();

            OperationalAnaluysisReportBean.DataBean data = bean.getData();
            // Clears the previous comfort text and then fills it with the week layout flag.
            context.setRunningComfortText(data,2);

        }, bean->{

            showFailMsg(bean);
        },(error)->{
            showErrorMsg();
        });



    }

    /**
     * 合规率   月
     */
    public void getComplianceRateMonth() {

        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        // Same request as the week compliance call but on the month endpoint, using the same start
        // and end fields.
        model.getComplianceRateMonth(enterpriseId, reportTSP,reportEndTSP, bean -> {

            removeLoadingDialog();
            setRow1Data(bean.getData());

        }, bean->{

            showFailMsg(bean);
        },(error)->{
            showErrorMsg();
        });


    }

    /**
     * 运行设备  月度
     */
    public void getRunningDeviceMonth() {

        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getRunningDeviceMonth(enterpriseId, reportTSP,reportEndTSP, bean -> {

            removeLoadingDialog();
            // Both the shared and the month-only equipment views are cleared. The same data is
            // then written through the week setter and the month setter.
            context.clearEquipmentOperationAnalysis();
            context.clearMonthEquipmentOperationAnalysis();
            OperationalAnaluysisReportBean.DataBean data = bean.getData();
            ((OperationalAnalysisReportFragment)context).setWeekEquipmentOperationAnalysisText(data);
            ((OperationalAnalysisReportFragment)context).setMonthEquipmentOperationAnalysisText(data);

        }, bean->{

            showFailMsg(bean);
        },(error)->{
            showErrorMsg();
        });

    }

    /**
     * 运行舒适度 月度
     */
    public void getRunningComfortMonth() {

        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        model.getRunningComfortMonth(enterpriseId, reportTSP,reportEndTSP, bean -> {

            removeLoadingDialog();

            OperationalAnaluysisReportBean.DataBean data = bean.getData();
            // The month comfort result is written with the week layout flag, without clearing the
            // previous text first.
            context.setRunningComfortText(data,2);

        }, bean->{

            showFailMsg(bean);
        },(error)->{
            showErrorMsg();
        });

    }


    /**
     * 用能分析表格数据
     */
    public void getRunningDeviceTab(int sourcetype) {

        showLoadingDialog();
        int enterpriseId = LoginBean.EmployeeBean.getAppID();
        LogTag.d("请求开始时间：" + BasisTimesUtils.getStringTimeOfSSS(reportTSP));
        LogTag.d("请求结束时间：" + BasisTimesUtils.getStringTimeOfSSS(reportEndTSP));
        LogTag.d("请求sourceType："+sourcetype);
        // Used by requestWeek once for each chart group; the source type is sent to the model and
        // also decides where the result is drawn.
        model.getRunningDeviceTab(enterpriseId, reportTSP,reportEndTSP,sourcetype, bean -> {

            removeLoadingDialog();
            List<OperationalAnaluysisTabReportBean.DataBean> data = bean.getData();

            // Types above 3 go to the cold source chart, and all others to the boiler chart; for
            // example, 4 reaches setRowColdData and 1 reaches setRowBoilerData.
            if (sourcetype>3){
                setRowColdData(data);
            }else if (sourcetype<4){
                setRowBoilerData(data);
            }
        }, bean->{

            showFailMsg(bean);
        },(error)->{
            showErrorMsg();
        });

    }

}
