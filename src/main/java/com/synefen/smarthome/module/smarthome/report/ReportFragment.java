/*
 * A fragment showing a fault report for one period type held in reportType (0 day, 1 week, 2
 * month), built from two pie charts, a horizontal bar chart, several collapsible tables and a
 * paged fault-detail list. getData first resolves reportType, then configures the charts, seeds
 * the presenter's report timestamp and the date labels in initData, and finally hides or shows
 * sections in showTypeOfView. Clicks toggle sections, write presenter fields such as
 * mostFailureIntertype, mostFailureComptype, orderBy, pageNum and reportTSP, and then ask the
 * presenter to load. The public setters and show methods fill the charts and tables from the
 * response beans. An EventBus subscription lets a ReportBean event reset the presenter's period
 * fields.
 */
package com.synefen.smarthome.module.smarthome.report;

import android.graphics.Color;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.FailureBean;
import com.synefen.smarthome.bean.model.FaultDetailbean;
import com.synefen.smarthome.bean.model.ReportBean;
import com.synefen.smarthome.bean.responcebean.FailureAnalysisBean;
import com.synefen.smarthome.bean.responcebean.FailureComparisonBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.synefen.smarthome.utils.widget.WorkerReloadView;
import com.synefen.smarthome.utils.widget.XAxisValueFormatter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * presenter and context are inherited from BaseFragment. Every branching method here switches on
 * reportType, so it must be resolved before any of them run.
 */
public class ReportFragment extends BaseFragment<ReportPresenter> {
    @BindView(R.id.tv_device_type)
    TextView txtDeviceType;
    @BindView(R.id.tv_device_class)
    TextView txtDeviceClass;
    @BindView(R.id.txt_tab_title)
    TextView txtTabTitle;
    @BindView(R.id.tv_faulty_equipment_TOP3)
    TextView txtFaultyEquipmentTOP3;
    @BindView(R.id.tv_faulty_equipment_system)
    TextView txtFaultyEquipmentSystem;
    @BindView(R.id.piechart)
    PieChart pieChart;
    @BindView(R.id.layout_relat_analysis)
    RelativeLayout layoutRelatAnalysis;
    @BindView(R.id.piechart1)
    PieChart pieChart1;
    @BindView(R.id.barChart)
    HorizontalBarChart barChart;
    @BindView(R.id.item_most_failures_read)
    TextView itemMostFailuresRead;
    @BindView(R.id.layout_tablerow2)
    TableRow layoutTablerow2;
    @BindView(R.id.layout_tablerow3)
    TableRow layoutTablerow3;
    @BindView(R.id.tab_row1_text1)
    TextView tabRow1Text1;
    @BindView(R.id.tab_row1_text2)
    TextView tabRow1Text2;
    @BindView(R.id.tab_row1_text3)
    TextView tabRow1Text3;
    @BindView(R.id.tab_row2_text1)
    TextView tabRow2Text1;
    @BindView(R.id.tab_row2_text2)
    TextView tabRow2Text2;
    @BindView(R.id.tab_row2_text3)
    TextView tabRow2Text3;
    @BindView(R.id.tab_row3_text1)
    TextView tabRow3Text1;
    @BindView(R.id.tab_row3_text2)
    TextView tabRow3Text2;
    @BindView(R.id.tab_row3_text3)
    TextView tabRow3Text3;
    @BindView(R.id.tv_trigger_problem_TOP3)
    TextView txtTriggerProblemTOP3;
    @BindView(R.id.layout_most_failures_read)
    LinearLayout layoutMostFailuresRead;
    @BindView(R.id.txt_calender_date)
    TextView txtCalenderDate;
    @BindView(R.id.txt_date_time)
    TextView txtDateTime;
    @BindView(R.id.item_breakdown_analysis)
    TextView txtItemBreakdownAnalysis;
    @BindView(R.id.item_breakdown_details)
    TextView itemBreakdownDetails;
    @BindView(R.id.image_right_arrows_1)
    ImageView imageRightArrows1;
    @BindView(R.id.txt_most_fault_comparison_week)
    TextView txtMostFaultComparisonWeek;
    @BindView(R.id.image_right_arrows_4)
    ImageView imageRightArrows4;
    /**
     * Stays -1 when neither the int constructor nor the arguments supply a value. The switches
     * handle only 0, 1 and 2, and showFirstRowDataForm throws for any other value.
     */
    public int reportType = -1;
    @BindView(R.id.image_right_arrows_3)
    ImageView imageRightArrows3;
    @BindView(R.id.layout_table)
    TableLayout layoutTable;
    @BindView(R.id.tab_row_title1)
    TextView txtTabTitle1;
    @BindView(R.id.tab_row_title2)
    TextView txtTabTitle2;
    @BindView(R.id.reload_all_question)
    WorkerReloadView reloadAllQuestion;
    @BindView(R.id.layout_relat_details)
    RelativeLayout layoutRelatDetails;
    @BindView(R.id.linear_shai)
    LinearLayout linearShai;
    @BindView(R.id.frame_right_arrows_two)
    FrameLayout frameRightArrows2;
    @BindView(R.id.image_right_arrows_2)
    ImageView imageRightArrows2;
    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.txt_fault_detail_total)
    TextView txtFaultDetailTotal;
    @BindView(R.id.recy_fault_detail_list)
    RecyclerView recyFaultDetailList;
    @BindView(R.id.txt_no_data)
    TextView txtNoData;
    @BindView(R.id.layout_table1)
    TableLayout layoutTable1;
    @BindView(R.id.layout_fault_comparison)
    RelativeLayout layoutFaultComparison;
    @BindView(R.id.layout_most_fault_comparison_week)
    LinearLayout layoutMostFaultComparisonWeek;
    @BindView(R.id.iv_frame_positive)
    ImageView ivFramePositive;
    @BindView(R.id.layout_Fault_Interpretation)
    RelativeLayout layoutFaultInterpretation;
    @BindView(R.id.layout_ns_view)
    NestedScrollView layoutNsView;
    @BindView(R.id.frame_no_worker)
    FrameLayout frameNoWorker;
    @BindView(R.id.frame_right_arrows_one)
    FrameLayout frameRightArrows1;
    @BindView(R.id.tablerow)
    TableRow tableRow;
    @BindView(R.id.txt_1_item1)
    TextView txt1Item1;
    @BindView(R.id.txt_1_item2)
    TextView txt1Item2;
    @BindView(R.id.txt_1_item3)
    TextView txt1Item3;
    @BindView(R.id.txt_1_item4)
    TextView txt1Item4;
    @BindView(R.id.txt_2_item1)
    TextView txt2Item1;
    @BindView(R.id.txt_2_item2)
    TextView txt2Item2;
    @BindView(R.id.txt_2_item3)
    TextView txt2Item3;
    @BindView(R.id.txt_2_item4)
    TextView txt2Item4;
    @BindView(R.id.txt_3_item1)
    TextView txt3Item1;
    @BindView(R.id.txt_3_item2)
    TextView txt3Item2;
    @BindView(R.id.txt_3_item3)
    TextView txt3Item3;
    @BindView(R.id.txt_3_item4)
    TextView txt3Item4;
    /**
     * Created lazily on the first showBreakdownDetails call and reused after that.
     */
    private FaultDetailsAdapter faultDetailsAdapter;
    /**
     * Created in showDataBarChart. setBarChartData writes its labels, so the chart must be
     * configured before data is set.
     */
    private XAxisValueFormatter xAxisFormatter;
    @BindView(R.id.view_space2)
    View viewSpace2;
    private int count = 0;
    public int reportTypeOld;
    /**
     * Distance along the x axis between consecutive bars. It is also the axis granularity, so each
     * label step lands on a bar. With three items the bars sit at x = 0, 10 and 20.
     */
    private float spaceForBar = 10f;

    /**
     * The no-argument form leaves reportType at -1 unless arguments supply one later, in getData.
     */
    public ReportFragment() {
        LogTag.d("ReportFragment()");
        setFragmentTag("SecurityAlarmFragment");
    }

    /***
     * @param reportType 统计类型 0:日，1:周，2:月
     */
    public ReportFragment(int reportType) {
        // Stores the period type both in the field and in the arguments bundle below.
        LogTag.d("ReportFragment(reportType)");
        setFragmentTag("SecurityAlarmFragment");
        this.reportType = reportType;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putInt("reportType", reportType);
        setArguments(arguments);
    }

    /**
     * Each tab keeps its own reportType (day, week or month); the event only refreshes the
     * presenter periods for it.
     */
    @Subscribe
    public void onRefreshData(ReportBean reportBean) {
        // Delegates to updateTime. Only the week and month tabs change anything.
        updateTime();
    }

    /**
     * Mirrors the period values that initData assigns: week maps to 0 and month to 1. reportType 0
     * or any other value leaves the presenter unchanged.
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
        // Undoes the registration made in getLayoutId, so no ReportBean event reaches a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Registers for ReportBean events when the layout is requested. This pairs with the
        // unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_report;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogTag.d("dsafdsa dsa");
        LogTag.d(getTag() + "--->" + hidden);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        LogTag.d("dsafdsa dsadfdfsd");
        super.onAttachFragment(childFragment);
    }

    @Override
    public void getData(View fragmentView, Bundle savedInstanceState) {
        // A value in the arguments overrides the field. If the key is missing, the current field
        // value is used as the default.
        if (getArguments() != null) reportType = getArguments().getInt("reportType", reportType);
        // Chart setup comes before initData and showTypeOfView. showDataBarChart also creates
        // xAxisFormatter, which setBarChartData needs.
        showDataPieChart(pieChart);
        showDataPieChart(pieChart1);
        showDataBarChart(barChart);
        initData();
        showTypeOfView();
        // Gives the problem filter its initial label and down arrow. The click handler later
        // switches the arrow to up.
        reloadAllQuestion.setContent(getString(R.string.str_all_problem), R.mipmap.icon_down_gray);
    }

    @OnClick({R.id.txt_calender_date, R.id.tv_device_type, R.id.tv_device_class,
            R.id.tv_faulty_equipment_system, R.id.tv_faulty_equipment_TOP3, R.id.tv_trigger_problem_TOP3,
            R.id.frame_positive_sequence_area, R.id.layout_Fault_Interpretation, R.id.layout_fault_comparison,
            R.id.layout_relat_analysis, R.id.layout_relat_details, R.id.reload_all_question,
            R.id.frame_right_arrows_one, R.id.frame_right_arrows_two})
    public void onViewClicked(View view) {
        // Each branch updates the toggle styling and the presenter fields first, then triggers the
        // matching presenter request.
        switch (view.getId()) {
            case R.id.txt_calender_date:
                presenter.dialogWindows(getView(), reportType);
                break;
            // "Device type" shows the bar chart and requests comparison data with
            // mostFailureComptype 1. "Device class" below shows pie chart 1 with type 0.
            case R.id.tv_device_type:
                togglePage(0);
                textButtonColor(txtDeviceType, true);
                textButtonColor(txtDeviceClass, false);
                presenter.mostFailureComptype = 1;
                presenter.getmostFailureComparison();
                break;
            case R.id.tv_device_class:
                togglePage(1);
                textButtonColor(txtDeviceType, false);
                textButtonColor(txtDeviceClass, true);
                presenter.mostFailureComptype = 0;
                presenter.getmostFailureComparison();
                break;
            // "System" mode shows a single table row, so rows 2 and 3 are hidden. Rank 0 strips
            // any top-N badge left on the first cell by a TOP3 mode.
            case R.id.tv_faulty_equipment_system:
                textButtonColor(txtFaultyEquipmentSystem, true);
                textButtonColor(txtFaultyEquipmentTOP3, false);
                textButtonColor(txtTriggerProblemTOP3, false);
                layoutTablerow2.setVisibility(View.GONE);
                layoutTablerow3.setVisibility(View.GONE);
                presenter.mostFailureIntertype = 0;
                presenter.getmostFailureInterpretation();
                setTextIcon(tabRow1Text1, 0);
                break;
            // Both TOP3 modes show all three rows. They differ only in mostFailureIntertype: 1
            // here and 2 below.
            case R.id.tv_faulty_equipment_TOP3:
                layoutTablerow2.setVisibility(View.VISIBLE);
                layoutTablerow3.setVisibility(View.VISIBLE);
                textButtonColor(txtFaultyEquipmentSystem, false);
                textButtonColor(txtFaultyEquipmentTOP3, true);
                textButtonColor(txtTriggerProblemTOP3, false);
                presenter.mostFailureIntertype = 1;
                presenter.getmostFailureInterpretation();
                break;
            case R.id.tv_trigger_problem_TOP3:
                layoutTablerow2.setVisibility(View.VISIBLE);
                layoutTablerow3.setVisibility(View.VISIBLE);
                textButtonColor(txtFaultyEquipmentSystem, false);
                textButtonColor(txtFaultyEquipmentTOP3, false);
                textButtonColor(txtTriggerProblemTOP3, true);
                presenter.mostFailureIntertype = 2;
                presenter.getmostFailureInterpretation();
                break;
            // Flips the sort direction and re-sorts through the presenter.
            case R.id.frame_positive_sequence_area:
                setPositiveSequence();
                break;
            // Each section header rotates its arrow and toggles its content. Data is requested
            // only when the toggle leaves the section open, so collapsing never triggers a
            // request.
            case R.id.layout_Fault_Interpretation:
                arrowsAnimations(imageRightArrows3);
                setArrowsContent(layoutMostFailuresRead);
                setArrowsContent(txtNoData);
                if (isViewVisibility(layoutMostFailuresRead)) {
                    presenter.getmostFailureInterpretation();
                }
                break;
            case R.id.layout_fault_comparison:
                arrowsAnimations(imageRightArrows4);
                setArrowsContent(layoutMostFaultComparisonWeek);
                if (isViewVisibility(layoutMostFaultComparisonWeek)) {
                    presenter.getmostFailureComparison();
                }
                break;
            // The analysis section toggles the pie chart and its table together. The presenter
            // builds the content only when the section opens.
            case R.id.layout_relat_analysis:
                arrowsAnimations(imageRightArrows1);
                setArrowsContent(pieChart);
                setArrowsContent(layoutTable);
                if (isViewVisibility(pieChart)) {
                    presenter.buildContentData();
                }
                break;
            // Opening the details section reloads the detail list with the presenter's current
            // pageNum.
            case R.id.layout_relat_details:
                arrowsAnimations(imageRightArrows2);
                setArrowsContent(linearShai);
                setArrowsContent(ptrClassicFrameLayout);
                if (isViewVisibility(linearShai)) {
                    presenter.getDayFailureDetail();
                }
                break;
            // Shows the arrow as up while the problem popup is open. setTitleTypeCheckFalse resets
            // it.
            case R.id.reload_all_question:
                reloadAllQuestion.checkThis(true, R.mipmap.icon_up_blue);
                presenter.showAllProblemWindow(reloadAllQuestion);
                break;
        }
    }

    /**
     * Exactly one of pieChart1 and barChart is visible afterwards. 1 selects the pie chart, and
     * any other value selects the bar chart.
     */
    private void togglePage(int i) {
        if (i == 1) {
            pieChart1.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
        } else {
            pieChart1.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the problem filter to its unchecked state. A 0 drawable id is passed because
     * checkThis receives no icon here.
     */
    public void setTitleTypeCheckFalse() {
        reloadAllQuestion.checkThis(false, 0);
    }

    /**
     * Toggles orderBy between 1 and 0 and swaps the icon to match. orderBy 1 switches to 0 with
     * the positive-sequence icon, and any other value becomes 1 with the inverted icon.
     */
    public void setPositiveSequence() {
        if (presenter.orderBy == 1) {
            ivFramePositive.setImageResource(R.mipmap.icon_positive_sequence);
            presenter.orderBy = 0;
        } else {
            ivFramePositive.setImageResource(R.mipmap.icon_inverted_order);
            presenter.orderBy = 1;
        }
        presenter.sortByTimes();
    }

    /**
     * Only GONE becomes VISIBLE. Both VISIBLE and INVISIBLE become GONE.
     */
    private void setArrowsContent(View view) {
        view.setVisibility(view.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Callers use this right after setArrowsContent to check whether the toggle opened the
     * section.
     */
    private boolean isViewVisibility(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Selected buttons get the blue rounded background and white text. Unselected buttons get the
     * unchecked shape and gray text.
     */
    private void textButtonColor(TextView view, boolean self) {
        view.setBackgroundResource(self ? R.drawable.shape_solid_blue9_corsor20 : R.drawable.shape_type_checkno);
        view.setTextColor(getResources().getColor(self ? R.color.white : R.color.color_gray6));
    }

    /**
     * Rotates about the view's centre so the arrow flips in place. A rotation of 0 becomes 180,
     * and 180 or any other angle becomes 0.
     */
    private void arrowsAnimations(ImageView view) {
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);
        float f = view.getRotation() == 0 ? 180 : 0;
        view.setRotation(f);
    }

    @Override
    public void closeRefresh() {
        // Ends the pull-to-refresh or load-more indicator started by the handler in
        // showBreakdownDetails.
        ptrClassicFrameLayout.refreshComplete();
    }

    /**
     * Fills a three-column month grid inside the popup. setDateList must run before getDateList so
     * the adapter receives the current list.
     */
    public void showDateOfYear(RecyclerView recyclerView, ForwardPopWindow popWindow) {
        presenter.setDateList();
        DateAdapter dateAdapter = new DateAdapter(context, R.layout.item_date);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(dateAdapter);
        dateAdapter.setDataList(presenter.getDateList());
        dateAdapter.setItemOnClickListener(new RcvBaseAdapter.ItemOnClickListener() {
            @Override
            public void onItem(Object o, int itemPosition) {
                LogTag.d("onItem:" + presenter.selectedDate);
                // presenter.selectedDate must be a numeric year string, because Integer.valueOf
                // throws otherwise. Months are accepted only for years up to the current one.
                if (Integer.valueOf(presenter.selectedDate) <= Integer.valueOf(BasisTimesUtils.getCurrentYear())) {
                    // itemPosition is zero-based, so position 8 gives month 9, padded to "09", and
                    // the range starts on day "01" of that month.
                    String limitDayStart = presenter.selectedDate + "-" + setMonthNum(itemPosition + 1) + "-01";
                    String limitEndDay = BasisTimesUtils.getLastDayOfMonthOfYMD(Integer.valueOf(presenter.selectedDate), itemPosition + 1);
                    txtCalenderDate.setText(presenter.selectedDate + "-" + setMonthNum(itemPosition + 1));
                    txtDateTime.setText(StringUtil.buildArrZongJi(limitDayStart, limitEndDay));
                    // The month's first day becomes the report timestamp, and requestMonth reloads
                    // with it before the popup closes.
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(limitDayStart);
                    presenter.requestMonth();
                    popWindow.dissmiss();
                }
            }
        });
    }

    /**
     * Pads single-digit months to two characters: 3 gives "03" and 11 stays "11".
     */
    private String setMonthNum(int month) {
        return (month < 10) ? "0" + month : "" + month;
    }

    /**
     * Sets up the horizontal bar chart once per view. Bars are placed at multiples of spaceForBar,
     * and xAxisFormatter turns each x position into a text label.
     */
    public void showDataBarChart(HorizontalBarChart mChart) {
        mChart.setNoDataText(getString(R.string.str_no_data));
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);

        XAxis xl = mChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        // Granularity equal to the bar spacing keeps the axis from drawing labels between bars.
        xl.setGranularity(spaceForBar);
        xAxisFormatter = new XAxisValueFormatter(mChart);
        xl.setValueFormatter(xAxisFormatter);


        // Both value axes start at 0, so bar counts are measured from zero.
        YAxis yl = mChart.getAxisLeft();
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        yl.setAxisMinimum(0f);

        YAxis yr = mChart.getAxisRight();
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);
        mChart.setFitBars(true);
        mChart.animateY(2500);     // 设置动画
        mChart.getLegend().setEnabled(false);   // 隐藏图例
    }

    /**
     * Values are drawn as given rather than as computed percentages, because the entries already
     * carry proportion values. The legend sits vertically on the right, outside the chart.
     */
    public void showDataPieChart(PieChart pieChart) {
        pieChart.setNoDataText(getString(R.string.str_no_data));
        pieChart.setLogEnabled(false);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(false);// 设置内部饼状图无背景色
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(70f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
    }

    /**
     * On an empty list it only sets the no-data text and redraws, without building a data set.
     */
    public void setBarChartData(HorizontalBarChart mChart, ArrayList<FailureComparisonBean.ChildDepartments> val) {
        if (val.isEmpty()) {
            mChart.setNoDataText(getString(R.string.str_no_data));
            mChart.invalidate();
            return;
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        String strs[] = new String[val.size()];
        for (int i = 0; i < val.size(); i++) {
            // Entry i sits at x = i * spaceForBar and label i sits at the same index. For counts 5
            // and 2, the entries are (0, 5) and (10, 2), and strs[0] labels x = 0.
            yVals1.add(new BarEntry(i * spaceForBar, val.get(i).getCount()));
            strs[i] = val.get(i).getType();
            LogTag.d("条目 y轴 数据：" + strs[i]);
        }
        // The formatter receives the labels before setData, so the first draw already shows names.
        xAxisFormatter.setmStrs(strs);


        // create a dataset
        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * type 0 draws two slices, common and critical proportions, from spcase. Any other type draws
     * one slice per list item. Each branch needs only its own source to be non-null.
     */
    public void setPieChartData(int type, PieChart pieChart, FailureAnalysisBean.ChildDepartments spcase,
                                ArrayList<FailureComparisonBean.ChildDepartments> failureComparisonBeanList) {
        // A zero total or an empty list keeps the chart empty with the no-data text, and no data
        // set is built.
        if (type == 0 && spcase.getTotal() == 0) {
            pieChart.setNoDataText(getString(R.string.str_no_data));
            pieChart.invalidate();
            return;
        }

        if (type == 1 && failureComparisonBeanList.isEmpty()) {
            pieChart.setNoDataText(getString(R.string.str_no_data));
            pieChart.invalidate();
            return;
        }

        if (type == 0) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            // Legend labels carry the percentage text. For proportions 75 and 25 the slices read
            // "... 75%" and "... 25%".
            String cases[] = new String[]{StringUtil.getStringByResource(R.string.str_general_problems) + " " + spcase.getCommonProportion() + "%",
                    StringUtil.getStringByResource(R.string.str_serious_problem) + " " + spcase.getCriticalProportion() + "%",
                    StringUtil.getStringByResource(R.string.str_general_problems) + " "};
            //饼状图只传入两个值
            entries.add(new PieEntry(Float.valueOf(spcase.getCommonProportion()), cases[0]));
            entries.add(new PieEntry(Float.valueOf(spcase.getCriticalProportion()), cases[1]));
            PieDataSet dataSet = new PieDataSet(entries, "");

            //设置颜色
            ArrayList<Integer> colors = new ArrayList<>();
            // Common slices use red and critical slices use yellow, matching the entry order
            // above.
            colors.add(getResources().getColor(R.color.color_red8));
            colors.add(getResources().getColor(R.color.color_yellow10));
            dataSet.setColors(colors);
            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(100, 40));
            dataSet.setSelectionShift(5f);
            PieData data = new PieData(dataSet);
            pieChart.setData(data);
        } else {

            ArrayList<PieEntry> entries = new ArrayList<>();
            for (FailureComparisonBean.ChildDepartments child : failureComparisonBeanList) {
                // Each slice's value is the parsed proportion, and its legend label is the type
                // name followed by that proportion and "%".
                entries.add(new PieEntry(Float.valueOf(child.getProportion()), child.getType() + " " + child.getProportion() + "%"));
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            //设置颜色
            ArrayList<Integer> colors = new ArrayList<>();
            // Three colours are given. The chart library cycles them, so a fourth slice reuses the
            // first colour.
            colors.add(getResources().getColor(R.color.color_blue19));
            colors.add(getResources().getColor(R.color.color_purple));
            colors.add(getResources().getColor(R.color.color_yellow10));
            dataSet.setColors(colors);
            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(100, 40));
            dataSet.setSelectionShift(5f);
            PieData data = new PieData(dataSet);
            pieChart.setData(data);
        }


        // Slice values and slice labels are both hidden, which leaves the legend as the only text.
        for (IDataSet<?> set : pieChart.getData().getDataSets())
            set.setDrawValues(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.invalidate();
    }

    /**
     * 重置统计数据
     */
    public void clearFormData1() {
        // Only the value columns 2 to 4 are cleared. Column 1 keeps its row titles.
        txt1Item2.setText("");
        txt1Item3.setText("");
        txt1Item4.setText("");
        txt2Item2.setText("");
        txt2Item3.setText("");
        txt2Item4.setText("");
        txt3Item2.setText("");
        txt3Item3.setText("");
        txt3Item4.setText("");
    }

    /**
     * Row 1 holds the period's total, common and critical counts. Row 2 holds their differences
     * from the previous period, each with a plus or minus icon. Only the month view fills row 3
     * with year-over-year differences and makes that row visible. Any reportType outside 0 to 2
     * throws IllegalStateException.
     */
    public void showFirstRowDataForm(FailureAnalysisBean.ChildDepartments spcase) {
        switch (reportType) {
            case 0:
                txt1Item1.setText(getString(R.string.str_today1));
                txt1Item2.setText(String.valueOf(spcase.getTotal()));
                txt1Item3.setText(String.valueOf(spcase.getCommon()));
                txt1Item4.setText(String.valueOf(spcase.getCritical()));
                txt2Item1.setText(getString(R.string.str_better_than_yesterday));
                txt2Item2.setText(spcase.getLastTotalDiff() + "");
                setTextIcon(txt2Item2, spcase.isLastTotalStatus());
                txt2Item3.setText(spcase.getLastCommonDiff() + "");
                setTextIcon(txt2Item3, spcase.isLastCommonStatus());
                txt2Item4.setText(spcase.getLastCriticalDiff() + "");
                setTextIcon(txt2Item4, spcase.isLastCriticalStatus());

                break;
            case 1:
                txt1Item1.setText(getString(R.string.str_this_week));
                txt1Item2.setText(String.valueOf(spcase.getTotal()));
                txt1Item3.setText(String.valueOf(spcase.getCommon()));
                txt1Item4.setText(String.valueOf(spcase.getCritical()));
                txt2Item1.setText(getString(R.string.str_than_last_week));
                txt2Item2.setText(spcase.getLastTotalDiff() + "");
                setTextIcon(txt2Item2, spcase.isLastTotalStatus());
                txt2Item3.setText(spcase.getLastCommonDiff() + "");
                setTextIcon(txt2Item3, spcase.isLastCommonStatus());
                txt2Item4.setText(spcase.getLastCriticalDiff() + "");
                setTextIcon(txt2Item4, spcase.isLastCriticalStatus());
                break;
            case 2:
                tableRow.setVisibility(View.VISIBLE);
                txt1Item1.setText(getString(R.string.str_this_month));
                txt1Item2.setText(String.valueOf(spcase.getTotal()));
                txt1Item3.setText(String.valueOf(spcase.getCommon()));
                txt1Item4.setText(String.valueOf(spcase.getCritical()));
                txt2Item1.setText(getString(R.string.str_than_last_month));
                txt2Item2.setText(spcase.getLastTotalDiff() + "");
                setTextIcon(txt2Item2, spcase.isLastTotalStatus());
                txt2Item3.setText(spcase.getLastCommonDiff() + "");
                setTextIcon(txt2Item3, spcase.isLastCommonStatus());
                txt2Item4.setText(spcase.getLastCriticalDiff() + "");
                setTextIcon(txt2Item4, spcase.isLastCriticalStatus());

                txt3Item1.setText(getString(R.string.str_year_over_year));
                txt3Item2.setText(spcase.getPastTotalDiff() + "");
                setTextIcon(txt3Item2, spcase.isPastTotalStatus());
                txt3Item3.setText(spcase.getPastCommonDiff() + "");
                setTextIcon(txt3Item3, spcase.isPastCommonStatus());
                txt3Item4.setText(spcase.getPastCriticalDiff() + "");
                setTextIcon(txt3Item4, spcase.isPastCriticalStatus());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + reportType);
        }
    }

    public void clearFormData() {
        // Empties all nine cells of the most-failures table. Their rank icons are left unchanged.
        tabRow1Text1.setText("");
        tabRow1Text2.setText("");
        tabRow1Text3.setText("");
        tabRow2Text1.setText("");
        tabRow2Text2.setText("");
        tabRow2Text3.setText("");
        tabRow3Text1.setText("");
        tabRow3Text2.setText("");
        tabRow3Text3.setText("");
    }

    /**
     * Swaps the most-failures table for the no-data text.
     */
    public void showNoData() {
        txtNoData.setVisibility(View.VISIBLE);
        layoutTable1.setVisibility(View.GONE);
    }

    /**
     * Fills the most-failures table from three lists: this, last and past period. tryCatch turns a
     * missing entry into an empty cell. The day view fills only the first row's first two cells,
     * while the week and month views fill rows 1 to 3.
     */
    public void showMostFailuresReadDataForm(FailureBean.DataBean spcase) {
        try {
            switch (reportType) {
                case 0:
                    tabRow1Text1.setText(tryCatch(spcase.getThisMost(), 0));
                    tabRow1Text2.setText(tryCatch(spcase.getLastMost(), 0));
                    if (tryCatch(spcase.getThisMost(), 0) != "" && tryCatch(spcase.getLastMost(), 0) != "" && tryCatch(spcase.getPastMost(), 0) != "") {
                        txtNoData.setVisibility(View.GONE);
                        layoutTable1.setVisibility(View.VISIBLE);
                    } else {
                        txtNoData.setVisibility(View.VISIBLE);
                        layoutTable1.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    tabRow1Text1.setText(tryCatch(spcase.getThisMost(), 0));
                    tabRow1Text2.setText(tryCatch(spcase.getLastMost(), 0));

                    tabRow2Text1.setText(tryCatch(spcase.getThisMost(), 1));
                    tabRow2Text2.setText(tryCatch(spcase.getLastMost(), 1));

                    tabRow3Text1.setText(tryCatch(spcase.getThisMost(), 2));
                    tabRow3Text2.setText(tryCatch(spcase.getLastMost(), 2));

                    // Rank badges appear only in the TOP3 modes. In system mode, intertype 0, the
                    // cells stay plain.
                    if (presenter.mostFailureIntertype != 0) {
                        setTextIcon(tabRow1Text1, 1);
                        setTextIcon(tabRow2Text1, 2);
                        setTextIcon(tabRow3Text1, 3);
                    }

                    if (tryCatch(spcase.getThisMost(), 0) == "" && tryCatch(spcase.getLastMost(), 0) == "") {
                        txtNoData.setVisibility(View.VISIBLE);
                        layoutTable1.setVisibility(View.GONE);
                    } else {
                        txtNoData.setVisibility(View.GONE);
                        layoutTable1.setVisibility(View.VISIBLE);
                    }
                case 2:
                    // The month layout adds a third column, filled from the past-period list.
                    tabRow1Text1.setText(tryCatch(spcase.getThisMost(), 0));
                    tabRow1Text2.setText(tryCatch(spcase.getLastMost(), 0));
                    tabRow1Text3.setText(tryCatch(spcase.getPastMost(), 0));

                    tabRow2Text1.setText(tryCatch(spcase.getThisMost(), 1));
                    tabRow2Text2.setText(tryCatch(spcase.getLastMost(), 1));
                    tabRow2Text3.setText(tryCatch(spcase.getPastMost(), 1));

                    tabRow3Text1.setText(tryCatch(spcase.getThisMost(), 2));
                    tabRow3Text2.setText(tryCatch(spcase.getLastMost(), 2));
                    tabRow3Text3.setText(tryCatch(spcase.getPastMost(), 2));

                    if (presenter.mostFailureIntertype != 0) {
                        setTextIcon(tabRow1Text1, 1);
                        setTextIcon(tabRow2Text1, 2);
                        setTextIcon(tabRow3Text1, 3);
                    }
                    if (tryCatch(spcase.getThisMost(), 0) == "" && tryCatch(spcase.getLastMost(), 0) == "" && tryCatch(spcase.getPastMost(), 0) == "") {
                        txtNoData.setVisibility(View.VISIBLE);
                        layoutTable1.setVisibility(View.GONE);
                    } else {
                        txtNoData.setVisibility(View.GONE);
                        layoutTable1.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        } catch (Exception e) {
            LogTag.d(e.toString());
        }

    }

    /**
     * A null list or an index past the end both give "". A list of two names asked for position 2
     * returns "".
     */
    private String tryCatch(List<String> list, int position) {
        String content = "";
        try {
            content = list.get(position);
        } catch (Exception e) {

        }
        return content;
    }

    /**
     * Seeds the presenter's report timestamp and the date labels for the current period. The day
     * view uses yesterday and starts the detail list at page 1.
     */
    public void initData() {
        switch (reportType) {
            case 0:
                presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getYesterday());
                txtCalenderDate.setText(BasisTimesUtils.getYesterday());
                presenter.pageNum = 1;
                break;
            case 1:
                presenter.mostFailureInterPeriod = 0;
                String concen;
                // When BasisTimesUtils.getCurrentDayIsSa() is false, the range text is built from
                // the current day and the timestamp from this week's first day. Otherwise both
                // come from last week's first and last days.
                if (!BasisTimesUtils.getCurrentDayIsSa()) {
                    concen = BasisTimesUtils.getStringTimeArrZongJi(BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentDay()));
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getWeekFirstDay());
                } else {
                    concen = StringUtil.buildArrZongJi(BasisTimesUtils.getLastWeekFirstDay(), BasisTimesUtils.getLastWeekEndDay());
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastWeekFirstDay());
                }
                // The week number is always computed from this week's first day. The year shown is
                // taken from reportTSP.
                String week = BasisTimesUtils.getWeekOfYear(BasisTimesUtils.getWeekFirstDay());
                String box = String.format(context.getString(R.string.str_chooce_week), String.valueOf(week));
                txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfY(presenter.reportTSP) + "  " + box);
                txtDateTime.setText(concen);
                break;
            case 2:
                presenter.mostFailureInterPeriod = 1;
                String sum;
                // On the first day of a month, the previous month's range and start are used. On
                // any other day, the current month's range and start are used.
                if (BasisTimesUtils.getCurrentDay().equals(BasisTimesUtils.getCurrentMonthFirstDay())) {
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getLastMonthFirstDay());
                    sum = StringUtil.buildArrZongJi(BasisTimesUtils.getLastMonthFirstDay(), BasisTimesUtils.getLastMonthEndDay());
                } else {
                    sum = StringUtil.buildArrZongJi(BasisTimesUtils.getCurrentMonthFirstDay(), BasisTimesUtils.getCurrentMonthEndDay());
                    presenter.reportTSP = BasisTimesUtils.getLongTimeOfYMD(BasisTimesUtils.getCurrentMonthFirstDay());
                }
                txtDateTime.setText(sum);
                txtCalenderDate.setText(BasisTimesUtils.getStringTimeOfYM(presenter.reportTSP));
                // The month view renames the table column titles to this month, versus last month
                // and year over year.
                txtTabTitle1.setText(getString(R.string.str_this_month));
                txtTabTitle2.setText(getString(R.string.str_than_last_month));
                txtTabTitle.setText(getString(R.string.str_year_over_year));
                break;
        }
    }

    /**
     * Sets which sections exist for each period. The day view drops the interpretation and
     * comparison sections. The week and month views start with their sections collapsed and the
     * details hidden.
     */
    public void showTypeOfView() {
        switch (reportType) {
            case 0:
                layoutFaultInterpretation.setVisibility(View.GONE);
                layoutFaultComparison.setVisibility(View.GONE);
                ivFramePositive.setImageResource(R.mipmap.icon_positive_sequence);
                break;
            case 1:
                txtItemBreakdownAnalysis.setText(getString(R.string.str_Failure_analysis_of_week));
                layoutRelatDetails.setVisibility(View.GONE);
                layoutMostFailuresRead.setVisibility(View.GONE);
                layoutMostFaultComparisonWeek.setVisibility(View.GONE);
                // The defaults select "system" and "device class". togglePage(1) below shows pie
                // chart 1 to match the device-class selection.
                textButtonColor(txtFaultyEquipmentSystem, true);//默认系统
                textButtonColor(txtDeviceClass, true);//默认设备类
                layoutTablerow2.setVisibility(View.GONE);
                layoutTablerow3.setVisibility(View.GONE);
                togglePage(1);
                viewSpace2.setVisibility(View.GONE);
                break;
            case 2:
                txtItemBreakdownAnalysis.setText(getString(R.string.str_Failure_analysis_of_month));
                txtMostFaultComparisonWeek.setText(getString(R.string.str_Failure_comparison_of_month));
                layoutMostFailuresRead.setVisibility(View.GONE);
                layoutRelatDetails.setVisibility(View.GONE);
                layoutMostFaultComparisonWeek.setVisibility(View.GONE);
                textButtonColor(txtFaultyEquipmentSystem, true);//默认系统
                textButtonColor(txtDeviceClass, true);//默认设备类
                layoutTablerow2.setVisibility(View.GONE);
                layoutTablerow3.setVisibility(View.GONE);
                // Only the month view shows the third, year-over-year, column title and cells.
                txtTabTitle.setVisibility(View.VISIBLE);
                tabRow1Text3.setVisibility(View.VISIBLE);
                tabRow2Text3.setVisibility(View.VISIBLE);
                tabRow3Text3.setVisibility(View.VISIBLE);
                togglePage(1);
                viewSpace2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rebuilds the detail list each time the presenter has new results. It sets up the
     * pull-to-refresh header and footer, chooses between the list and the empty frame, attaches
     * the bottom-of-scroll loader, and binds or refreshes the adapter.
     */
    public void showBreakdownDetails() {
        //显示故障总数
        txtFaultDetailTotal.setText(String.format(getString(R.string.str_total), String.valueOf(presenter.getfaultDetailsTotal())));
        //刷新控件
        final PtrClassicDefaultHeader classDefaultHeader = new PtrClassicDefaultHeader(getContext());
        classDefaultHeader.setPadding(0, PtrLocalDisplay.dp2px(15f), 0, 0);
        final PtrClassicDefaultFooter classDefaultFooter = new PtrClassicDefaultFooter(getContext());
        classDefaultFooter.setPadding(0, 0, 0, PtrLocalDisplay.dp2px(15f));//底部（往底部上方15dp距离）

        // Each view must be registered both as the header or footer view and as a UI handler, so
        // its spinner follows the pull state.
        ptrClassicFrameLayout.setHeaderView(classDefaultHeader);
        ptrClassicFrameLayout.addPtrUIHandler(classDefaultHeader);//刷新header转盘
        ptrClassicFrameLayout.setFooterView(classDefaultFooter);
        ptrClassicFrameLayout.addPtrUIHandler(classDefaultFooter);//加载footer转盘

        ptrClassicFrameLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more requests the next page using the presenter's current pageNum. A
                // pull-down refresh resets pageNum to 1 first.
                presenter.getDayFailureDetail();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.pageNum = 1;
                presenter.getDayFailureDetail();
            }
        });

        ArrayList<FaultDetailbean> failDetailbeans = presenter.getBreakdownDetailsList();
        int shaiSWitch = linearShai.getVisibility();
        // The empty frame replaces the list only when there are no details and the filter bar is
        // open. In every other case the list is shown.
        if (AppCommonUtils.arrayIsEmtry(failDetailbeans) && shaiSWitch == View.VISIBLE) {
            frameNoWorker.setVisibility(View.VISIBLE);
            ptrClassicFrameLayout.setVisibility(View.GONE);
            recyFaultDetailList.setVisibility(View.GONE);
        } else {
            frameNoWorker.setVisibility(View.GONE);
            ptrClassicFrameLayout.setVisibility(View.VISIBLE);
            recyFaultDetailList.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the list scrolls together with the outer
            // NestedScrollView.
            recyFaultDetailList.setNestedScrollingEnabled(false);
        }

        layoutNsView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The maximum scroll is the content height minus the viewport. With 2400 px of
                // content in a 1600 px view, reaching scrollY 800 loads more.
                int one = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();//这是滑动的最大距离

                if (one == scrollY) {
                    // Paging starts only after a first page exists. An empty list never triggers
                    // load-more from scrolling.
                    if (!AppCommonUtils.arrayIsEmtry(presenter.getBreakdownDetailsList())) {
                        LoadMore();
                    }
                }
            }
        });

        // The adapter receives the presenter's list only once, here. Later calls just call
        // notifyDataSetChanged, so they show whatever the list given to setDataList now holds.
        if (faultDetailsAdapter == null) {
            faultDetailsAdapter = new FaultDetailsAdapter(context, R.layout.item_report_info);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyFaultDetailList.setAdapter(faultDetailsAdapter);
            recyFaultDetailList.setLayoutManager(layoutManager);
            faultDetailsAdapter.setDataList(failDetailbeans);
            //点击不作处理
        } else {
            faultDetailsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 加载更多
     */
    private void LoadMore() {
        // Requests the next page only while the details section is open.
        if (isViewVisibility(linearShai)) {
            presenter.getDayFailureDetail();
        }
    }


    /**
     * 对比上周、去年同比状态
     */
    private void setTextIcon(TextView textView, boolean isLastTotalStatus) {
        // true picks the minus icon and false the plus icon. setCompoundDrawables draws with the
        // drawable's bounds, so those bounds are set from its intrinsic minimum size first.
        Drawable drawable = isLastTotalStatus ? context.getResources().getDrawable(R.mipmap.icon_minus) :
                context.getResources().getDrawable(R.mipmap.icon_plus);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(9);
    }

    /**
     * 故障解读排名
     */
    private void setTextIcon(TextView textView, int rank) {
        // Rank 0 removes any badge. Ranks 1 and 2 pick the top1 and top2 icons, and any other rank
        // picks top3.
        if (rank == 0) {
            textView.setCompoundDrawables(null, null, null, null);
            textView.setCompoundDrawablePadding(6);
            return;
        }
        Drawable drawable = rank == 1 ? context.getResources().getDrawable(R.mipmap.icon_top1) :
                rank == 2 ? context.getResources().getDrawable(R.mipmap.icon_top2) :
                        context.getResources().getDrawable(R.mipmap.icon_top3);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The badge is added only to cells that already have text, so callers must set the text
        // before calling this. Empty cells are cleared instead.
        if (!"".equals(textView.getText().toString())) {
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(6);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }
}
