/*
 * Shows a work order report for one period kind chosen by reportType: 0 covers a single day
 * (yesterday by default), 1 a week and 2 a month. In getData the fragment reads reportType from
 * its arguments, writes the default period into the presenter's reportTSP, reportEndTSP and
 * mostFailureInterPeriod fields and shows the matching date captions. It then sets which rows are
 * visible, styles the two pie charts and registers itself as the listener for three collapsible
 * ReportItemView rows. Expanding a row, tapping a status filter or picking a calendar date writes
 * presenter.state or the period timestamps and then calls the presenter request for that row and
 * period. Public and protected fill methods such as showRowDataForm, setPieChartData and the two
 * response-time builders put result beans into the views. The fragment registers with EventBus in
 * getLayoutId and unregisters in onDestroyView, and between the two it receives ReportBean events.
 */
package com.synefen.smarthome.module.smarthome.workorderreportFragment.report;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.model.ReportBean;
import com.synefen.smarthome.bean.model.WorkOrderReportBean;
import com.synefen.smarthome.bean.model.WorkOrderReportListBean;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.ReportConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ReportItemView;
import com.synefen.smarthome.utils.widget.date.CustomCalendar;
import com.synefen.smarthome.utils.widget.date.SelectedData;
import com.synefen.smarthome.utils.widget.text.VerticalAndImageTextView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ReportItemView.ClickArrows so that each of the three rows reports its expand and
 * collapse with its own view id through unwind and retract.
 */
public class WorkOrderReportFragment extends BaseFragment<WorkOrderReportFragmentPresenter> implements ReportItemView.ClickArrows {


    @BindView(R.id.txt_all)
    TextView txtAll;
    @BindView(R.id.txt_finished)
    TextView txtFinished;
    @BindView(R.id.txt_no_finished)
    TextView txtNoFinished;
    @BindView(R.id.txt_rose)
    TextView txtRose;
    @BindView(R.id.txt_calender_date)
    TextView txtCalenderDate;
    @BindView(R.id.txt_date_time)
    TextView txtDateTime;

    @BindView(R.id.txt_table_row_item_1)
    TextView txtTableRowItem1;
    @BindView(R.id.txt_table_row_item_2)
    TextView txtTableRowItem2;
    @BindView(R.id.txt_table_row_item_3)
    TextView txtTableRowItem3;
    @BindView(R.id.txt_table_row_item_4)
    TextView txtTableRowItem4;
    @BindView(R.id.txt_table_row1_item_1)
    TextView txtTableRow1Item1;
    @BindView(R.id.txt_table_row1_item_2)
    TextView txtTableRow1Item2;
    @BindView(R.id.txt_table_row1_item_3)
    TextView txtTableRow1Item3;
    @BindView(R.id.txt_table_row1_item_4)
    TextView txtTableRow1Item4;
    @BindView(R.id.txt_table_row2_item_1)
    TextView txtTableRow2Item1;
    @BindView(R.id.txt_table_row2_item_2)
    TextView txtTableRow2Item2;
    @BindView(R.id.txt_table_row2_item_3)
    TextView txtTableRow2Item3;
    @BindView(R.id.txt_table_row2_item_4)
    TextView txtTableRow2Item4;
    @BindView(R.id.txt_year_on_year_growth)
    TextView txtYOYGrowth;
    @BindView(R.id.txt_last_month_mean_time)
    TextView txtLastMonthMeanTime;
    @BindView(R.id.txt_the_average_time_of_the_same_period_last_year)
    TextView txtTheAverageTimeLastYear;
    @BindView(R.id.txt_all1)
    TextView txtAll1;
    @BindView(R.id.txt_finished1)
    TextView txtFinished1;
    @BindView(R.id.txt_no_finished1)
    TextView txtNoFinished1;
    @BindView(R.id.txt_comfort_mean_water_supply_temperature)
    VerticalAndImageTextView txtComfortMeanWaterSupplyTemperature;
    @BindView(R.id.txt_comfort_total_running_time)
    VerticalAndImageTextView txtComfortTotalRunningTime;
    @BindView(R.id.txt_minimum_duration)
    VerticalAndImageTextView txtMinimumDuration;
    @BindView(R.id.chart_work_sheet_statistics_pie_chart)
    PieChart workSheetStatisticsPieChart;
    @BindView(R.id.chart_work_source_pie_chart)
    PieChart workSourcePieChart;
    @BindView(R.id.layout_linear_response_time)
    LinearLayout layoutLinearResponseTime;

    /**
     * Stays -1 until a constructor or the arguments set it. The values 0, 1 and 2 pick the day,
     * week and month branches. With any other value initView and initData do nothing and
     * showRowDataForm throws.
     */
    public int reportType = -1;

    @BindView(R.id.txt_item_row1)
    ReportItemView txtItemRow1;
    @BindView(R.id.txt_item_row2)
    ReportItemView txtItemRow2;
    @BindView(R.id.txt_item_row3)
    ReportItemView txtItemRow3;
    @BindView(R.id.layout_linear_row1_item1)
    LinearLayout layoutLinearRow1Item1;
    @BindView(R.id.layout_linear_row2_item1)
    LinearLayout layoutLinearRow2Item1;
    @BindView(R.id.layout_linear_row3_item1)
    LinearLayout layoutLinearRow3Item1;
    @BindView(R.id.layout_table_item_row2_table_row_1)
    TableRow layoutTableItemRow2TableRow1;


    /**
     * Android rebuilds fragments through this public no-argument constructor, so reportType keeps
     * -1 here until getData restores it from the arguments.
     */
    public WorkOrderReportFragment() {
        LogTag.d("ReportFragment()");
        String tag = "SecurityAlarmFragment";
        setFragmentTag(tag);
    }

    public WorkOrderReportFragment(int reportType) {
        LogTag.d("ReportFragment(reportType)");
        String tag = "SecurityAlarmFragment";
        setFragmentTag(tag);
        // Setting the field directly makes the type usable at once, before getData reads the copy
        // in the arguments.
        this.reportType = reportType;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putInt("reportType", reportType);
        setArguments(arguments);
    }

    /**
     * Each tab keeps its own reportType; the presenter period fields are refreshed for it. It does
     * not re-run initView or initData, and it does not reload data.
     */
    @Subscribe
    public void onRefreshData(ReportBean reportBean) {
        LogTag.d("onRefreshData " + reportBean.getPage());
        updateTime();
    }

    /**
     * The week type sets both presenter period fields to 0 and the month type sets both to 1,
     * which matches what initData writes for those types. Any other type leaves the fields as they
     * were.
     */
    private void updateTime() {


        switch (reportType) {
            case 1:
                presenter.mostFailureInterPeriod = 0;
                presenter.mostFailureCompPeriod = 0;
                break;
            case 2:
                presenter.mostFailureInterPeriod = 1;
                presenter.mostFailureCompPeriod = 1;
                break;
        }
    }



    @Override
    public void onDestroyView() {
        // Pairs with the registration in getLayoutId. Without this call the bus would keep
        // delivering ReportBean events to this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Registration happens when the base class asks for the layout. The unregister in
        // onDestroyView must therefore run before the layout is requested again, because EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return R.layout.fragment_work_order_report;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // The current field is the fallback, so a type set by the constructor survives when the
        // key is missing.
        if (getArguments() != null) reportType = getArguments().getInt("reportType", reportType);
        // initData runs first because it writes the presenter period fields and date captions.
        // initView then sets visibility from each row's isUnwind flag. The charts get their
        // styling before any data is put into them.
        initData();
        initView();
        showDataPieChart(workSheetStatisticsPieChart);
        showDataPieChart(workSourcePieChart);
        // After these calls, expand and collapse taps on the three rows reach unwind and retract.
        txtItemRow1.setClickListener(this);
        txtItemRow2.setClickListener(this);
        txtItemRow3.setClickListener(this);
    }

    /**
     * Refreshes visibility first so the opened row's content appears. Rows 1 and 2 then reset
     * their filter group so that "all" is highlighted. Row 3 has no filter group and only triggers
     * its request.
     */
    @Override
    public void unwind(int viewID) {
        initView();
        if (viewID == R.id.txt_item_row1)
            setRowButton(txtAll, 1);
        if (viewID == R.id.txt_item_row2)
            setRowButton(txtAll1, 2);

        // A null state is the unfiltered "all" request, which keeps the data in step with the
        // button highlighted just above.
        presenter.state = null;
        OnClickButton(viewID);
    }

    /**
     * Picks the presenter request from the row id and reportType. For example, row 2 with
     * reportType 1 calls getSourceWeek. Row 3 has no day request, so reportType 0 fetches nothing
     * there. The value -1 from getViewIdByIsUniwind matches no case, so nothing is requested
     * either.
     */
    protected void  OnClickButton(int viewId) {
        switch (viewId) {
            case R.id.txt_item_row1:
                if (reportType == 0) {
                    presenter.getStatisticsDay();
                }
                if (reportType == 1) {
                    presenter.getStatisticsWeek();
                }
                if (reportType == 2) {
                    presenter.getStatisticsMonth();
                }
                break;
            case R.id.txt_item_row2:
                if (reportType == 0)
                    presenter.getSourceDay();
                if (reportType == 1) {
                    presenter.getSourceWeek();
                }
                if (reportType == 2) {
                    presenter.getSourceMonth();
                }
                break;
            case R.id.txt_item_row3:
                if (reportType == 1) {
                    presenter.getResponseTimeWeek();
                }
                if (reportType == 2) {
                    presenter.getResponseTimeMonth();
                }
                break;

        }
    }

    /**
     * Returns the asked row's view id only while that row is expanded, otherwise -1. For example,
     * with txtItemRow1 collapsed, asking for ROWS.ONE gives -1. A filter tap on a collapsed row
     * then changes the highlight and presenter.state but sends no request.
     */
    protected int getViewIdByIsUniwind(ReportConstant.ROWS row){
        if (txtItemRow1.isUnwind && row.equals(ReportConstant.ROWS.ONE))
            return R.id.txt_item_row1;
        if (txtItemRow2.isUnwind && row.equals(ReportConstant.ROWS.TWO))
            return R.id.txt_item_row2;
        if (txtItemRow3.isUnwind && row.equals(ReportConstant.ROWS.THREE))
            return R.id.txt_item_row3;
        return -1;
    }

    /**
     * Only re-applies visibility. The filter highlight and presenter.state stay as the last tap
     * left them and are reset on the next unwind.
     */
    @Override
    public void retract(int viewID) {
        initView();
    }

    /**
     * Sets style only and adds no data. Slices show raw values, because percent mode is off and
     * the percentages travel in the entry labels. The legend sits to the right of the chart,
     * outside it and stacked vertically, and it shows the no-data text until data is set.
     */
    public void showDataPieChart(PieChart pieChart) {
        pieChart.setNoDataText(getString(R.string.str_no_data));
        pieChart.setLogEnabled(false);
        pieChart.setUsePercentValues(false);
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setXEntrySpace(70f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
    }

    /**
     * Type 0 builds slices from list, a list of numeric strings, and pairs each value by index
     * with a label from buildPieChartTxtList(0). Any other type builds slices from the rateStr and
     * source name of each bean in dataList. For example, list ["60","40"] gives slices 60 and 40
     * labeled "<first label> 60%" and "<second label> 40%". A value that is not a number makes
     * Float.valueOf throw NumberFormatException.
     */
    public void setPieChartData(PieChart pieChart, ArrayList<String> list, ArrayList<WorkOrderReportListBean.DataBean> dataList, int type) {
        // Old entries are dropped first so that the rebuilt data set does not mix with the
        // previous result.
        if (pieChart.getData() != null)
            pieChart.clearValues();
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (type == 0) {
            if (list.isEmpty()) {
                // Null data makes the chart fall back to the no-data text set in showDataPieChart
                // instead of keeping stale slices.
                pieChart.setData(null);
                pieChart.invalidate();
                return;
            }
            for (int z = 0; z < list.size(); z++) {
                LogTag.d("PieEntry:" + list.get(z));
                entries.add(new PieEntry(Float.valueOf(list.get(z)), buildPieChartTxtList(type).get(z) + " " + list.get(z) + "%"));
            }
        } else {
            if (dataList.isEmpty()) {
                pieChart.setData(null);
                pieChart.invalidate();
                return;
            }
            for (int y = 0; y < dataList.size(); y++) {
                entries.add(new PieEntry(Float.valueOf(dataList.get(y).getRateStr()), StringUtil.buildStringNoNull(dataList.get(y).getOrderSourceCN()) + " " + dataList.get(y).getRateStr() + "%"));
            }
        }


        PieDataSet pieDataSet = new PieDataSet(entries, "");


        // Colors are matched to slices by index, which gives two for type 0 and six otherwise.
        pieDataSet.setColors(buildPieChartColorList(type));
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setIconsOffset(new MPPointF(100f, 40));
        pieDataSet.setSelectionShift(5f);
        pieChart.setData(new PieData(pieDataSet));

        // Values and entry labels are turned off on the slices, so the name and percentage of each
        // slice appear only through the legend, which is built from the entry labels.
        for (IDataSet<?> set : ((PieData) pieChart.getData()).getDataSets())
            set.setDrawValues(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.invalidate();
    }

    /**
     * For type 0 the order of these labels must follow the order of the values in list, because
     * setPieChartData pairs the two by index.
     */
    private ArrayList<Object> buildPieChartTxtList(int type) {
        ArrayList<Object> list = new ArrayList<>();
        if (type == 0) {
            list.add(StringUtil.getStringByResource(R.string.str_dail_maintenance));
            list.add(StringUtil.getStringByResource(R.string.str_guy_single));
            return list;
        }
        list.add(StringUtil.getStringByResource(R.string.str_tally_inspection));
        list.add(StringUtil.getStringByResource(R.string.str_equipment_alarm));
        list.add(StringUtil.getStringByResource(R.string.str_daily_newspaper_about));
        list.add(StringUtil.getStringByResource(R.string.str_worker_repair));
        list.add(StringUtil.getStringByResource(R.string.str_fault_diagnosis1));
        list.add(StringUtil.getStringByResource(R.string.str_security_alarm));
        return list;
    }

    /**
     * The order of colors follows the order of labels in buildPieChartTxtList, so a slice's legend
     * dot and its label come from the same position.
     */
    private ArrayList<Integer> buildPieChartColorList(int type) {
        ArrayList<Integer> colorList = new ArrayList<>();
        if (type == 0) {
            colorList.add(Color.rgb(0, 128, 255));
            colorList.add(Color.rgb(255, 168, 1));
            return colorList;
        }
        colorList.add(Color.rgb(0, 128, 255));
        colorList.add(Color.rgb(0, 154, 255));
        colorList.add(Color.rgb(252, 224, 0));
        colorList.add(Color.rgb(255, 174, 1));
        colorList.add(Color.rgb(253, 104, 33));
        colorList.add(Color.rgb(84, 188, 255));
        return colorList;
    }

    /**
     * Blanks the three summary values so that results from an earlier period do not linger if a
     * field of the new bean is missing.
     */
    private void clearResponseTimeData() {
        txtComfortTotalRunningTime.setVerticalTextName("");
        txtComfortMeanWaterSupplyTemperature.setVerticalTextName("");
        txtMinimumDuration.setVerticalTextName("");
    }

    /**
     * Blanks the comparison texts the same way before buildResponseTimeWithImageData refills them.
     */
    private void clearResponseTimeWithImageData() {
        txtLastMonthMeanTime.setText("");
        txtRose.setText("");
        txtTheAverageTimeLastYear.setText("");
        txtYOYGrowth.setText("");
    }

    /**
     * Filling goes by the bindings: the average time goes into txtComfortTotalRunningTime, the
     * maximum into txtComfortMeanWaterSupplyTemperature and the minimum into txtMinimumDuration.
     */
    protected void buildResponseTimeData(WorkOrderReportBean.DataBean dataBean) {
        clearResponseTimeData();
        txtComfortTotalRunningTime.setVerticalTextName(StringUtil.buildStringNoNull(dataBean.getAvgTimeStr()));
        txtComfortMeanWaterSupplyTemperature.setVerticalTextName(StringUtil.buildStringNoNull(dataBean.getMaxTimeStr()));
        txtMinimumDuration.setVerticalTextName(StringUtil.buildStringNoNull(dataBean.getMinTimeStr()));
    }

    protected void buildResponseTimeWithImageData(WorkOrderReportBean.DataBean dataBean) {
        clearResponseTimeWithImageData();
        txtLastMonthMeanTime.setText(StringUtil.buildStringNoNull(dataBean.getAvgTimeStrOfLastTurn()));
        // Both growth rates get " % " appended, so a rate string "12.5" shows as "12.5 % ".
        txtRose.setText(StringUtil.buildStringNoNull(dataBean.getGrowthRateOfChainStr()) + " % ");
        txtTheAverageTimeLastYear.setText(StringUtil.buildStringNoNull(dataBean.getAvgTimeStrOfLastYear()));
        txtYOYGrowth.setText(StringUtil.buildStringNoNull(dataBean.getGrowthRateOfYOYStr()) + " % ");
    }

    /**
     * Builds HTML with txt1, two non-breaking spaces and then txt2 plus " % " in blue. For
     * example, ("Rise", "3") renders "Rise" followed by a blue "3 %".
     */
    private void setTextStyle(TextView textView, String txt1, String txt2) {
        textView.setText(Html.fromHtml(txt1 + "<font color='#2E88F6'>&#160;&#160;" + txt2 + " % </font>"));
    }

    /**
     * Each status button highlights itself in its row, sets presenter.state (null for all, 1 for
     * finished, 2 for unfinished) and refetches only if its row is expanded. The date caption
     * opens a picker set up for the current reportType.
     */
    @OnClick({R.id.txt_all, R.id.txt_finished, R.id.txt_no_finished, R.id.txt_all1, R.id.txt_calender_date, R.id.txt_finished1, R.id.txt_no_finished1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_all:
                setRowButton(txtAll, 1);
                presenter.state = null;
                OnClickButton(getViewIdByIsUniwind(ReportConstant.ROWS.ONE));
                break;
            case R.id.txt_finished:
                setRowButton(txtFinished, 1);
                presenter.state = 1;
                OnClickButton(getViewIdByIsUniwind(ReportConstant.ROWS.ONE));
                break;
            case R.id.txt_no_finished:
                setRowButton(txtNoFinished, 1);
                presenter.state = 2;
                OnClickButton(getViewIdByIsUniwind(ReportConstant.ROWS.ONE));
                break;
            case R.id.txt_all1:
                setRowButton(txtAll1, 2);
                presenter.state = null;
                OnClickButton(getViewIdByIsUniwind(ReportConstant.ROWS.TWO));
                break;
            case R.id.txt_finished1:
                setRowButton(txtFinished1, 2);
                presenter.state = 1;
                OnClickButton(getViewIdByIsUniwind(ReportConstant.ROWS.TWO));
                break;
            case R.id.txt_no_finished1:
                setRowButton(txtNoFinished1, 2);
                presenter.state = 2;
                OnClickButton(getViewIdByIsUniwind(ReportConstant.ROWS.TWO));
                break;
            case R.id.txt_calender_date:
                // A new picker is built on each tap and given this fragment's root view, activity
                // and period type.
                CustomCalendar customCalendar = new CustomCalendar();
                customCalendar.init(getView(), getActivity(), reportType);
                customCalendar.setOnClickSelectedData(new SelectedData() {
                    @Override
                    public void onSeletedDay(String date, long startTsp) {
                        txtCalenderDate.setText(date);
                        // A day pick sets only the start timestamp. Week and month picks also set
                        // reportEndTSP and the range caption before their request runs.
                        presenter.reportTSP = startTsp;
                        presenter.requestDay();
                    }

                    @Override
                    public void onSeletedWeek(String date, String range, long startTsp, long endTsp) {
                        txtCalenderDate.setText(date);
                        txtDateTime.setText(range);
                        presenter.reportTSP = startTsp;
                        presenter.reportEndTSP = endTsp;
                        presenter.requestWeek();
                    }

                    @Override
                    public void onSeletedMonth(String date, String range, long startTsp, long endTsp) {
                        txtCalenderDate.setText(date);
                        txtDateTime.setText(range);
                        presenter.reportTSP = startTsp;
                        presenter.reportEndTSP = endTsp;
                        presenter.requestMonth();
                    }
                });
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so a collapsed row's content takes no space in the layout.
     */
    private void setArrowsContent(boolean isUnwind, View view) {
        if (isUnwind)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    /**
     * A checked button gets the blue background with white text, and an unchecked one the plain
     * background with gray text.
     */
    private void textButtonColor(TextView textView, boolean isCheck) {
        int drawable = R.drawable.shape_solid_blue9_corsor20;
        if (!isCheck)
            drawable = R.drawable.shape_type_checkno;
        textView.setBackgroundResource(drawable);
        int textColor = R.color.white;
        if (!isCheck)
            textColor = R.color.color_gray6;
        textView.setTextColor(getResources().getColor(textColor));
    }

    /**
     * Keeps exactly one button of a group highlighted. Row 1 selects the first group, and any
     * other number selects the second. For example, setRowButton(txtFinished1, 2) highlights
     * txtFinished1 and grays txtAll1 and txtNoFinished1.
     */
    private void setRowButton(TextView textView, int row) {
        TextView[] views;
        if (row == 1)
            views = new TextView[]{txtAll, txtFinished, txtNoFinished};
        else
            views = new TextView[]{txtAll1, txtFinished1, txtNoFinished1};
        for (TextView textView1 : views)
            if (textView == textView1)
                textButtonColor(textView1, true);
            else
                textButtonColor(textView1, false);
    }

    /**
     * Clears only the value cells. The first cell of each row holds the caption set by initView
     * and is left alone. The third row is cleared only for the month type, the one type that fills
     * it.
     */
    protected void clearForm() {
        txtTableRowItem2.setText("");
        txtTableRowItem3.setText("");
        txtTableRowItem4.setText("");
        txtTableRow1Item2.setText("");
        txtTableRow1Item3.setText("");
        txtTableRow1Item4.setText("");
        switch (reportType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                txtTableRow2Item2.setText("");
                txtTableRow2Item3.setText("");
                txtTableRow2Item4.setText("");
                break;
        }
    }

    /**
     * Clears first, so fields the new bean lacks show empty rather than old numbers. Every type
     * fills the current and previous period rows. The month type also fills the year-ago row with
     * its up or down icons. Any other reportType throws IllegalStateException after the clear.
     */
    public void showRowDataForm(WorkOrderReportBean.DataBean dataBean) {
        clearForm();
        switch (reportType) {
            case 0:
                setTxtItemText(dataBean);
                break;
            case 1:
                setTxtItemText(dataBean);
                break;
            case 2:
                setTxtItemText(dataBean);
                // Only the month branch reads getCmpLastYear, so the other types never depend on
                // that part of the bean.
                WorkOrderReportBean.thisData thislastYearData = dataBean.getCmpLastYear();
                txtTableRow2Item2.setText(String.valueOf(thislastYearData.getTotal()));
                txtTableRow2Item3.setText(String.valueOf(thislastYearData.getDailyMaintainTotal()));
                txtTableRow2Item4.setText(String.valueOf(thislastYearData.getRepairTotal()));
                setTextIcon(txtTableRow2Item2, thislastYearData.isTotalFlag());
                setTextIcon(txtTableRow2Item3, thislastYearData.isDailyMaintainTotalFlag());
                setTextIcon(txtTableRow2Item4, thislastYearData.isRepairTotalFlag());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + reportType);
        }
    }

    /**
     * The first row shows the current period's figures without icons. The second row shows
     * getCmpLast, the previous period for day, week or month alike, with an icon per cell from its
     * flag.
     */
    private void setTxtItemText(WorkOrderReportBean.DataBean dataBean) {
        WorkOrderReportBean.thisData thisData = dataBean.getThisData();
        txtTableRowItem2.setText(String.valueOf(thisData.getTotal()));
        txtTableRowItem3.setText(String.valueOf(thisData.getDailyMaintainTotal()));
        txtTableRowItem4.setText(String.valueOf(thisData.getRepairTotal()));
        WorkOrderReportBean.thisData lastMonthData = dataBean.getCmpLast();
        txtTableRow1Item2.setText(String.valueOf(lastMonthData.getTotal()));
        txtTableRow1Item3.setText(String.valueOf(lastMonthData.getDailyMaintainTotal()));
        txtTableRow1Item4.setText(String.valueOf(lastMonthData.getRepairTotal()));
        setTextIcon(txtTableRow1Item2, lastMonthData.isTotalFlag());
        setTextIcon(txtTableRow1Item3, lastMonthData.isDailyMaintainTotalFlag());
        setTextIcon(txtTableRow1Item4, lastMonthData.isRepairTotalFlag());
    }

    /**
     * Sets only visibility and captions, so unwind and retract can call it again on each tap
     * without side effects. The day type hides row 3 and the table row
     * layoutTableItemRow2TableRow1. The week type also hides that table row and
     * layoutLinearResponseTime.
     */
    private void initView() {
        switch (reportType) {
            case 0:
                setArrowsContent(txtItemRow1.isUnwind, layoutLinearRow1Item1);
                setArrowsContent(txtItemRow2.isUnwind, layoutLinearRow2Item1);
                txtItemRow3.setVisibility(View.GONE);
                layoutTableItemRow2TableRow1.setVisibility(View.GONE);
                txtTableRowItem1.setText(StringUtil.getStringByResource(R.string.str_today1));
                txtTableRow1Item1.setText(StringUtil.getStringByResource(R.string.str_better_than_yesterday));
                break;
            case 1:
                setArrowsContent(txtItemRow1.isUnwind, layoutLinearRow1Item1);
                setArrowsContent(txtItemRow2.isUnwind, layoutLinearRow2Item1);
                setArrowsContent(txtItemRow3.isUnwind, layoutLinearRow3Item1);

                txtItemRow1.setTxtItemName(StringUtil.getStringByResource(R.string.str_this_week_work_sheet_statistics));
                txtItemRow2.setTxtItemName(StringUtil.getStringByResource(R.string.str_this_week_work_source));
                txtItemRow3.setTxtItemName(StringUtil.getStringByResource(R.string.str_this_week_work_order_response_time));

                layoutTableItemRow2TableRow1.setVisibility(View.GONE);
                txtTableRowItem1.setText(StringUtil.getStringByResource(R.string.str_this_week));
                txtTableRow1Item1.setText(StringUtil.getStringByResource(R.string.str_than_last_week));
                layoutLinearResponseTime.setVisibility(View.GONE);

                break;
            case 2:
                setArrowsContent(txtItemRow1.isUnwind, layoutLinearRow1Item1);
                setArrowsContent(txtItemRow2.isUnwind, layoutLinearRow2Item1);
                setArrowsContent(txtItemRow3.isUnwind, layoutLinearRow3Item1);

                txtItemRow1.setTxtItemName(StringUtil.getStringByResource(R.string.str_this_month_work_sheet_statistics));
                txtItemRow2.setTxtItemName(StringUtil.getStringByResource(R.string.str_this_month_work_source));
                txtItemRow3.setTxtItemName(StringUtil.getStringByResource(R.string.str_this_month_work_order_response_time));

                txtTableRowItem1.setText(StringUtil.getStringByResource(R.string.str_this_month));
                txtTableRow1Item1.setText(StringUtil.getStringByResource(R.string.str_than_last_month));
                txtTableRow2Item1.setText(StringUtil.getStringByResource(R.string.str_year_over_year));
                break;
        }
    }

    /**
     * Writes the default period into the presenter before any request. The day type starts at
     * yesterday. The week type uses the current week unless getCurrentDayIsSa is true, in which
     * case it uses last week. The month type uses the current month, except on its first day, when
     * it uses the whole previous month.
     */
    public void initData() {

        switch (reportType) {
            case 0:
                presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getYesterday());
                txtCalenderDate.setText(BasisTimesUtils.getYesterday());
                break;
            case 1:
                presenter.mostFailureInterPeriod = 0;
                String dateTime = "";
                // In the current-week branch the start is the week's first day and the end is
                // derived from today's timestamp. In the other branch both ends come from last
                // week.
                if (!BasisTimesUtils.getCurrentDayIsSa()) {
                    Long dayTime = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentDay());
                    dateTime = BasisTimesUtils.getStringTimeArrZongJi(dayTime);
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getWeekFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getStringTimeArrZongJiEndDate(dayTime));
                } else {
                    dateTime = StringUtil.buildArrZongJi(BasisTimesUtils.getLastWeekFirstDay(), BasisTimesUtils.getLastWeekEndDay());
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastWeekFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastWeekEndDay());
                }

                String currentWeek = BasisTimesUtils.getWeekOfYear(BasisTimesUtils.getWeekFirstDay());
                // The caption joins the year of reportTSP with the localized week string, which is
                // formatted with the week number of this week's first day.
                String str_choce_week = String.format(context.getString(R.string.str_chooce_week), currentWeek);
                txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfY(presenter.reportTSP) + "  " + str_choce_week);
                txtDateTime.setText(dateTime);
                break;
            case 2:
                presenter.mostFailureInterPeriod = 1;
                String yearMonth = "";
                // The previous month is chosen only when today equals the first day of the current
                // month, because the string dates are compared with equals.
                if (BasisTimesUtils.getCurrentDay().equals(BasisTimesUtils.getCurrentMonthFirstDay())) {
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastMonthFirstDay());
                    yearMonth = StringUtil.buildArrZongJi(BasisTimesUtils.getLastMonthFirstDay(), BasisTimesUtils.getLastMonthEndDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastMonthEndDay());
                } else {
                    yearMonth = StringUtil.buildArrZongJi(BasisTimesUtils.getCurrentMonthFirstDay(), BasisTimesUtils.getCurrentMonthEndDay());
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentMonthFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentMonthEndDay());
                }
                txtDateTime.setText(yearMonth);
                txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfYM(presenter.reportTSP));
                break;
        }
    }

    /**
     * A true flag shows the minus icon and a false flag the plus icon, drawn to the left of the
     * text.
     */
    private void setTextIcon(TextView textView, boolean isFlag) {
        Drawable drawable = null;
        if (isFlag)
            drawable = context.getResources().getDrawable(R.mipmap.icon_minus);
        else
            drawable = context.getResources().getDrawable(R.mipmap.icon_plus);
        // setCompoundDrawables draws with the drawable's own bounds, so without explicit bounds
        // the icon would not be visible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        // Utils needs a context before convertDpToPixel can use real display metrics. The padding
        // is then 2dp on the left and 7dp on the right.
        com.github.mikephil.charting.utils.Utils.init(getContext());
        textView.setPadding((int) Utils.convertDpToPixel(2), 0, (int) Utils.convertDpToPixel(7), 0);
    }
}
