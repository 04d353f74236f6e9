/*
 * Shows one energy report tab: day, week or month, chosen by reportType (0, 1, 2), with price and
 * amount tables, comparison charts and sections that expand on tap. getData reads reportType from
 * the arguments, sets the presenter's period timestamps and date labels in initData, configures
 * the two bar and two line charts, then shows or hides sections per tab in showTypeOfView.
 * Expanding a section asks the presenter for that period's data. The public showFirstRowDataForm
 * and clear methods fill or blank the tables. The fragment registers with EventBus in getLayoutId
 * and unregisters in onDestroyView. The axis formatters read the XValues lists, which the data
 * setters rebuild.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport.report;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.model.EnergyAnaluysisReportBean;
import com.synefen.smarthome.bean.model.ReportBean;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.activepage.ActivePageInterface;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnergyAnalysisReportFragment extends BaseFragment<EnergyAnalysisReportFragmentPresenter> {
    /**
     * Tab selector: 0 is day, 1 week, 2 month, and -1 means not yet set. With -1, initData and
     * showTypeOfView change nothing, and showFirstRowDataForm throws IllegalStateException.
     */
    public int reportType = -1;
    public int reportTypeOld;
    private int count = 0;
    private float spaceForBar = 10f;
    private FaultDetailsAdapter faultDetailsAdapter;

    /**
     * Leaves reportType at -1; getData later takes the real value from the arguments, if any were
     * set.
     */
    public EnergyAnalysisReportFragment() {
        LogTag.d("ReportFragment()");
        setFragmentTag("SecurityAlarmFragment");
    }

    /**
     * The system recreates fragments through the no-argument constructor; getData then takes
     * reportType back from the arguments set here.
     */
    public EnergyAnalysisReportFragment(int reportType) {
        LogTag.d("ReportFragment(reportType)");
        setFragmentTag("SecurityAlarmFragment");
        this.reportType = reportType;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        // The key "reportType" must match the lookup in getData, or the value set here is lost
        // when the fragment is recreated.
        arguments.putInt("reportType", reportType);
        setArguments(arguments);
    }

    /**
     * ButterKnife fills these fields from fragment_energy_anlysis_report. They are null until that
     * binding runs, so the fill, clear and chart methods may only be called while the view exists.
     */
    @BindView(R.id.chart_bar_chart)
    BarChart chartBar;
    @BindView(R.id.txt_energy_saving_rate)
    TextView txtEnergySavingRate;
    @BindView(R.id.txt_item1)
    TextView txtItem1;
    @BindView(R.id.txt_item2)
    TextView txtItem2;
    @BindView(R.id.txt_item3)
    TextView txtItem3;
    @BindView(R.id.txt_item4)
    TextView txtItem4;
    @BindView(R.id.txt_electricity_item1)
    TextView txtElectricityItem1;
    @BindView(R.id.txt_electricity_item2)
    TextView txtElectricityItem2;
    @BindView(R.id.txt_electricity_item3)
    TextView txtElectricityItem3;
    @BindView(R.id.txt_electricity_item4)
    TextView txtElectricityItem4;
    @BindView(R.id.txt_water_item_2)
    TextView txtWaterItem2;
    @BindView(R.id.txt_water_item_3)
    TextView txtWaterItem3;
    @BindView(R.id.txt_water_item_4)
    TextView txtWaterItem4;
    @BindView(R.id.txt_water_energy_item_2)
    TextView txtWaterEnergyItem2;
    @BindView(R.id.txt_water_energy_item_3)
    TextView txtWaterEnergyItem3;
    @BindView(R.id.txt_water_energy_item_4)
    TextView txtWaterEnergyItem4;
    @BindView(R.id.txt_energy_saving_unit)
    TextView txtEnergySavingUnit;
    @BindView(R.id.txt_most_fault_comparison_week)
    TextView txtMostFaultComparisonWeek;
    @BindView(R.id.chart_bar_chart1)
    BarChart chartBar1;
    @BindView(R.id.chart_line_chart)
    LineChart chartLine;
    @BindView(R.id.chart_line_chart1)
    LineChart chartLine1;
    @BindView(R.id.txt_chart_desc_left)
    TextView txtChartDescLeft;
    @BindView(R.id.txt_chart_desc_right)
    TextView txtChartDescRight;
    @BindView(R.id.txt_chart_desc_left1)
    TextView txtChartDescLeft1;
    @BindView(R.id.txt_chart_desc_right1)
    TextView txtChartDescRight1;
    /**
     * txtitem1..4 differ from txtItem1..4 only by case. txtItem2-4 hold the previous-period row
     * for type 2 data, and txtitem2-4 the same row for type 3 data.
     */
    @BindView(R.id.txt_item_1)
    TextView txtitem1;
    @BindView(R.id.txt_item_2)
    TextView txtitem2;
    @BindView(R.id.txt_item_3)
    TextView txtitem3;
    @BindView(R.id.txt_item_4)
    TextView txtitem4;
    @BindView(R.id.txt_2_item1)
    TextView txt2Item1;
    @BindView(R.id.txt_2_item2)
    TextView txt2Item2;
    @BindView(R.id.txt_2_item3)
    TextView txt2Item3;
    @BindView(R.id.txt_2_item4)
    TextView txt2Item4;
    @BindView(R.id.txt_1_item1)
    TextView txt1Item1;
    @BindView(R.id.txt_1_item2)
    TextView txt1Item2;
    @BindView(R.id.txt_1_item3)
    TextView txt1Item3;
    @BindView(R.id.txt_1_item4)
    TextView txt1Item4;
    @BindView(R.id.txt2_1_item1)
    TextView txt21Item1;
    @BindView(R.id.txt2_1_item2)
    TextView txt21Item2;
    @BindView(R.id.txt2_1_item3)
    TextView txt21Item3;
    @BindView(R.id.txt2_1_item4)
    TextView txt21Item4;
    @BindView(R.id.txt_energy_saving_unit1)
    TextView txtEnergySavingUnit1;
    @BindView(R.id.txt_3_item1)
    TextView txt3Item1;
    @BindView(R.id.txt_3_item2)
    TextView txt3Item2;
    @BindView(R.id.txt_3_item3)
    TextView txt3Item3;
    @BindView(R.id.txt_3_item4)
    TextView txt3Item4;
    @BindView(R.id.txt_total_cost)
    TextView txtTotalCost;
    @BindView(R.id.txt_electricity)
    TextView txtElectricity;
    @BindView(R.id.txt_water_rate)
    TextView txtWaterRate;
    @BindView(R.id.txt_energy_item_2)
    TextView txtEnergyItem2;
    @BindView(R.id.txt_energy_item_3)
    TextView txtEnergyItem3;
    @BindView(R.id.txt_energy_item_4)
    TextView txtEnergyItem4;
    @BindView(R.id.txt_total_cost1)
    TextView txtTotalCost1;
    @BindView(R.id.txt_electricity1)
    TextView txtElectricity1;
    @BindView(R.id.txt_water_rate1)
    TextView txtWaterRate1;
    @BindView(R.id.txt_total_cost2)
    TextView txtTotalCost2;
    @BindView(R.id.txt_electricity2)
    TextView txtElectricity2;
    @BindView(R.id.txt_water_rate2)
    TextView txtWaterRate2;
    @BindView(R.id.frame_right_arrows_one)
    FrameLayout frameRightArrows1;
    @BindView(R.id.frame_right_arrows_three)
    FrameLayout frameRightArrows3;
    @BindView(R.id.frame_right_arrows_two)
    FrameLayout frameRightArrows2;
    @BindView(R.id.frame_right_arrows_four)
    FrameLayout frameRightArrows4;
    @BindView(R.id.layout_linear_one)
    LinearLayout layoutLinear1;
    @BindView(R.id.layout_linear_three)
    LinearLayout layoutLinear3;
    @BindView(R.id.layout_linear_two)
    LinearLayout layoutLinear2;
    @BindView(R.id.layout_linear_four)
    LinearLayout layoutLinear4;
    @BindView(R.id.layout_relat_analysis)
    RelativeLayout layoutRelatAnalysis;
    @BindView(R.id.layout_relat_details)
    RelativeLayout layoutRelatDetails;
    @BindView(R.id.txt_date_time)
    TextView txtDateTime;
    @BindView(R.id.txt_calender_date)
    TextView txtCalenderDate;
    /**
     * Each header arrow is turned by arrowsAnimations when its section is tapped: 1 energy price,
     * 2 day details, 3 fault interpretation, 4 fault comparison.
     */
    @BindView(R.id.image_right_arrows_1)
    ImageView imageRightArrows1;
    @BindView(R.id.image_right_arrows_2)
    ImageView imageRightArrows2;
    @BindView(R.id.image_right_arrows_3)
    ImageView imageRightArrows3;
    @BindView(R.id.image_right_arrows_4)
    ImageView imageRightArrows4;
    @BindView(R.id.item_breakdown_details)
    TextView txtBreakdownDetails;
    @BindView(R.id.item_breakdown_analysis)
    TextView txtItemBreakdownAnalysis;
    @BindView(R.id.item_most_failures_read)
    TextView itemMostFailuresRead;
    @BindView(R.id.txt_no_data)
    TextView txtNoData;
    @BindView(R.id.view_space2)
    View view_space2;
    @BindView(R.id.view_space3)
    View view_space3;
    @BindView(R.id.layout_Fault_Interpretation)
    RelativeLayout layoutFaultInterpretation;
    @BindView(R.id.layout_fault_comparison)
    RelativeLayout layoutFaultComparison;

    @BindView(R.id.layout_ns_view)
    NestedScrollView layoutNS;
    /**
     * Flipped together with layoutLinear1, but only on the month tab.
     */
    @BindView(R.id.layout_table_energy)
    TableLayout layoutTableEnergy;
    /**
     * These two rows are made visible only on the month tab, in showTypeOfView.
     */
    @BindView(R.id.layout_table_electricity)
    TableRow layoutTableElectricity;
    @BindView(R.id.layout_table_water)
    TableRow layoutTableWater;
    @BindView(R.id.tablerow)
    TableRow tableRow;


    /**
     * Each tab keeps its own reportType; only the presenter periods are refreshed for it. The
     * bound views are not reloaded here.
     */
    @Subscribe
    public void onRefreshData(ReportBean bean) {
        // Every ReportBean posted on the default EventBus reaches this method while the fragment
        // is registered. The bean's contents are not read.
        updateTime();
    }

    private void updateTime() {
        // Week sets both presenter failure periods to 0 and month sets them to 1. Day and -1 leave
        // them as they are. initData sets only mostFailureInterPeriod, so mostFailureCompPeriod is
        // written only here.
        switch (reportType) {
            case 0: //每天
                break;
            case 1:
                ((EnergyAnalysisReportFragmentPresenter) presenter).mostFailureInterPeriod = 0;
                ((EnergyAnalysisReportFragmentPresenter) presenter).mostFailureCompPeriod = 0;
                break;
            case 2:
                ((EnergyAnalysisReportFragmentPresenter) presenter).mostFailureInterPeriod = 1;
                ((EnergyAnalysisReportFragmentPresenter) presenter).mostFailureCompPeriod = 1;
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Balances the register call in getLayoutId. Without it the bus keeps a reference to the
        // fragment and keeps delivering events after the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Registration is tied to layout inflation. EventBus throws if a subscriber that is
        // already registered registers again, so this must run once for each unregister in
        // onDestroyView. The @Subscribe method onRefreshData is what makes registration legal.
        EventBus.getDefault().register(this);
        return R.layout.fragment_energy_anlysis_report;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d("dsafdsa dsa");
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        LogTag.d("dsafdsa dsadfdfsd");
        super.onAttachFragment(fragment);
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // getInt falls back to the current reportType, so a value set by the constructor survives
        // when the key is absent.
        if (getArguments() != null) reportType = getArguments().getInt("reportType", reportType);
        // initData must come first because it sets the presenter timestamps that later requests
        // use. The charts are set up before any data arrives so their formatters are in place.
        // showTypeOfView runs last and switches between the bar and line charts.
        initData();
        showDataBarChart(chartBar);
        showDataBarChart(chartBar1);
        showLineChart(chartLine);
        showLineChart(chartLine1);
        showTypeOfView();

    }

    @OnClick({R.id.txt_calender_date, R.id.layout_relat_analysis, R.id.layout_relat_details,
            R.id.layout_Fault_Interpretation, R.id.layout_fault_comparison, R.id.txt_energy_saving_rate})
    public void onViewClicked(View view) {
        // Each section header rotates its arrow, toggles its content, and requests data only when
        // the content has just become visible. Collapsing sends no request, and each expand sends
        // a new one.
        switch (view.getId()) {
            case R.id.txt_energy_saving_rate:
                goToEnergyAnalysisDetail();
                break;
            case R.id.txt_calender_date:
                // The presenter builds the date picker for the current tab's period type.
                presenter.dialogWindows(EnergyAnalysisReportFragment.this.getView(), reportType);
                break;
            case R.id.layout_Fault_Interpretation:
                arrowsAnimations(imageRightArrows3);
                setArrowsContent(layoutLinear3);
                // Checked after the toggle, so true means the section was just opened. The day tab
                // hides this section, so only the week and month branches can be reached.
                if (isViewVisibility(layoutLinear3)) {
                    if (reportType == 1) {
                        presenter.getElectricityAmountWeek();
                    }
                    if (reportType == 2) {
                        presenter.getElectricityAmountMonth();
                    }
                }
                break;
            case R.id.layout_fault_comparison:
                arrowsAnimations(imageRightArrows4);
                setArrowsContent(layoutLinear4);
                if (isViewVisibility(layoutLinear4)) {
                    if (reportType == 1) {
                        presenter.getWaterAmountWeek();
                    }
                    if (reportType == 2) {
                        presenter.getWaterAmountMonth();
                    }
                }
                break;
            case R.id.layout_relat_analysis:
                arrowsAnimations(imageRightArrows1);
                setArrowsContent(layoutLinear1);
                // On the month tab the energy table flips at the same moment as the content list.
                if (reportType == 2) {
                    setArrowsContent(layoutTableEnergy);
                }
                // Only this section serves all three tabs, choosing the week, month or day price
                // request by reportType.
                if (isViewVisibility(layoutLinear1)) {
                    if (reportType == 1) {
                        presenter.getEnergyPriceWeek();
                    }
                    if (reportType == 2) {
                        presenter.getEnergyPriceMonth();
                    }
                    if (reportType == 0) {
                        presenter.getEnergyPriceDay();
                    }
                }
                break;
            case R.id.layout_relat_details:
                arrowsAnimations(imageRightArrows2);
                setArrowsContent(layoutLinear2);
                // Requests day electricity and water regardless of reportType. showTypeOfView
                // hides this header on the week and month tabs.
                if (isViewVisibility(layoutLinear2)) {
                    presenter.getElectricityAmountDay();
                    presenter.getWaterAmountDay();
                }
                break;
        }
    }

    private void setArrowsContent(View layoutLinear1) {
        // Toggles between GONE and VISIBLE only. A view that is INVISIBLE counts as not gone and
        // becomes GONE.
        boolean isGone = layoutLinear1.getVisibility() == View.GONE;
        if (isGone) {
            layoutLinear1.setVisibility(View.VISIBLE);
        } else {
            layoutLinear1.setVisibility(View.GONE);
        }
    }


    private boolean isViewVisibility(View layoutLinear1) {
        // True only for VISIBLE. INVISIBLE and GONE both count as closed.
        return layoutLinear1.getVisibility() == View.VISIBLE;
    }


    private void textButtonColor(TextView view, boolean isType) {
        view.setBackgroundResource(isType ? R.drawable.shape_solid_blue9_corsor20 : R.drawable.shape_type_checkno
        );
        int colors = isType ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_gray6);
        view.setTextColor(colors);
    }


    private void arrowsAnimations(ImageView imageRightArrows) {

        //设定旋转的中心点位置，（1/2，1/2）是旋转控件的中心位置；
        imageRightArrows.setPivotX(imageRightArrows.getWidth() / 2);
        imageRightArrows.setPivotY(imageRightArrows.getHeight() / 2);
        //在0度和180度之间切换
        float r = imageRightArrows.getRotation() == 0 ? 180.0f : 0.0f;
        imageRightArrows.setRotation(r);
    }


    /**
     * 切换柱状图与折线图
     */
    private void togglePage(int pageIndex) {
        // Page 2 shows the two bar charts. Any other value shows the two line charts;
        // showTypeOfView passes 2 for week and 3 for month.
        if (pageIndex == 2) {
            chartBar.setVisibility(View.VISIBLE);
            chartBar1.setVisibility(View.VISIBLE);
            chartLine.setVisibility(View.GONE);
            chartLine1.setVisibility(View.GONE);
        } else {
            chartBar.setVisibility(View.GONE);
            chartBar1.setVisibility(View.GONE);
            chartLine.setVisibility(View.VISIBLE);
            chartLine1.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 月份选择器
     */
    public void showDateOfYear(RecyclerView recyclerView, ForwardPopWindow windowYear) {
        // setDateList must run before getDateList so the adapter receives the presenter's fresh
        // list. The grid lays the month cells out three per row.
        presenter.setDateList();
        final DateAdapter adapter = new DateAdapter(context, R.layout.item_date);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        adapter.setDataList(presenter.getDateList());
        adapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener() {
            @Override
            public void onItem(Object obj, int position) {
                //选择日期
                LogTag.d("onItem:" + presenter.selectedDate);
                // position is the 0-based month cell, so position 2 gives month 3. With year Y,
                // the start date is "Y-03-01" and the end date is that month's last day from
                // BasisTimesUtils. Only the year is compared with the current year; a later month
                // of the current year still passes. Integer.valueOf throws if selectedDate is not
                // numeric.
                if (Integer.valueOf(presenter.selectedDate) <= Integer.valueOf(BasisTimesUtils.getCurrentYear())) {
                    String startDate = presenter.selectedDate + "-" + setMonthNum(position + 1) + "-01";
                    String endDate = BasisTimesUtils.getLastDayOfMonthOfYMD(Integer.valueOf(presenter.selectedDate), position + 1);
                    txtCalenderDate.setText(presenter.selectedDate + "-" + setMonthNum(position + 1));
                    txtDateTime.setText(StringUtil.buildArrZongJi(startDate, endDate));

                    // The new range is stored on the presenter before requestMonth so the request
                    // uses it. The popup closes only when a year is accepted; otherwise it stays
                    // open.
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(startDate);
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(endDate);
                    presenter.requestMonth();
                    windowYear.dissmiss();
                }

            }
        });
    }

    private String setMonthNum(int monthOfYear) {
        // Pads single-digit months to two characters: 3 gives "03" and 11 gives "11". Values of 10
        // and above pass through unchanged.
        String month = monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear;
        return month;
    }


    /**
     * Shared setup for both bar charts: no description, legend or right axis, an x axis at the
     * bottom with centred labels at a step of 1, and a left axis starting at 0.
     */
    public void showDataBarChart(final BarChart barChart) {
        barChart.setNoDataText(this.getString(R.string.str_no_data));
        barChart.getDescription().setEnabled(false);
        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setCenterAxisLabels(true);
        // The formatter reads the XValues field each time labels are drawn, not a copy. Both bar
        // charts share this list, so each shows the labels from the most recent setBarChartData
        // call.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String result = "";
                try {
                    // Before the first non-empty setBarChartData, XValues is null. The size() call
                    // then throws, the catch swallows it, and the label is blank. An empty list
                    // shows the raw number. An index past the end also gives a blank label. (int)
                    // truncates the axis value, so group k takes label XValues[k].
                    result = (XValues.size() == 0) ?
                            String.valueOf(value) : (String) XValues.get((int) value);
                } catch (Exception e) {
                }
                return result;
            }
        });
        YAxis leftAxis = barChart.getAxisLeft();
        // Left-axis labels show at most three decimal digits.
        leftAxis.setValueFormatter(new DefaultAxisValueFormatter(3));
        leftAxis.setDrawGridLines(false);
        // Leaves 35 percent headroom above the tallest bar so the top of the chart stays clear.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        barChart.getLegend().setEnabled(false);

    }

    /**
     * Shared setup for both line charts. Touch is off, so the line charts cannot be zoomed or
     * panned, unlike the bar charts, which keep touch and only turn off pinch zoom.
     */
    public void showLineChart(final LineChart lineChart) {
        lineChart.setNoDataText(this.getString(R.string.str_no_data));
        lineChart.setLogEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDrawGridBackground(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String result = "";
                try {
                    // Returns a blank label while XValues1 is empty or null. An index past the end
                    // is caught and also gives a blank.
                    result = (XValues1.size() == 0) ?
                            "" : (String) XValues1.get((int) value);
                } catch (Exception e) {
                }
                return result;
            }
        });

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTextColor(ColorTemplate.getHoloBlue());
        // Starting the y axis at 0 keeps the two series on the same baseline even when all values
        // are large.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setGranularityEnabled(true);

        lineChart.getLegend().setEnabled(false);
    }

    /**
     * Draws two bars per day: today's total in green6 and the similar-day total in orange. Entry x
     * values start at 1, but groupBars later repositions every entry starting from x=0, so the
     * index only sets their order.
     */
    public void setBarChartData(BarChart barChart, List<EnergyAnaluysisReportBean.thisData> thisData) {
        // An empty list clears the chart, so the no-data text shows in place of the last period's
        // bars, and returns before XValues is touched.
        if (thisData.isEmpty()) {
            barChart.clear();
            barChart.setNoDataText(this.getString(R.string.str_no_data));
            barChart.invalidate();
            return;
        }
        int count = thisData.size();
        float groupSpace = 0.08f;
        float barWidth = 0.23f;

        ArrayList<BarEntry> yVal1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVal2 = new ArrayList<BarEntry>();
        // A fresh list replaces the previous one, so labels from an earlier period do not stay
        // behind. The bar formatter reads this field.
        XValues = new ArrayList<Object>();
        int index = 0;
        for (EnergyAnaluysisReportBean.thisData bean : thisData) {
            // Each label is built from the day's getTodayStr through
            // BasisTimesUtils.getNumTimeOfYMD and lines up with the entry added in the same pass.
            String dayStr = BasisTimesUtils.getNumTimeOfYMD(bean.getTodayStr());
            index++;
            XValues.add(dayStr);
            yVal1.add(new BarEntry(index,
                    bean.getTodayTotal()));
            yVal2.add(new BarEntry(index,
                    bean.getSimilarDayTotal()));
        }

        BarDataSet set1, set2;

        // Existing datasets are refilled in place, so the colours and LargeValueFormatter from
        // first creation are kept. This branch expects exactly two datasets, at index 0 and 1, as
        // created below.
        if (barChart.getData() != null &&
                ((BarData) barChart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
            set2 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(1);
            set1.setValues(yVal1);
            set2.setValues(yVal2);

            ((BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create 2 DataSets
            set1 = new BarDataSet(yVal1, "");
            set2 = new BarDataSet(yVal2, "");
            set1.setColor(getResources().getColor(R.color.color_green6));
            set2.setColor(getResources().getColor(R.color.color_orange));
            BarData data = new BarData(set1, set2);
            data.setValueFormatter(new LargeValueFormatter());
            barChart.setData(data);

        }

        // specify the width each bar should have
        barChart.getBarData().setBarWidth(barWidth);
        // restrict the x-axis range
        barChart.getXAxis().setAxisMinimum(0);
        // With bar width 0.23, getGroupWidth(0.08, 0.23) gives 2 × (0.23 + 0.23) + 0.08 = 1.0, so
        // each day takes one x unit. For 7 days the axis runs from 0 to 7. The same 0.23 is passed
        // to groupBars below as its bar-spacing argument, matching this calculation.
        barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(groupSpace, barWidth) * count);
        // Grouping must come after setBarWidth and must start at the axis minimum of 0, or the
        // groups would not line up with the 0..count range set above.
        barChart.groupBars(0, groupSpace, barWidth);
        barChart.invalidate();

    }

    /**
     * Builds a new LineData on every call instead of refilling the old one. z=0 plots today's
     * totals in blue20 and z=1 the similar-day totals in yellow11.
     */
    public void setLineChartData(final LineChart lineChart, List<EnergyAnaluysisReportBean.thisData> thisData) {
        if (thisData.isEmpty()) {
            lineChart.clear();
            lineChart.setNoDataText(this.getString(R.string.str_no_data));
            lineChart.invalidate();
            return;
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        int[] colors = new int[]{getResources().getColor(R.color.color_blue20), getResources().getColor(R.color.color_yellow11)};
        if (XValues1 == null) {
            XValues1 = new ArrayList<Object>();
        }
        XValues1.clear();
        for (int z = 0; z < 2; z++) {
            ArrayList<Entry> ys = new ArrayList<Entry>();

            for (int i = 0; i < thisData.size(); i++) {
                String dayStr = BasisTimesUtils.getNumTimeOfYMD(thisData.get(i).getTodayStr());
                // Labels are appended in both passes; XValues1 is emptied first, so indexes
                // 0..n-1 hold this call's dates.
                XValues1.add(dayStr);
                float total;
                if (z == 0) {
                    total = thisData.get(i).getTodayTotal();
                } else {
                    total = thisData.get(i).getSimilarDayTotal();
                }
                LogTag.d("条目内容：" + i + "_____" + total);
                // x is the 0-based day index, so point i is labelled XValues1[i]. For 3 days the
                // two passes store 6 labels, and the x values 0..2 use only the first 3.
                ys.add(new Entry(i, total));
            }
            LineDataSet set = new LineDataSet(ys, "");

            set.setLineWidth(2.5f);
            set.setCircleRadius(4f);

            int color = colors[z % colors.length];
            set.setColor(color);
            set.setCircleColor(color);

            dataSets.add(set);
        }
        LineData data = null;

        data = new LineData(dataSets);
        // Point values are hidden, so only the lines and circles are drawn.
        data.setDrawValues(false);
        data.setValueFormatter(new LargeValueFormatter());
        lineChart.setData(data);
        lineChart.invalidate();
    }

    /**
     * Blanks the type 1 price cells: the current row and the last-month and last-year rows. The
     * plus and minus icons set by setTextIcon stay on the views.
     */
    public void clearFormData0() {
        txtTotalCost.setText("");
        txtElectricity.setText("");
        txtWaterRate.setText("");
        txtEnergyItem2.setText("");
        txtEnergyItem3.setText("");
        txtEnergyItem4.setText("");
        txtWaterEnergyItem2.setText("");
        txtWaterEnergyItem3.setText("");
        txtWaterEnergyItem4.setText("");
    }

    /**
     * Blanks the day water cells txt21Item1-3 and the type 3 comparison cells txtitem2-4 and
     * txtWaterItem2-4. The current-period cells txtTotalCost2 and the others in that group are
     * left to clearFormData2.
     */
    public void clearFormDataOfWater() {
        txt21Item1.setText("");
        txt21Item2.setText("");
        txt21Item3.setText("");
        txtitem2.setText("");
        txtitem3.setText("");
        txtitem4.setText("");
        txtWaterItem2.setText("");
        txtWaterItem3.setText("");
        txtWaterItem4.setText("");
    }

    /**
     * Blanks the type 3 current-period cells and the day amount cells txt1Item2-4. txt1Item1 is
     * not touched.
     */
    public void clearFormData2() {
        txtTotalCost2.setText("");
        txtElectricity2.setText("");
        txtWaterRate2.setText("");
        txt1Item2.setText("");
        txt1Item3.setText("");
        txt1Item4.setText("");
    }

    /**
     * Blanks every cell that type 2 fills on the week and month tabs: current period, previous
     * period and same month of last year.
     */
    public void clearFormData1() {
        txtTotalCost1.setText("");
        txtElectricity1.setText("");
        txtWaterRate1.setText("");
        txtElectricityItem2.setText("");
        txtElectricityItem3.setText("");
        txtElectricityItem4.setText("");
        txtItem2.setText("");
        txtItem3.setText("");
        txtItem4.setText("");
    }

    /**
     * Routes by tab (reportType) and then by table (type). Type 1 fills price strings, and types 2
     * and 3 fill amount strings, with type 2 feeding chartBar or chartLine and type 3 feeding
     * chartBar1 or chartLine1. getThisData must not be null. getCmpLast must not be null for week
     * types 2-3 and all month types, and getCmpLastYear for month; only the strings are wrapped by
     * buildStringNoNull. Other type values change nothing.
     */
    public void showFirstRowDataForm(EnergyAnaluysisReportBean.DataBean data, int type) {
        EnergyAnaluysisReportBean.thisData bean = null;
        switch (reportType) {
            case 0: //日
                // On the day tab the bean is read once, before the type checks, and there is no
                // previous-period row or chart.
                bean = data.getThisData();
                if (type == 1) {
                    txtTotalCost.setText(StringUtil.buildStringNoNull(bean.getTotalPriceStr()));
                    txtElectricity.setText(StringUtil.buildStringNoNull(bean.getElectricityPriceStr()));
                    txtWaterRate.setText(StringUtil.buildStringNoNull(bean.getWaterPriceStr()));
                    return;
                }
                if (type == 2) {
                    txt1Item1.setText(StringUtil.buildStringNoNull(bean.getTotalAmountStr()));
                    txt1Item2.setText(StringUtil.buildStringNoNull(bean.getAvgAmountStr()));
                    txt1Item3.setText(StringUtil.buildStringNoNull(bean.getRateStr()));
                    txt1Item4.setText(StringUtil.buildStringNoNull(bean.getAvgAmountOfAreaStr()));
                    return;
                }
                if (type == 3) {
                    LogTag.d("日用水能耗" + bean.getTotalAmountStr());
                    txt21Item1.setText(StringUtil.buildStringNoNull(bean.getTotalAmountStr()));
                    txt21Item2.setText(StringUtil.buildStringNoNull(bean.getAvgAmountStr()));
                    txt21Item3.setText(StringUtil.buildStringNoNull(bean.getRateStr()));
                    return;
                }
                break;
            case 1: //周
                if (type == 1) {
                    bean = data.getThisData();
                    txtTotalCost.setText(StringUtil.buildStringNoNull(bean.getTotalPriceStr()));
                    txtElectricity.setText(StringUtil.buildStringNoNull(bean.getElectricityPriceStr()));
                    txtWaterRate.setText(StringUtil.buildStringNoNull(bean.getWaterPriceStr()));
                    return;
                }
                if (type == 2) {
                    bean = data.getThisData();
                    EnergyAnaluysisReportBean.thisData lastWeek = data.getCmpLast();
                    txtTotalCost1.setText(StringUtil.buildStringNoNull(bean.getTotalAmountStr()));
                    txtElectricity1.setText(StringUtil.buildStringNoNull(bean.getAvgAmountStr()));
                    txtWaterRate1.setText(StringUtil.buildStringNoNull(bean.getAvgAmountOfAreaStr()));
                    //上周
                    txtItem2.setText(StringUtil.buildStringNoNull(lastWeek.getTotalAmountStr()));
                    txtItem3.setText(StringUtil.buildStringNoNull(lastWeek.getAvgAmountStr()));
                    txtItem4.setText(StringUtil.buildStringNoNull(lastWeek.getAvgAmountOfAreaStr()));
                    // A true flag puts the minus icon before the value, and false puts the plus
                    // icon.
                    setTextIcon(txtItem2, lastWeek.isTotalAmountFlag());
                    setTextIcon(txtItem3, lastWeek.isAvgAmountFlag());
                    setTextIcon(txtItem4, lastWeek.isAvgAmountOfAreaFlag());

                    // savingRate
                    String animationStr = String.format(getString(R.string.str_energy_saving_unit),
                            StringUtil.buildStringNoNull(data.getAvgSavingRateStr()));
                    txtEnergySavingUnit.setText(animationStr);
                    List<EnergyAnaluysisReportBean.thisData> barChartData = data.getEnergyCmpOfSimilarDay();

                    // The week tab draws daily comparisons as grouped bars. An empty list clears
                    // the chart instead.
                    setBarChartData(chartBar, barChartData);
                    return;
                }
                if (type == 3) {
                    bean = data.getThisData();
                    EnergyAnaluysisReportBean.thisData lastWeek = data.getCmpLast();
                    txtTotalCost2.setText(StringUtil.buildStringNoNull(bean.getTotalAmountStr()));
                    txtElectricity2.setText(StringUtil.buildStringNoNull(bean.getAvgAmountStr()));
                    txtWaterRate2.setText(StringUtil.buildStringNoNull(bean.getAvgAmountOfAreaStr()));
                    //上周
                    txtitem2.setText(StringUtil.buildStringNoNull(lastWeek.getTotalAmountStr()));
                    txtitem3.setText(StringUtil.buildStringNoNull(lastWeek.getAvgAmountStr()));
                    txtitem4.setText(StringUtil.buildStringNoNull(lastWeek.getAvgAmountOfAreaStr()));
                    setTextIcon(txtitem2, lastWeek.isTotalAmountFlag());
                    setTextIcon(txtitem3, lastWeek.isAvgAmountFlag());
                    setTextIcon(txtitem4, lastWeek.isAvgAmountOfAreaFlag());

                    // savingRate
                    String animationStr = String.format(getString(R.string.str_energy_saving_unit),
                            StringUtil.buildStringNoNull(data.getAvgSavingRateStr()));
                    txtEnergySavingUnit1.setText(animationStr);
                    List<EnergyAnaluysisReportBean.thisData> barChartData = data.getEnergyCmpOfSimilarDay();

                    setBarChartData(chartBar1, barChartData);
                    return;
                }
                break;
            case 2: //月
                if (type == 1) {
                    bean = data.getThisData();
                    EnergyAnaluysisReportBean.thisData lastMonth = data.getCmpLast();
                    EnergyAnaluysisReportBean.thisData lastYearSameMonth = data.getCmpLastYear();
                    txtTotalCost.setText(StringUtil.buildStringNoNull(bean.getTotalPriceStr()));
                    txtElectricity.setText(StringUtil.buildStringNoNull(bean.getElectricityPriceStr()));
                    txtWaterRate.setText(StringUtil.buildStringNoNull(bean.getWaterPriceStr()));
                    //上月
                    txtEnergyItem2.setText(StringUtil.buildStringNoNull(lastMonth.getTotalPriceStr()));
                    txtEnergyItem3.setText(StringUtil.buildStringNoNull(lastMonth.getElectricityPriceStr()));
                    txtEnergyItem4.setText(StringUtil.buildStringNoNull(lastMonth.getWaterPriceStr()));
                    //去年同月
                    txtWaterEnergyItem2.setText(StringUtil.buildStringNoNull(lastYearSameMonth.getTotalPriceStr()));
                    txtWaterEnergyItem3.setText(StringUtil.buildStringNoNull(lastYearSameMonth.getElectricityPriceStr()));
                    txtWaterEnergyItem4.setText(StringUtil.buildStringNoNull(lastYearSameMonth.getWaterPriceStr()));
                    setTextIcon(txtEnergyItem2, lastMonth.isTotalPriceFlag());
                    setTextIcon(txtEnergyItem3, lastMonth.isElectricityPriceFlag());
                    setTextIcon(txtEnergyItem4, lastMonth.isWaterPriceFlag());
                    //去年同月
                    setTextIcon(txtWaterEnergyItem2, lastYearSameMonth.isTotalPriceFlag());
                    setTextIcon(txtWaterEnergyItem3, lastYearSameMonth.isElectricityPriceFlag());
                    setTextIcon(txtWaterEnergyItem4, lastYearSameMonth.isWaterPriceFlag());
                    return;
                }
                if (type == 2) {
                    bean = data.getThisData();
                    EnergyAnaluysisReportBean.thisData lastMonth = data.getCmpLast();
                    EnergyAnaluysisReportBean.thisData lastYearSameMonth = data.getCmpLastYear();
                    txtTotalCost1.setText(StringUtil.buildStringNoNull(bean.getTotalAmountStr()));
                    txtElectricity1.setText(StringUtil.buildStringNoNull(bean.getAvgAmountStr()));
                    txtWaterRate1.setText(StringUtil.buildStringNoNull(bean.getAvgAmountOfAreaStr()));
                    //上月
                    txtItem2.setText(StringUtil.buildStringNoNull(lastMonth.getTotalAmountStr()));
                    txtItem3.setText(StringUtil.buildStringNoNull(lastMonth.getAvgAmountStr()));
                    txtItem4.setText(StringUtil.buildStringNoNull(lastMonth.getAvgAmountOfAreaStr()));
                    //去年同月
                    txtElectricityItem2.setText(StringUtil.buildStringNoNull(lastYearSameMonth.getTotalAmountStr()));
                    txtElectricityItem3.setText(StringUtil.buildStringNoNull(lastYearSameMonth.getAvgAmountStr()));
                    txtElectricityItem4.setText(StringUtil.buildStringNoNull(lastYearSameMonth.getAvgAmountOfAreaStr()));
                    setTextIcon(txtItem2, lastMonth.isTotalAmountFlag());
                    setTextIcon(txtItem3, lastMonth.isAvgAmountFlag());
                    setTextIcon(txtItem4, lastMonth.isAvgAmountOfAreaFlag());
                    setTextIcon(txtElectricityItem2, lastYearSameMonth.isTotalAmountFlag());
                    setTextIcon(txtElectricityItem3, lastYearSameMonth.isAvgAmountFlag());
                    setTextIcon(txtElectricityItem4, lastYearSameMonth.isAvgAmountOfAreaFlag());

                    // savingRate
                    String animationStr = String.format(getString(R.string.str_energy_saving_unit),
                            StringUtil.buildStringNoNull(data.getAvgSavingRateStr()));
                    txtEnergySavingUnit.setText(animationStr);
                    List<EnergyAnaluysisReportBean.thisData> lineData = data.getEnergyCmpOfSimilarDay();

                    // The month tab uses line charts for the daily comparison, matching the
                    // togglePage(3) call in showTypeOfView.
                    setLineChartData(chartLine, lineData);
                    return;
                }
                if (type == 3) {
                    bean = data.getThisData();
                    EnergyAnaluysisReportBean.thisData lastMonth = data.getCmpLast();
                    EnergyAnaluysisReportBean.thisData lastYearSameMonth = data.getCmpLastYear();
                    txtTotalCost2.setText(StringUtil.buildStringNoNull(bean.getTotalAmountStr()));
                    txtElectricity2.setText(StringUtil.buildStringNoNull(bean.getAvgAmountStr()));
                    txtWaterRate2.setText(StringUtil.buildStringNoNull(bean.getAvgAmountOfAreaStr()));
                    //上月
                    txtitem2.setText(StringUtil.buildStringNoNull(lastMonth.getTotalAmountStr()));
                    txtitem3.setText(StringUtil.buildStringNoNull(lastMonth.getAvgAmountStr()));
                    txtitem4.setText(StringUtil.buildStringNoNull(lastMonth.getAvgAmountOfAreaStr()));
                    //去年同月
                    txtWaterItem2.setText(StringUtil.buildStringNoNull(lastYearSameMonth.getTotalAmountStr()));
                    txtWaterItem3.setText(StringUtil.buildStringNoNull(lastYearSameMonth.getAvgAmountStr()));
                    txtWaterItem4.setText(StringUtil.buildStringNoNull(lastYearSameMonth.getAvgAmountOfAreaStr()));
                    setTextIcon(txtitem2, lastMonth.isTotalAmountFlag());
                    setTextIcon(txtitem3, lastMonth.isAvgAmountFlag());
                    setTextIcon(txtitem4, lastMonth.isAvgAmountOfAreaFlag());
                    setTextIcon(txtWaterItem2, lastYearSameMonth.isTotalAmountFlag());
                    setTextIcon(txtWaterItem3, lastYearSameMonth.isAvgAmountFlag());
                    setTextIcon(txtWaterItem4, lastYearSameMonth.isAvgAmountOfAreaFlag());

                    // savingRate
                    String animationStr = String.format(getString(R.string.str_energy_saving_unit),
                            StringUtil.buildStringNoNull(data.getAvgSavingRateStr()));
                    txtEnergySavingUnit1.setText(animationStr);
                    List<EnergyAnaluysisReportBean.thisData> lineData = data.getEnergyCmpOfSimilarDay();

                    setLineChartData(chartLine1, lineData);
                    return;
                }
                break;
            default:
                // Reached only when reportType is not 0, 1 or 2, for example -1 on a fragment
                // built without arguments.
                throw new IllegalStateException("Unexpected value: " + reportType);
        }
    }

    /**
     * Sets the presenter's period start and end timestamps and the two date labels for the tab.
     * The day tab sets only reportTSP, to yesterday, and leaves reportEndTSP as it was. The -1
     * case changes nothing.
     */
    public void initData() {
        switch (reportType) {
            case 0:
                presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getYesterday());
                txtCalenderDate.setText(BasisTimesUtils.getYesterday());
                break;

            case 1:
                ((EnergyAnalysisReportFragmentPresenter) presenter).mostFailureInterPeriod = 0;
                String dataStr;
                // When BasisTimesUtils.getCurrentDayIsSa() is false, the range runs from this
                // week's first day to the end date derived from today. Otherwise it covers last
                // week's first to last day.
                if (!BasisTimesUtils.getCurrentDayIsSa()) {
                    String weekEndDay = BasisTimesUtils.getCurrentDay();
                    Long weekEndTime = BasisTimesUtils.getLongTimeOfYMD(weekEndDay);
                    dataStr = BasisTimesUtils.getStringTimeArrZongJi(weekEndTime);
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getWeekFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getStringTimeArrZongJiEndDate(weekEndTime));
                } else {
                    dataStr = StringUtil.buildArrZongJi(BasisTimesUtils.getLastWeekFirstDay(),
                            BasisTimesUtils.getLastWeekEndDay());
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastWeekFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastWeekEndDay());
                }
                // The week number always comes from the current week's first day, in both branches
                // above.
                String weekOfYear = BasisTimesUtils.getWeekOfYear(BasisTimesUtils.getWeekFirstDay());
                String weekStr = String.format(context.getString(R.string.str_chooce_week), String.valueOf(weekOfYear));
                // Shows the year of the chosen start timestamp, two spaces, then the formatted
                // week text.
                txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfY(presenter.reportTSP) + "  " + weekStr);
                txtDateTime.setText(dataStr);
                break;
            case 2:
                ((EnergyAnalysisReportFragmentPresenter) presenter).mostFailureInterPeriod = 1;
                String weekStr1;
                // On the first day of a month the report covers the whole previous month. On any
                // other day it covers the current month from first to last day.
                if (BasisTimesUtils.getCurrentDay().equals(BasisTimesUtils.getCurrentMonthFirstDay())) {
                    weekStr1 = BasisTimesUtils.getLastMonthFirstDay();
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(weekStr1);
                    weekStr1 = StringUtil.buildArrZongJi(weekStr1, BasisTimesUtils.getLastMonthEndDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastMonthEndDay());
                } else {
                    weekStr1 = StringUtil.buildArrZongJi(BasisTimesUtils.getCurrentMonthFirstDay(),
                            BasisTimesUtils.getCurrentMonthEndDay());
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentMonthFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentMonthEndDay());
                }
                txtDateTime.setText(weekStr1);
                // The calendar label is the year and month of reportTSP, so it follows whichever
                // month was chosen above.
                txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfYM(presenter.reportTSP));
                break;
            case -1:
            default:
                break;
        }
    }

    /**
     * Sets the fixed layout for each tab. Day hides the spacers and the two fault sections. Week
     * and month hide the day details section, rename the headings, choose bar or line charts, and
     * set the legend labels with coloured dots. Only month shows the extra comparison rows.
     */
    public void showTypeOfView() {
        switch (reportType) {
            case 0: //每天
                view_space2.setVisibility(View.GONE);
                view_space3.setVisibility(View.GONE);
                layoutFaultInterpretation.setVisibility(View.GONE);
                layoutFaultComparison.setVisibility(View.GONE);
                break;
            case 1:
                view_space2.setVisibility(View.GONE);
                layoutRelatDetails.setVisibility(View.GONE);
                txtItemBreakdownAnalysis.setText(getString(R.string.str_energy_consumption_week));
                // Week shows bars; the dots match the bar colours green6 and orange set in
                // setBarChartData only if the icons are drawn in those colours.
                togglePage(2);
                setTextIcon(txtChartDescLeft,
                        R.mipmap.icon_green_dot, R.string.str_energy_consumption_cocal_week);
                setTextIcon(txtChartDescRight,
                        R.mipmap.icon_yellow_dot, R.string.str_approximate_daily_energy_consumption);

                setTextIcon(txtChartDescLeft1,
                        R.mipmap.icon_green_dot, R.string.str_energy_consumption_cocal_week);
                setTextIcon(txtChartDescRight1,
                        R.mipmap.icon_yellow_dot, R.string.str_approximate_daily_energy_consumption);
                break;
            case 2:
                view_space2.setVisibility(View.GONE);
                layoutRelatDetails.setVisibility(View.GONE);
                txtItemBreakdownAnalysis.setText(getString(R.string.str_energy_consumption_month));
                itemMostFailuresRead.setText(getString(R.string.str_month_electricity_analysis));
                txtMostFaultComparisonWeek.setText(getString(R.string.str_water_analysis_of_the_month));
                // Any page other than 2 selects the line charts. The month legend uses the blue
                // dot to match the blue20 today line.
                togglePage(3);
                txtItem1.setText(getString(R.string.str_than_last_month));
                txtitem1.setText(getString(R.string.str_than_last_month));
                layoutTableElectricity.setVisibility(View.VISIBLE);
                layoutTableWater.setVisibility(View.VISIBLE);

                setTextIcon(txtChartDescLeft,
                        R.mipmap.icon_blue_dot, R.string.str_today1);
                setTextIcon(txtChartDescRight,
                        R.mipmap.icon_yellow_dot, R.string.str_approximate_date);

                setTextIcon(txtChartDescLeft1,
                        R.mipmap.icon_blue_dot, R.string.str_today1);
                setTextIcon(txtChartDescRight1,
                        R.mipmap.icon_yellow_dot, R.string.str_approximate_date);
                break;
            case -1:
            default:
                break;
        }
    }

    /**
     * setCompoundDrawables draws a drawable at its own bounds, so setBounds must come first or the
     * icon has no size. The bounds use the drawable's minimum size, and the left padding of 5
     * pixels is raw pixels, not dp.
     */
    private void setTextIcon(TextView textView, boolean type) {
        Drawable drawableTrue = context.getResources().getDrawable(type ? R.mipmap.icon_minus : R.mipmap.icon_plus);
        drawableTrue.setBounds(0, 0, drawableTrue.getMinimumWidth(), drawableTrue.getMinimumHeight());
        textView.setCompoundDrawables(drawableTrue, null, null, null);
        textView.setCompoundDrawablePadding(1);
        textView.setPadding(5, 0, 0, 0);
    }


    /**
     * Sets the text and a left icon in one step, with the same bounds and padding rule as the flag
     * version above.
     */
    private void setTextIcon(TextView textView, int id, int strId) {
        textView.setText(StringUtil.getStringByResource(strId));
        Drawable drawableTrue = context.getResources().getDrawable(id);
        drawableTrue.setBounds(0, 0, drawableTrue.getMinimumWidth(), drawableTrue.getMinimumHeight());
        textView.setCompoundDrawables(drawableTrue, null, null, null);
        textView.setCompoundDrawablePadding(1);
        textView.setPadding(5, 0, 0, 0);
    }

    private void goToEnergyAnalysisDetail() {
        // Opens ActivePageActivity with the extra "ActivePageInterface" set to the energy analysis
        // detail tag.
        Intent intent = new Intent(context, ActivePageActivity.class);
        intent.putExtra("ActivePageInterface", ActivePageInterface.TAG_EnergyAnalysisDetail_PAGE);
        startActivity(intent);
    }

    /**
     * Day labels for the bar charts. Null until the first non-empty setBarChartData, and replaced
     * on each such call. The bar axis formatter reads it.
     */
    private ArrayList<Object> XValues;
    /**
     * Day labels for the line charts. Created on first use and cleared by each non-empty
     * setLineChartData call.
     */
    private ArrayList<Object> XValues1;

    private XAxisValueFormatter xAxisFormatter;

}
