/*
 * Shows an operational analysis report for one of three periods (day, week or month, chosen by
 * reportType) and leaves all data loading to its presenter. Date picks, section expansion and
 * chart tab clicks write timestamps and source-type codes into presenter fields, then call a
 * presenter request method. Results come back through the public and protected set, show and clear
 * methods here, which fill text views, the progress ring and four charts. Section headers report
 * expand and collapse through the ClickArrows callbacks. initsetArrowsContent then recomputes
 * which blocks are visible from each header's isUnwind flag and reportType.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment.report;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.model.OperationalAnaluysisReportBean;
import com.synefen.smarthome.bean.model.OperationalAnaluysisTabReportBean;
import com.synefen.smarthome.bean.model.ReportBean;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.MyValueFormatter;
import com.synefen.smarthome.utils.widget.ReportItemView;
import com.synefen.smarthome.utils.widget.circle.CircleView;
import com.synefen.smarthome.utils.widget.date.CustomCalendar;
import com.synefen.smarthome.utils.widget.date.SelectedData;
import com.synefen.smarthome.utils.widget.text.VerticalAndImageTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter fields written here are the state that decides what the presenter loads next:
 * reportTSP, reportEndTSP, boilerSourceType, coldSourceType, isClickButtom and the two
 * failure-period fields. Each request call is placed after the writes it depends on, so reordering
 * those lines changes which period or tab gets loaded.
 */
public class OperationalAnalysisReportFragment extends BaseFragment<OperationalAnalysisReportFragmentPresenter> implements ReportItemView.ClickArrows {

    @BindView(R.id.circle_)
    CircleView circle;
    @BindView(R.id.txt_calender_date)
    TextView txtCalenderDate;
    @BindView(R.id.txt_date_time)
    TextView txtDateTime;
    @BindView(R.id.txt_energy_management_success_rate)
    TextView txtEnergyManagementSuccessRate;
    @BindView(R.id.txt_environmental_comfort_success_rate)
    TextView txtEnvironmentalComfortSuccessRate;
    @BindView(R.id.txt_equipment_operational_success_rate)
    TextView txtEquipmentOperationalSuccessRate;
    /**
     * Header of the key-indicator section. Its isUnwind flag decides, in initsetArrowsContent,
     * whether layoutItemRow1One and layoutItemRow1Two are shown.
     */
    @BindView(R.id.txt_item_row1)
    ReportItemView txtItemRow1;
    @BindView(R.id.layout_frame_item_row1_one)
    LinearLayout layoutItemRow1One;
    @BindView(R.id.layout_table_item_row1_two)
    TableLayout layoutItemRow1Two;
    @BindView(R.id.txt_row2_running_time)
    TextView txtRow2RunningTime;
    @BindView(R.id.txt_row2_supply_water_temperature)
    TextView txtRow2SupplyWaterTemperature;
    @BindView(R.id.txt_row2_temperature_difference_coolingrange)
    TextView txtRow2TemperatureDifferenceCoolingrange;
    @BindView(R.id.layout_Linear_item_row3_one)
    LinearLayout layoutLinearItemRow3One;
    @BindView(R.id.layout_linear_item_row2_one)
    LinearLayout layoutLinearItemRow2One;
    @BindView(R.id.layout_table_row2_item1)
    TableLayout layoutTableRow2Item1;
    @BindView(R.id.layout_table_row2_item2)
    TableLayout layoutTableRow2Item2;
    @BindView(R.id.layout_table_item_row1_table_row_1)
    TableRow tableRow1;
    @BindView(R.id.layout_frame_item_row3_one)
    FrameLayout layoutFrameItemRow3One;
    @BindView(R.id.txt_row1_running_time)
    TextView txtRow1RunningTime;
    @BindView(R.id.txt_row1_supply_water_temperature)
    TextView txtRow1SupplyWaterTemperature;
    @BindView(R.id.txt_row1_temperature_difference_coolingrange)
    TextView txtRow1TemperatureDifferenceCoolingrange;
    @BindView(R.id.chart_bar_chart)
    BarChart chartBar;
    /**
     * ScatterChart paired with chartBar in the boiler tab row. toggleChart with type 0 shows
     * exactly one of the two.
     */
    @BindView(R.id.chart_combined_chart)
    ScatterChart CombinedChart;
    @BindView(R.id.layout_ns_view)
    NestedScrollView layoutNS;
    @BindView(R.id.txt_reference_ranges_colon_custom)
    TextView txtReferenceRangesColonCustomBoiler;
    @BindView(R.id.txt_reference_ranges_colon_custom1)
    TextView txtReferenceRangesColonCustomCold;
    @BindView(R.id.chart_bar_chart1)
    BarChart chartBar1;
    /**
     * ScatterChart paired with chartBar1 in the cold tab row. toggleChart switches this pair for
     * any type other than 0.
     */
    @BindView(R.id.chart_combined_chart1)
    ScatterChart CombinedChart1;
    @BindView(R.id.layout_linear_row2_item1)
    LinearLayout layoutLinearRow2Item1;
    @BindView(R.id.layout_linear_row2_item2)
    LinearLayout layoutLinearRow2Item2;
    @BindView(R.id.txt_energy_item_1)
    TextView txtEnergyItem1;
    @BindView(R.id.txt_energy_item_2)
    TextView txtEnergyItem2;
    @BindView(R.id.txt_energy_item_3)
    TextView txtEnergyItem3;
    @BindView(R.id.txt_energy_item_4)
    TextView txtEnergyItem4;
    @BindView(R.id.txt_energy_item_5)
    TextView txtEnergyItem5;
    @BindView(R.id.txt_item_row2)
    ReportItemView txtItemRow2;
    @BindView(R.id.layout_linear_row2_item3)
    LinearLayout layoutLinearRow2Item3;
    @BindView(R.id.layout_linear_row2_item4)
    LinearLayout layoutLinearRow2Item4;
    @BindView(R.id.txt_water_energy_item_2)
    TextView txtWaterEnergyItem2;
    @BindView(R.id.txt_water_energy_item_3)
    TextView txtWaterEnergyItem3;
    @BindView(R.id.txt_water_energy_item_4)
    TextView txtWaterEnergyItem4;
    @BindView(R.id.layout_linear_row2_item5)
    LinearLayout layoutLinearRow2Item5;
    @BindView(R.id.layout_linear_row2_item6)
    LinearLayout layoutLinearRow2Item6;
    @BindView(R.id.txt_water_energy_item_5)
    TextView txtWaterEnergyItem5;
    @BindView(R.id.txt_item_row3)
    ReportItemView txtItemRow3;
    @BindView(R.id.txt_comfort_total_running_time)
    VerticalAndImageTextView txtComfortTotalRunningTime;
    @BindView(R.id.txt_comfort_mean_water_supply_temperature)
    VerticalAndImageTextView txtComfortMeanWaterSupplyTemperature;
    @BindView(R.id.txt_supercooled_space)
    TextView txtSupercooledSpace;
    @BindView(R.id.txt_superheated_space)
    TextView txtSuperheatedSpace;
    @BindView(R.id.txt_hotandcold_spaces)
    TextView txtHotandcoldSpaces;
    @BindView(R.id.txt_comfortable_space)
    TextView txtComfortableSpace;
    @BindView(R.id.txt_total_running_time)
    VerticalAndImageTextView txtTotalRunningTime;
    @BindView(R.id.txt_mean_water_supply_temperature)
    VerticalAndImageTextView txtMeanWaterSupplyTemperature;
    @BindView(R.id.txt_Mean_temperature_difference_coolingrange)
    VerticalAndImageTextView txtMeanTemperatureDifferenceCoolingRange;
    @BindView(R.id.txt_total_running_time_cold)
    VerticalAndImageTextView txtTotalRunningTimeCold;
    @BindView(R.id.txt_mean_water_supply_temperature_cold)
    VerticalAndImageTextView txtMeanWaterSupplyTemperatureCold;
    @BindView(R.id.txt_mean_temperature_difference_coolingrange_cold)
    VerticalAndImageTextView txtMeanTemperatureDifferenceCoolingRangeCold;
    @BindView(R.id.txt_average_running_time_week)
    VerticalAndImageTextView txtTotalRunningTimeWeek;
    @BindView(R.id.txt_mean_water_supply_temperature_week)
    VerticalAndImageTextView txtMeanWaterSupplyTemperatureWeek;
    @BindView(R.id.txt_mean_temperature_difference_coolingrange_week)
    VerticalAndImageTextView txtMeanTemperatureDifferenceCoolingRangeWeek;
    @BindView(R.id.txt_total_running_time_cold_week)
    VerticalAndImageTextView txtTotalRunningTimeColdWeek;
    @BindView(R.id.txt_mean_water_supply_temperature_cold_week)
    VerticalAndImageTextView txtMeanWaterSupplyTemperatureColdWeek;
    @BindView(R.id.txt_mean_temperature_difference_coolingrange_cold_week)
    VerticalAndImageTextView txtMeanTemperatureDifferenceCoolingRangeColdWeek;
    @BindView(R.id.layout_boiler_table_row1_item1)
    TextView layoutBoilerTableRow1Item1;
    @BindView(R.id.layout_boiler_table_row1_item2)
    TextView layoutBoilerTableRow1Item2;
    @BindView(R.id.layout_boiler_table_row1_item3)
    TextView layoutBoilerTableRow1Item3;
    @BindView(R.id.layout_cold_table_row1_item1)
    TextView layoutColdTableRow1Item1;
    @BindView(R.id.layout_cold_table_row1_item2)
    TextView layoutColdTableRow1Item2;
    @BindView(R.id.layout_cold_table_row1_item3)
    TextView layoutColdTableRow1Item3;

    /**
     * 报表页面 0：日报  1：周报  2：月报
     */
    public int reportType = -1;
    private int count = 0;

    /**
     * With this constructor reportType stays -1. initData, initsetArrowsContent and unwind match
     * no case for -1 and do nothing, and showRowDataForm throws, until a ReportBean event supplies
     * a page.
     */
    public OperationalAnalysisReportFragment() {
        LogTag.d("ReportFragment()");
        setFragmentTag("SecurityAlarmFragment");
    }

    /**
     * Expected values are 0 (day), 1 (week) and 2 (month). Every switch and if-chain in this class
     * handles only those three.
     */
    public OperationalAnalysisReportFragment(int reportType) {
        LogTag.d("ReportFragment(reportType)");
        setFragmentTag("SecurityAlarmFragment");
        this.reportType = reportType;
    }

    @Subscribe
    public void onRefreshData(ReportBean reportBean) {
        LogTag.d("onRefreshData " + reportBean.getPage());
        reportType = reportBean.getPage();
        updateTime();
    }

    private void updateTime() {
        // Week (1) sets both presenter failure periods to 0 and month (2) sets both to 1. Day (0)
        // and any other value leave them unchanged.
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
        // Pairs with the register call in getLayoutId, so the fragment stops receiving ReportBean
        // events once its view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Subscription happens here, inside the layout lookup, rather than in a lifecycle
        // callback. onDestroyView holds the matching unregister.
        EventBus.getDefault().register(this);
        return R.layout.fragment_operational_anlysis_report;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void getData(View v, Bundle savedInstanceState) {
        // initData runs first so the presenter timestamps and the date labels exist before any
        // request. All four charts are configured once, before data arrives. Header listeners are
        // attached last, after initsetArrowsContent has set the starting visibility.
        initData();
        showBarChart(chartBar);
        showBarChart(chartBar1);
        showScatterChart(CombinedChart);
        showScatterChart(CombinedChart1);
        initsetArrowsContent();
        txtItemRow1.setClickListener(this);
        txtItemRow2.setClickListener(this);
        txtItemRow3.setClickListener(this);
    }

    @Override
    public void unwind(int id) {
        // Called when a section header expands. Visibility is recomputed first, so the opened body
        // is showing before its data is requested. The header id and reportType then pick a single
        // presenter request; a reportType outside 0 to 2 requests nothing.
        initsetArrowsContent();
        switch (id) {
            case R.id.txt_item_row1:
                //合规率
                if (reportType == 0) {
                    presenter.getComplianceRateDay();
                }
                if (reportType == 1) {
                    presenter.getComplianceRateWeek();
                }
                if (reportType == 2) {
                    presenter.getComplianceRateMonth();
                }
                break;
            case R.id.txt_item_row2:
                //设备运行分析
                if (reportType == 0) {
                    presenter.getRunningDeviceDay();
                }
                if (reportType == 1) {
                    // Only the week report has tab charts. initsetArrowsContent has just reset both
                    // tabs to running time, so both charts reload with the running-time source types.
                    presenter.getRunningDeviceWeek();
                    //获取图表数据
                    presenter.boilerSourceType = 1;
                    presenter.coldSourceType = 4;
                    presenter.getRunningDeviceTab(presenter.boilerSourceType);
                    presenter.getRunningDeviceTab(presenter.coldSourceType);
                }
                if (reportType == 2) {
                    presenter.getRunningDeviceMonth();
                }
                break;
            case R.id.txt_item_row3:
                //舒适环境
                if (reportType == 0) {
                    presenter.getRunningComfortDay();
                }
                if (reportType == 1) {
                    presenter.getRunningComfortWeek();
                }
                if (reportType == 2) {
                    presenter.getRunningComfortMonth();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The ring color is chosen for the final value before the animation starts. ObjectAnimator
     * then drives the CircleView "progress" property from 0 up to the target over 1500 ms, slowing
     * toward the end. It finds the setter by that property name, so CircleView must keep a
     * matching setProgress(float).
     */
    protected void setCircleData(float progress) {
        setCircleColor(progress);
        ObjectAnimator progressAnim = ObjectAnimator.ofFloat(circle, "progress", 0, progress);
        progressAnim.setInterpolator(new DecelerateInterpolator());
        progressAnim.setDuration(1500);
        progressAnim.start();
    }

    @Override
    public void retract(int id) {
        // Called when a header collapses. Visibility is recomputed from the headers' flags, and
        // the tab-click flag that onViewClicked sets is cleared again.
        initsetArrowsContent();
        presenter.isClickButtom = false;
    }

    /**
     * Each argument is placed just before a percent sign, so callers pass a bare number string.
     * clearRateData, for example, passes "0.0".
     */
    public void setRate(String environmentRate, String energyRate, String deviceRunningRate) {
        setTextStyle(txtEnvironmentalComfortSuccessRate, StringUtil.getStringByResource(R.string.str_environmental_comfort_success_rate), environmentRate);
        setTextStyle(txtEnergyManagementSuccessRate, StringUtil.getStringByResource(R.string.str_energy_management_success_rate), energyRate);
        setTextStyle(txtEquipmentOperationalSuccessRate, StringUtil.getStringByResource(R.string.str_equipment_operational_success_rate), deviceRunningRate);
    }

    private void setTextStyle(TextView textView, String showString, String successRate) {
        // The HTML is the label, then two non-breaking spaces (&#160;), then the rate and " %"
        // inside a colored font tag. For a rate of "92.5" the colored part reads "  92.5 %".
        // Html.fromHtml turns this markup into styled text for the view.
        textView.setText(Html.fromHtml(showString + "<font color='#2E88F6'>&#160;&#160;" + successRate + " % </font>"));
    }

    @OnClick({R.id.txt_calender_date, R.id.txt_row2_running_time, R.id.txt_row2_supply_water_temperature, R.id.txt_row2_temperature_difference_coolingrange, R.id.txt_row1_running_time, R.id.txt_row1_supply_water_temperature, R.id.txt_row1_temperature_difference_coolingrange})
    public void onViewClicked(View view) {
        // Every tab click marks the presenter's isClickButtom; only the calendar click leaves it
        // alone. retract resets the flag to false.
        if (view.getId() != R.id.txt_calender_date) {
            presenter.isClickButtom = true;
        }
        switch (view.getId()) {
            case R.id.txt_calender_date:
                // A new picker is built on each click. The callback that matches the period writes
                // the chosen range into the presenter before calling the matching request. The day
                // callback sets only reportTSP, because the day request uses no end timestamp
                // here.
                CustomCalendar customDatePicker = new CustomCalendar();
                customDatePicker.init(getView(), getActivity(), reportType);
                customDatePicker.setOnClickSelectedData(new SelectedData() {
                    @Override
                    public void onSeletedDay(String str, long reportTSP) {
                        txtCalenderDate.setText(str);
                        presenter.reportTSP = reportTSP;
                        //刷新日报
                        presenter.requestDay();
                    }

                    @Override
                    public void onSeletedWeek(String str, String dateStr, long reportTSP, long reportEndTSP) {
                        txtCalenderDate.setText(str);
                        txtDateTime.setText(dateStr);
                        presenter.reportTSP = reportTSP;
                        presenter.reportEndTSP = reportEndTSP;
                        presenter.requestWeek();
                    }

                    @Override
                    public void onSeletedMonth(String str, String dateStr, long reportTSP, long reportEndTSP) {
                        txtCalenderDate.setText(str);
                        txtDateTime.setText(dateStr);
                        presenter.reportTSP = reportTSP;
                        presenter.reportEndTSP = reportEndTSP;
                        presenter.requestMonth();
                    }
                });
                break;
            // All six tab cases follow one pattern. Each highlights one tab in its row, shows the
            // bar chart for running time or the scatter chart otherwise, and updates the
            // reference-range text. Each scatter case resets that row's limit lines. Finally each
            // stores the row's source type (boiler 1 to 3, cold 4 to 6) and requests that tab's
            // data.
            case R.id.txt_row1_running_time:
                textButtonColor(txtRow1RunningTime, true);
                textButtonColor(txtRow1SupplyWaterTemperature, false);
                textButtonColor(txtRow1TemperatureDifferenceCoolingrange, false);
                toggleChart(0, false);
                // Running time has no reference range, so the label is hidden. CombinedChart keeps
                // any earlier limit lines, but toggleChart has just hidden it.
                setArrowsContent(false, txtReferenceRangesColonCustomBoiler);
                //查询当前tab的数据
                presenter.boilerSourceType = 1;
                presenter.getRunningDeviceTab(presenter.boilerSourceType);
                break;
            case R.id.txt_row1_supply_water_temperature:
                textButtonColor(txtRow1RunningTime, false);
                textButtonColor(txtRow1SupplyWaterTemperature, true);
                textButtonColor(txtRow1TemperatureDifferenceCoolingrange, false);
                toggleChart(0, true);
                // The range text becomes "30~55" and is formatted into the reference-range
                // resource string. The two limit lines at 30 and 55 draw the same bounds on the
                // chart.
                setArrowsContent(true, txtReferenceRangesColonCustomBoiler, 30 + "~" + 55);
                // addLimitLine keeps adding to the axis, so earlier lines are removed first.
                // Without this, switching between the two scatter tabs would stack lines from both
                // tabs on CombinedChart.
                removeAllLimitLines(CombinedChart);
                setLimitLine(CombinedChart, 30, StringUtil.getStringByResource(R.string.str_to_mark_off));
                setLimitLine(CombinedChart, 55, StringUtil.getStringByResource(R.string.str_standard_online));
                presenter.boilerSourceType = 2;
                presenter.getRunningDeviceTab(presenter.boilerSourceType);
                break;
            case R.id.txt_row1_temperature_difference_coolingrange:
                textButtonColor(txtRow1RunningTime, false);
                textButtonColor(txtRow1SupplyWaterTemperature, false);
                textButtonColor(txtRow1TemperatureDifferenceCoolingrange, true);
                toggleChart(0, true);
                // Only a lower bound applies to this tab, so a single line is drawn at 5 and the
                // text reads ">=5".
                setArrowsContent(true, txtReferenceRangesColonCustomBoiler, ">=" + 5);
                removeAllLimitLines(CombinedChart);
                setLimitLine(CombinedChart, 5, StringUtil.getStringByResource(R.string.str_standard_line));
                presenter.boilerSourceType = 3;
                presenter.getRunningDeviceTab(presenter.boilerSourceType);
                break;
            case R.id.txt_row2_running_time:
                textButtonColor(txtRow2RunningTime, true);
                textButtonColor(txtRow2SupplyWaterTemperature, false);
                textButtonColor(txtRow2TemperatureDifferenceCoolingrange, false);
                toggleChart(1, false);
                setArrowsContent(false, txtReferenceRangesColonCustomCold);
                presenter.coldSourceType = 4;
                presenter.getRunningDeviceTab(presenter.coldSourceType);
                break;
            case R.id.txt_row2_supply_water_temperature:
                textButtonColor(txtRow2RunningTime, false);
                textButtonColor(txtRow2SupplyWaterTemperature, true);
                textButtonColor(txtRow2TemperatureDifferenceCoolingrange, false);
                toggleChart(1, true);
                // Cold-row supply-water tab: the text reads "7~15", and CombinedChart1 gets
                // matching lower and upper lines at 7 and 15.
                setArrowsContent(true, txtReferenceRangesColonCustomCold, 7 + "~" + 15);
                removeAllLimitLines(CombinedChart1);
                setLimitLine(CombinedChart1, 7, StringUtil.getStringByResource(R.string.str_to_mark_off));
                setLimitLine(CombinedChart1, 15, StringUtil.getStringByResource(R.string.str_standard_online));
                presenter.coldSourceType = 5;
                presenter.getRunningDeviceTab(presenter.coldSourceType);
                break;
            case R.id.txt_row2_temperature_difference_coolingrange:
                textButtonColor(txtRow2RunningTime, false);
                textButtonColor(txtRow2SupplyWaterTemperature, false);
                textButtonColor(txtRow2TemperatureDifferenceCoolingrange, true);
                toggleChart(1, true);
                // Cold-row temperature-difference tab: a single lower bound of 4 on
                // CombinedChart1, with the text ">=4".
                setArrowsContent(true, txtReferenceRangesColonCustomCold, ">=" + 4);
                removeAllLimitLines(CombinedChart1);
                setLimitLine(CombinedChart1, 4, StringUtil.getStringByResource(R.string.str_standard_line));
                presenter.coldSourceType = 6;
                presenter.getRunningDeviceTab(presenter.coldSourceType);
                break;

            default:
                break;
        }
    }

    /**
     * Toggles visibility only. Unlike the three-argument overload, it accepts any view and changes
     * no text.
     */
    private void setArrowsContent(boolean isShow, View view) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setArrowsContent(boolean isShow, View view, String standard) {
        // The text is formatted even when the view is about to be hidden. When isShow is true the
        // view must be a TextView, or the cast throws ClassCastException.
        String str = String.format(StringUtil.getStringByResource(R.string.str_reference_ranges_colon_custom), standard);
        if (isShow) {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(str);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setCircleColor(float progress) {
        // Colors by band: above 90 green, above 70 up to 90 yellow, above 50 up to 70 the second
        // yellow, and 50 or less red. Each band excludes its lower bound, so exactly 70 gives the
        // second yellow and exactly 50 gives red. clearCircleData's 0 also lands in red.
        if (progress > 90)
            circle.setPaintColor(getResources().getColor(R.color.color_green6));
        else if (progress > 70 && progress <= 90)
            circle.setPaintColor(getResources().getColor(R.color.color_yellow));
        else if (progress > 50 && progress <= 70)
            circle.setPaintColor(getResources().getColor(R.color.color_yellow11));
        else
            circle.setPaintColor(getResources().getColor(R.color.color_red1));
    }

    /**
     * 切换 lin1 和 lin2 chart
     *
     * @param type 0 lin1  1 lin2 的 chart
     */
    private void toggleChart(int type, boolean isScat) {
        // Type 0 drives the boiler row; every other value drives the cold row. isScat true shows
        // the scatter chart and hides the bar chart, false does the reverse, so the chosen row
        // always ends with exactly one chart visible.
        if (type == 0) {
            chartBar.setVisibility(isScat ? View.GONE : View.VISIBLE);
            CombinedChart.setVisibility(isScat ? View.VISIBLE : View.GONE);
        } else {
            chartBar1.setVisibility(isScat ? View.GONE : View.VISIBLE);
            CombinedChart1.setVisibility(isScat ? View.VISIBLE : View.GONE);
        }
    }

    private void textButtonColor(TextView textView, boolean isScat) {
        // true gives the selected look, a filled background with white text. false gives the
        // unchecked shape with gray text. Callers set all three tabs of a row so only one looks
        // selected.
        textView.setBackgroundResource(isScat ? R.drawable.shape_solid_blue9_corsor20 : R.drawable.shape_type_checkno);
        textView.setTextColor(getResources().getColor(isScat ? R.color.white : R.color.color_gray6));
    }

    /**
     * 日历
     *
     * @param recyclerView
     * @param forwardPopWindow
     */
    public void showDateOfYear(RecyclerView recyclerView, ForwardPopWindow forwardPopWindow) {
        // Builds a three-column month grid from the presenter's date list. A tap converts the
        // 0-based position into a month in presenter.selectedDate. It sets the two labels and both
        // timestamps, requests the month report and closes the popup.
        int spanCount = 3;
        presenter.setDateList();
        DateAdapter dateAdapter = new DateAdapter(context, R.layout.item_date);
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(dateAdapter);
        dateAdapter.setDataList(presenter.getDateList());
        dateAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener() {
            @Override
            public void onItem(Object object, int position) {
                // 2017 、2016
                LogTag.d("onItem:" + presenter.selectedDate);
                // Integer.parseInt throws NumberFormatException if selectedDate is not a plain
                // number. Years later than the current one are ignored, and the popup then stays
                // open.
                if (Integer.parseInt(presenter.selectedDate) <= Integer.valueOf(BasisTimesUtils.getCurrentYear())) {
                    // 2017-01-01
                    String time = presenter.selectedDate + "-" + setMonthNum(position + 1) + "-01";
                    String endTime = BasisTimesUtils.getLastDayOfMonthOfYMD(Integer.valueOf(presenter.selectedDate), position + 1);
                    txtCalenderDate.setText(presenter.selectedDate + "-" + setMonthNum(position + 1));
                    txtDateTime.setText(StringUtil.buildArrZongJi(time, endTime));
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(time);
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(endTime);
                    presenter.requestMonth();
                    forwardPopWindow.dissmiss();
                }
            }
        });
    }

    /**
     * Pads single-digit values with a leading zero. For example, 3 becomes "03" and 12 stays "12".
     */
    private String setMonthNum(int i) {
        if (i < 10)
            return "0" + i;
        return "" + i;
    }

    /**
     * Holds the X axis of the last chart passed to showBarChart. getData passes chartBar and then
     * chartBar1, so afterwards this is chartBar1's axis. setBarChartData rebinds labels on the
     * axis of the bar chart it receives.
     */
    private XAxis BarChartXAxis;

    public void showBarChart(BarChart mBarChart) {
        // Holds the layout and styling shared by both bar charts; setBarChartData supplies the
        // data later. Touch is turned off further down, so the chart cannot be dragged, zoomed or
        // highlighted.
        mBarChart.setNoDataText(getString(R.string.str_no_data));
        mBarChart.getDescription().setEnabled(false);
        //设置触控
        mBarChart.setPinchZoom(false);
        //设置柱阴影效果
        mBarChart.setDrawBarShadow(false);
        //设置背景网格
        mBarChart.setDrawGridBackground(false);

        BarChartXAxis = mBarChart.getXAxis();
        //不显示网格线
        BarChartXAxis.setDrawGridLines(false);
        //设置X轴精度
        BarChartXAxis.setGranularity(1f);
        //防止第一个和最后一个数据被X轴剪切
        BarChartXAxis.setAvoidFirstLastClipping(true);
        //设置X轴位置  默认在上方
        BarChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置居中
        BarChartXAxis.setCenterAxisLabels(true);
        //设置X轴显示文字内容格式
        BarChartXAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String tmp = "";
                try {
                    // This first formatter reads the shared XValues field. Until setBarChartData
                    // installs a per-chart formatter, both bar charts read whichever list was
                    // built last. An empty list prints the raw axis value. A null list, an index
                    // past the end or a non-String element throws inside the try, and the label
                    // stays "".
                    tmp = XValues.size() == 0 ? String.valueOf(value) : (String) XValues.get((int) value);
                } catch (Exception e) {
                }
                return tmp;
            }
        });

        //Y轴
        YAxis leftAxis = mBarChart.getAxisLeft();
        //设置Y轴标签格式
        leftAxis.setValueFormatter(new DefaultAxisValueFormatter(3));
        //设置Y轴背景网格
        leftAxis.setDrawGridLines(false);
        //设置顶部留白
        leftAxis.setSpaceTop(35f);
        // Bars grow from zero. setSpaceTop(35f) adds headroom equal to 35 percent of the axis
        // range above the top value.
        leftAxis.setAxisMinimum(0f);
        // Only the left axis shows values. The right one is hidden so the scale is not drawn
        // twice.
        mBarChart.getAxisRight().setEnabled(false);

        /**
         *不显示图例
         */
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setTouchEnabled(false);
    }

    /**
     * Labels of the bar chart filled most recently. setBarChartData replaces this with a new list
     * on each non-empty call. The formatter it installs keeps its own reference to that list, so
     * later calls do not change another chart's labels.
     */
    private ArrayList<Object> XValues;

    public void showScatterChart(ScatterChart lineChart) {
        // Sets up a scatter chart much as showBarChart sets up a bar chart: white background, both
        // Y axes starting at zero, and only the left one drawn. Touch and legend are off.
        lineChart.setNoDataText(StringUtil.getStringByResource(R.string.str_no_data));
        lineChart.getDescription().setEnabled(false);
        //背景颜色
        lineChart.setBackgroundColor(Color.WHITE);
        //不显示网格
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        // This field is reassigned on every call. After getData it holds CombinedChart1's X axis,
        // and setScatterChartData rebinds labels on the axis of the scatter chart it receives.
        xAxis = lineChart.getXAxis();
        //不显示 x轴网格
        xAxis.setDrawGridLines(false);
        //设置 x 轴文字 显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The X axis starts at 0, so label index 0 sits at the left edge and points placed at i +
        // 0.33 fall inside the range. Granularity 0 sets no minimum spacing between labels.
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(0f);

        //设置 X 轴 标签 显示文字
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String tmp = "";
                try {
                    // Same lookup as the bar-chart formatter, over XValues1. Missing or short
                    // lists leave the label as "".
                    tmp = XValues1.size() == 0 ? String.valueOf(value) : (String) XValues1.get((int) value);
                } catch (Exception e) {
                }
                return tmp;
            }
        });
        //不显示注语
        lineChart.getLegend().setEnabled(false);
        // Only the left axis is drawn. setLimitLine and removeAllLimitLines both work on that left
        // axis.
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(true);
    }

    /**
     * 移除所有的线
     */
    private void removeAllLimitLines(ScatterChart lineChart) {
        // Only the left axis is cleared, since setLimitLine adds lines nowhere else. The emptiness
        // check skips the call when nothing was added.
        YAxis leftAxis = lineChart.getAxisLeft();
        if (!leftAxis.getLimitLines().isEmpty())
            leftAxis.removeAllLimitLines();
    }

    /**
     * Each call adds a dashed line (10 on, 10 off, width 3) at limit, labeled with str at its top
     * right and drawn behind the points. Lines pile up, so callers clear the axis first when they
     * switch tabs.
     */
    private void setLimitLine(ScatterChart lineChart, float limit, String str) {
        YAxis leftAxis = lineChart.getAxisLeft();
        LimitLine limitLine = new LimitLine(limit, str);
        limitLine.setLineWidth(3f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(10f);
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.addLimitLine(limitLine);
    }

    /**
     * Fills a bar chart from the tab data. An empty list clears the chart and returns early,
     * leaving XValues as it was. Bars sit at x = 0..n-1 in list order, matching labels stored at
     * indices 0..n-1. For example, three beans give bars at x = 0, 1, 2 and labels at indices 0,
     * 1, 2.
     */
    public void setBarChartData(BarChart mBarChart, List<OperationalAnaluysisTabReportBean.DataBean> dataBeanList) {
        if (dataBeanList.isEmpty()) {
            mBarChart.clear();
            mBarChart.invalidate();
            return;
        }
        ArrayList<BarEntry> mBarDatas = new ArrayList<>();
        // A new list is built on each call because the formatter installed below captures it. The
        // other bar chart's formatter therefore keeps its own older list.
        XValues = new ArrayList<>();
        XValues.clear();
        int i = 0;
        for (OperationalAnaluysisTabReportBean.DataBean barBean : dataBeanList) {
            String date = BasisTimesUtils.getNumTimeOfYMD(barBean.getToday());
            i++;
            XValues.add(date);
            // i is incremented before the entry is built, so i - 1 yields x = 0 for the first
            // bean. getValStr must parse as a float. Otherwise Float.valueOf throws
            // NumberFormatException; XValues has already been replaced by then, but the chart's
            // data has not been touched.
            mBarDatas.add(new BarEntry(i - 1, Float.valueOf(barBean.getValStr())));
        }

        setValueFormatter(mBarChart.getXAxis(), XValues);

        // When the chart already has data, its first data set is reused, so the color and value
        // formatter set at creation stay. Notifying both the data and the chart recalculates
        // ranges for the new values. On a first fill a green set is created with value labels
        // hidden.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(mBarDatas);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(mBarDatas, "");
            barDataSet.setColor(getResources().getColor(R.color.color_green6));

            BarData barData = new BarData(barDataSet);
            barData.setValueFormatter(new MyValueFormatter());
            barData.setDrawValues(false);
            mBarChart.setData(barData);
        }


        // Both branches end here so the chart redraws with the new values.
        mBarChart.invalidate();
    }

    /**
     * Labels of the scatter chart filled most recently. It follows the same replace-per-call rule
     * as XValues.
     */
    private ArrayList<Object> XValues1;
    private XAxis xAxis;

    public void setScatterChartData(ScatterChart lineChart, List<OperationalAnaluysisTabReportBean.DataBean> dataBeanList) {
        // Unlike setBarChartData, this always builds new ScatterData and replaces the chart's
        // data, so styling is applied on every fill. An empty list clears the chart and returns
        // early, leaving XValues1 unchanged.
        if (dataBeanList.isEmpty()) {
            lineChart.clear();
            lineChart.invalidate();
            return;
        }
        XValues1 = new ArrayList<>();
        XValues1.clear();
        ArrayList<Entry> lineEntries = new ArrayList<>();
        float val;
        for (int i = 0; i < dataBeanList.size(); i++) {
            String date = BasisTimesUtils.getNumTimeOfYMD(dataBeanList.get(i).getToday());
            XValues1.add(date);
            val = (float) (dataBeanList.get(i).getVal());
            // Points sit at i + 0.33, to the right of each label position. The formatter truncates
            // with (int), so any axis value from 0 up to but not including 1 shows label 0. Three
            // beans give points at 0.33, 1.33 and 2.33 under labels 0, 1 and 2.
            lineEntries.add(new Entry(i + 0.33f, (float) val));
        }

        // A formatter bound to this call's list replaces the one from showScatterChart, so each
        // scatter chart keeps its own labels.
        setValueFormatter(lineChart.getXAxis(), XValues1);

        // Each point is drawn as a circle with a hole colored color_blue1, hole radius 6.
        ScatterDataSet set1 = new ScatterDataSet(lineEntries, "");
        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setScatterShapeHoleColor(getResources().getColor(R.color.color_blue1));
        set1.setScatterShapeHoleRadius(6f);

        // create a dataset and give it a type
        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        // create a data object with the datasets
        ScatterData scatterData = new ScatterData(dataSets);
        scatterData.setDrawValues(false);
        // set data
        lineChart.setData(scatterData);
        lineChart.invalidate();
    }

    /**
     * The xAxis parameter shadows the field of the same name, so only the axis passed in is
     * changed. For labels [A, B], an axis value of 1.0 shows "B". A value of 2.0 is past the end;
     * the exception is caught and the label is "". An empty list shows the raw value as text.
     */
    private void setValueFormatter(XAxis xAxis, ArrayList<Object> xValues) {//设置X轴显示文字内容格式
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String tmp = "";
                try {
                    tmp = xValues.size() == 0 ? String.valueOf(value) : (String) xValues.get((int) value);
                } catch (Exception e) {
                }
                return tmp;
            }
        });
    }

    /**
     * 清空圆环数据
     */
    protected void clearCircleData() {
        // Animates from 0 to 0. Because progress 0 falls in the lowest band of setCircleColor, the
        // ring is also recolored red.
        setCircleData(0);
    }

    /**
     * Each of the three rate lines then shows "0.0 %".
     */
    protected void clearRateData() {
        setRate("0.0", "0.0", "0.0");
    }

    public void clearMonthEquipmentOperationAnalysis() {
        // Only the boiler comparison cells are emptied. The cold cells keep their text, and the
        // icons set by setTextIcon stay on both rows.
        layoutBoilerTableRow1Item1.setText("");
        layoutBoilerTableRow1Item2.setText("");
        layoutBoilerTableRow1Item3.setText("");
    }

    public void clearFormData() {
        // 能源管理
        txtEnergyItem2.setText("");
        txtEnergyItem3.setText("");
        txtEnergyItem4.setText("");
        txtEnergyItem5.setText("");

        // 用水费用节省
        txtWaterEnergyItem2.setText("");
        txtWaterEnergyItem3.setText("");
        txtWaterEnergyItem4.setText("");
        txtWaterEnergyItem5.setText("");
    }

    public void showRowDataForm(OperationalAnaluysisReportBean.thisData thisData, OperationalAnaluysisReportBean.thisData savingData) {
        // 能源管理
        switch (reportType) {
            case 0:
                // 日
                setTxtItemText(thisData);
                break;
            case 1:
                // 周
                setTxtItemText(thisData);
                break;

            case 2:
                // 月
                setTxtItemText(thisData);

                // 用水费用节省
                txtWaterEnergyItem2.setText(StringUtil.buildStringNoNullOfPCT(savingData.getTotalRateStr()));
                // The month-only saving row follows the same rule as setTxtItemText: text first,
                // then icons, with a true flag giving the minus icon.
                txtWaterEnergyItem3.setText(StringUtil.buildStringNoNullOfPCT(savingData.getEnvironmentRateStr()));
                txtWaterEnergyItem4.setText(StringUtil.buildStringNoNullOfPCT(savingData.getEnergyRateStr()));
                txtWaterEnergyItem5.setText(StringUtil.buildStringNoNullOfPCT(savingData.getDeviceRunningRateStr()));

                setTextIcon(txtWaterEnergyItem2, savingData.isTotalRateFlag());
                setTextIcon(txtWaterEnergyItem3, savingData.isEnvironmentRateFlag());
                setTextIcon(txtWaterEnergyItem4, savingData.isEnergyRateFlag());
                setTextIcon(txtWaterEnergyItem5, savingData.isDeviceRunningRateFlag());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + reportType);
        }
    }

    private void setTxtItemText(OperationalAnaluysisReportBean.thisData item) {
        // 能源管理
        txtEnergyItem2.setText(StringUtil.buildStringNoNullOfPCT(item.getTotalRateStr()));
        txtEnergyItem3.setText(StringUtil.buildStringNoNullOfPCT(item.getEnvironmentRateStr()));
        txtEnergyItem4.setText(StringUtil.buildStringNoNullOfPCT(item.getEnergyRateStr()));
        txtEnergyItem5.setText(StringUtil.buildStringNoNullOfPCT(item.getDeviceRunningRateStr()));

        // A true flag gives the minus icon and false the plus icon, so the icon tracks the bean's
        // flag, not the sign of the text.
        setTextIcon(txtEnergyItem2, item.isTotalRateFlag());
        setTextIcon(txtEnergyItem3, item.isEnvironmentRateFlag());
        setTextIcon(txtEnergyItem4, item.isEnergyRateFlag());
        setTextIcon(txtEnergyItem5, item.isDeviceRunningRateFlag());
    }

    protected void clearEquipmentOperationAnalysis() {
        // Empties the value text of all twelve day and week cells. The standard indicators set
        // through isStandards by setEquipmentOperationAnalysisText are not reset.
        txtTotalRunningTime.setVerticalTextName("");
        txtMeanWaterSupplyTemperature.setVerticalTextName("");
        txtMeanTemperatureDifferenceCoolingRange.setVerticalTextName("");

        txtTotalRunningTimeCold.setVerticalTextName("");
        txtMeanWaterSupplyTemperatureCold.setVerticalTextName("");
        txtMeanTemperatureDifferenceCoolingRangeCold.setVerticalTextName("");

        txtTotalRunningTimeWeek.setVerticalTextName("");
        txtMeanWaterSupplyTemperatureWeek.setVerticalTextName("");
        txtMeanTemperatureDifferenceCoolingRangeWeek.setVerticalTextName("");

        txtTotalRunningTimeColdWeek.setVerticalTextName("");
        txtMeanWaterSupplyTemperatureColdWeek.setVerticalTextName("");
        txtMeanTemperatureDifferenceCoolingRangeColdWeek.setVerticalTextName("");


    }

    protected void setWeekEquipmentOperationAnalysisText(OperationalAnaluysisReportBean.DataBean dataBean) {
        // Fills the week cells for boiler and cold. Unlike the day version, it sets no standard
        // indicators.
        OperationalAnaluysisReportBean.thisData boiler = dataBean.getBoiler();
        txtTotalRunningTimeWeek.setVerticalTextName(StringUtil.buildStringNoNull(boiler.getTotalRunTimeStr()));
        txtMeanWaterSupplyTemperatureWeek.setVerticalTextName(StringUtil.buildStringNoNull(boiler.getAvgSWTStr()));
        txtMeanTemperatureDifferenceCoolingRangeWeek.setVerticalTextName(StringUtil.buildStringNoNull(boiler.getAvgRWTStr()));

        OperationalAnaluysisReportBean.thisData cold = dataBean.getCold();
        txtTotalRunningTimeColdWeek.setVerticalTextName(StringUtil.buildStringNoNull(cold.getTotalRunTimeStr()));
        txtMeanWaterSupplyTemperatureColdWeek.setVerticalTextName(StringUtil.buildStringNoNull(cold.getAvgSWTStr()));
        txtMeanTemperatureDifferenceCoolingRangeColdWeek.setVerticalTextName(StringUtil.buildStringNoNull(cold.getAvgRWTStr()));
    }

    protected void setEquipmentOperationAnalysisText(OperationalAnaluysisReportBean.DataBean dataBean) {
        //设备运行分析锅炉
        OperationalAnaluysisReportBean.thisData boiler = dataBean.getBoiler();

        txtTotalRunningTime.setVerticalTextName(StringUtil.buildStringNoNull(boiler.getTotalRunTimeStr()));
        txtMeanWaterSupplyTemperature.setVerticalTextName(StringUtil.buildStringNoNull(boiler.getAvgSWTStr()));
        txtMeanTemperatureDifferenceCoolingRange.setVerticalTextName(StringUtil.buildStringNoNull(boiler.getAvgRWTStr()));

        txtTotalRunningTime.isStandards(boiler.isTotalRunTimeIsOk());
        txtMeanWaterSupplyTemperature.isStandards(boiler.isAvgSWTIsOk());

        txtMeanTemperatureDifferenceCoolingRange.isStandards(boiler.isAvgRWTIsOk());

        OperationalAnaluysisReportBean.thisData cold = dataBean.getCold();
        txtTotalRunningTimeCold.setVerticalTextName(StringUtil.buildStringNoNull(cold.getTotalRunTimeStr()));
        txtMeanWaterSupplyTemperatureCold.setVerticalTextName(StringUtil.buildStringNoNull(cold.getAvgSWTStr()));
        txtMeanTemperatureDifferenceCoolingRangeCold.setVerticalTextName(StringUtil.buildStringNoNull(cold.getAvgRWTStr()));

        txtTotalRunningTimeCold.isStandards(cold.isTotalRunTimeIsOk());
        txtMeanWaterSupplyTemperatureCold.isStandards(cold.isAvgSWTIsOk());
        txtMeanTemperatureDifferenceCoolingRangeCold.isStandards(cold.isAvgRWTIsOk());
    }

    protected void setMonthEquipmentOperationAnalysisText(OperationalAnaluysisReportBean.DataBean dataBean) {
        // 锅炉 运行时长 比较上月 比较上年同期
        OperationalAnaluysisReportBean.thisData boilerCmp = dataBean.getBoilerCmp();

        layoutBoilerTableRow1Item1.setText(boilerCmp.getTotalRunTimeStr());
        layoutBoilerTableRow1Item2.setText(boilerCmp.getCmpLastStr());
        layoutBoilerTableRow1Item3.setText(boilerCmp.getCmpLastYearStr());

        setTextIcon(layoutBoilerTableRow1Item2, boilerCmp.isCmpLastFlag());
        setTextIcon(layoutBoilerTableRow1Item3, boilerCmp.isCmpLastYearFlag());

        // 冷机 运行时长 比较上月 比较上年同期
        OperationalAnaluysisReportBean.thisData coldCmp = dataBean.getColdCmp();

        layoutColdTableRow1Item1.setText(coldCmp.getTotalRunTimeStr());
        layoutColdTableRow1Item2.setText(coldCmp.getCmpLastStr());
        layoutColdTableRow1Item3.setText(coldCmp.getCmpLastYearStr());

        setTextIcon(layoutColdTableRow1Item2, coldCmp.isCmpLastFlag());
        setTextIcon(layoutColdTableRow1Item3, coldCmp.isCmpLastYearFlag());
    }

    protected void clearRunningComfortText() {
        // Empties the four space counts and both summary views. Standard indicators on those views
        // are left as they were.
        txtSupercooledSpace.setText("");
        txtSuperheatedSpace.setText("");
        txtHotandcoldSpaces.setText("");
        txtComfortableSpace.setText("");

        txtComfortTotalRunningTime.setVerticalTextName("");
        txtComfortMeanWaterSupplyTemperature.setVerticalTextName("");
    }

    protected void setRunningComfortText(OperationalAnaluysisReportBean.DataBean dataBean, int type) {
        // 舒适度
        txtSupercooledSpace.setText("" + dataBean.getColdTotal());
        // Concatenating with "" turns each count into text whatever its numeric type.
        txtSuperheatedSpace.setText("" + dataBean.getHotTotal());
        txtHotandcoldSpaces.setText("" + dataBean.getColdAndHotTotal());
        txtComfortableSpace.setText("" + dataBean.getComfortTotal());

        // With type 1 the two summary views take the rate and average-temperature strings, and
        // only the first gets a standard flag. The return skips the count path. Any other type
        // fills them with the ok and not-ok totals and leaves the flags as they were.
        if (type == 1) {
            txtComfortTotalRunningTime.setVerticalTextName(StringUtil.buildStringNoNull(dataBean.getAvgTemperatureOkRateStr()));
            txtComfortMeanWaterSupplyTemperature.setVerticalTextName(StringUtil.buildStringNoNull(dataBean.getAvgTemperatureStr()));

            txtComfortTotalRunningTime.isStandards(dataBean.isAvgTemperatureIsOk());
            return;
        }

        txtComfortTotalRunningTime.setVerticalTextName("" + dataBean.getOkTotal());
        txtComfortMeanWaterSupplyTemperature.setVerticalTextName("" + dataBean.getNotOkTotal());
    }

    /**
     * 内容显示
     */
    private void initsetArrowsContent() {
        // Each case first applies the headers' isUnwind flags to the section bodies, then shows
        // the parts specific to that period. A reportType outside 0 to 2 changes nothing. unwind
        // and retract both call this, so every expand or collapse reapplies the whole period
        // layout.
        switch (reportType) {
            case 0:
                //日
                setArrowsContent(txtItemRow1.isUnwind, layoutItemRow1One);
                setArrowsContent(txtItemRow1.isUnwind, layoutItemRow1Two);
                setArrowsContent(txtItemRow2.isUnwind, layoutLinearItemRow2One);
                setArrowsContent(txtItemRow3.isUnwind, layoutLinearItemRow3One);

                // Day reports hide the first table row and the row-3 frame, and show the day-only
                // blocks in the equipment section.
                tableRow1.setVisibility(View.GONE);
                layoutFrameItemRow3One.setVisibility(View.GONE);

                layoutLinearRow2Item1.setVisibility(View.VISIBLE);
                layoutLinearRow2Item3.setVisibility(View.VISIBLE);

                // The two comfort views get their day descriptions and units: Celsius on the
                // first, percent on the second, and an image only on the first.
                txtComfortTotalRunningTime.isShowVerticalImage(true);
                txtComfortTotalRunningTime.setVerticalTextDesc(StringUtil.getStringByResource(R.string.str_average_indoor_temperature));
                txtComfortMeanWaterSupplyTemperature.setVerticalTextDesc(StringUtil.getStringByResource(R.string.str_temperature_compliance_rate));
                txtComfortTotalRunningTime.setEnabledCelsiusUnit(true);
                txtComfortMeanWaterSupplyTemperature.setEnabledPercentUnit(true);

                txtEnergyItem1.setText(StringUtil.getStringByResource(R.string.str_better_than_yesterday));
                break;
            case 1:
                //周
                setArrowsContent(txtItemRow1.isUnwind, layoutItemRow1One);
                setArrowsContent(txtItemRow1.isUnwind, layoutItemRow1Two);
                setArrowsContent(txtItemRow2.isUnwind, layoutLinearItemRow2One);
                setArrowsContent(txtItemRow3.isUnwind, layoutLinearItemRow3One);

                tableRow1.setVisibility(View.GONE);

                layoutLinearRow2Item2.setVisibility(View.VISIBLE);
                layoutLinearRow2Item4.setVisibility(View.VISIBLE);
                layoutLinearRow2Item5.setVisibility(View.VISIBLE);
                layoutLinearRow2Item6.setVisibility(View.VISIBLE);

                // Week reports reset both tab rows to running time with bar charts whenever this
                // runs. Any expand or collapse therefore returns the tabs to that state; unwind
                // then reloads source types 1 and 4.
                chartBar.setVisibility(View.VISIBLE);
                chartBar1.setVisibility(View.VISIBLE);
                CombinedChart.setVisibility(View.GONE);
                CombinedChart1.setVisibility(View.GONE);

                textButtonColor(txtRow1RunningTime, true);
                textButtonColor(txtRow1SupplyWaterTemperature, false);
                textButtonColor(txtRow1TemperatureDifferenceCoolingrange, false);
                textButtonColor(txtRow2RunningTime, true);
                textButtonColor(txtRow2SupplyWaterTemperature, false);
                textButtonColor(txtRow2TemperatureDifferenceCoolingrange, false);

                txtEnergyItem1.setText(StringUtil.getStringByResource(R.string.str_than_last_week));

                txtItemRow1.setTxtItemName(StringUtil.getStringByResource(R.string.str_key_indicators_analysis_week));
                txtItemRow2.setTxtItemName(StringUtil.getStringByResource(R.string.str_equipment_operation_analysis_week));
                txtItemRow3.setTxtItemName(StringUtil.getStringByResource(R.string.str_comfort_analysis_week));
                break;
            case 2:
                //月
                setArrowsContent(txtItemRow1.isUnwind, layoutItemRow1One);
                setArrowsContent(txtItemRow1.isUnwind, layoutItemRow1Two);
                setArrowsContent(txtItemRow2.isUnwind, layoutLinearItemRow2One);
                setArrowsContent(txtItemRow3.isUnwind, layoutLinearItemRow3One);

                // Month reports show the comparison tables and their blocks, and rename the three
                // section headers for the month.
                layoutLinearRow2Item2.setVisibility(View.VISIBLE);
                layoutLinearRow2Item4.setVisibility(View.VISIBLE);

                layoutTableRow2Item2.setVisibility(View.VISIBLE);
                layoutTableRow2Item1.setVisibility(View.VISIBLE);

                txtEnergyItem1.setText(StringUtil.getStringByResource(R.string.str_than_last_month));

                txtItemRow1.setTxtItemName(StringUtil.getStringByResource(R.string.str_key_indicators_analysis_month));
                txtItemRow2.setTxtItemName(StringUtil.getStringByResource(R.string.str_equipment_operation_analysis_month));
                txtItemRow3.setTxtItemName(StringUtil.getStringByResource(R.string.str_comfort_analysis_month));
                break;
        }
    }

    public void initData() {
        switch (reportType) {
            // Day reports default to yesterday. Only reportTSP is set, with no end timestamp.
            case 0:
                //日
                presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getYesterday());
                txtCalenderDate.setText(BasisTimesUtils.getYesterday());
                break;
            case 1:
                //周
                presenter.mostFailureInterPeriod = 0;
                String datetime, stringDate;
                // On a Saturday the default is last week's range. On other days it runs from the
                // current week's first day to an end date computed from today.
                if (BasisTimesUtils.getCurrentDayIsSa()) {
                    //当前日期是周六
                    datetime = StringUtil.buildArrZongJi(BasisTimesUtils.getLastWeekFirstDay(), BasisTimesUtils.getLastWeekEndDay());
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastWeekFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastWeekEndDay());
                } else {
                    Long stringToLong = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentDay());
                    datetime = BasisTimesUtils.getStringTimeArrZongJi(stringToLong);
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getWeekFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getStringTimeArrZongJiEndDate(stringToLong));
                }
                // The week-number label is computed from getWeekFirstDay in both branches. The
                // year prefix in front of it comes from reportTSP.
                String week = BasisTimesUtils.getWeekOfYear(BasisTimesUtils.getWeekFirstDay());
                stringDate = String.format(context.getString(R.string.str_chooce_week), week);
                txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfY(presenter.reportTSP) + "  " + stringDate);
                txtDateTime.setText(datetime);
                break;
            case 2:
                //月
                presenter.mostFailureInterPeriod = 1;
                // datetime, declared in the week case, is in scope here because all cases of a
                // switch share one block. Both branches assign it before use. On the first day of
                // a month the default is the previous month; otherwise it is the current month.
                if (BasisTimesUtils.getCurrentDay().equals(BasisTimesUtils.getCurrentMonthFirstDay())) {
                    datetime = StringUtil.buildArrZongJi(BasisTimesUtils.getLastMonthFirstDay(), BasisTimesUtils.getLastMonthEndDay());
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastMonthFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastMonthEndDay());
                } else {
                    datetime = StringUtil.buildArrZongJi(BasisTimesUtils.getCurrentMonthFirstDay(), BasisTimesUtils.getCurrentMonthEndDay());
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentMonthFirstDay());
                    presenter.reportEndTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentMonthEndDay());
                }
                txtDateTime.setText(datetime);
                txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfYM(presenter.reportTSP));
                break;
        }
    }

    /**
     * 设置TextView左侧的图标
     *
     * @param textView
     * @param isMinus
     */
    private void setTextIcon(TextView textView, boolean isMinus) {
        Drawable drawable;
        // true selects the minus icon and false the plus icon.
        if (isMinus)
            drawable = context.getResources().getDrawable(R.mipmap.icon_minus);
        else
            drawable = context.getResources().getDrawable(R.mipmap.icon_plus);
        LogTag.d(drawable.getMinimumWidth() + "   " + drawable.getMinimumHeight());
        // setCompoundDrawables draws a drawable only at the bounds already set on it. The bounds
        // are therefore set to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        // Initializing the chart library's Utils gives convertDpToPixel the display metrics it
        // needs for the padding below.
        Utils.init(getContext());
        // Padding becomes 2 dp on the left and 7 dp on the right, and top and bottom padding are
        // set to 0.
        textView.setPadding((int) Utils.convertDpToPixel(2f), 0, (int) Utils.convertDpToPixel(7f), 0);
    }
}
