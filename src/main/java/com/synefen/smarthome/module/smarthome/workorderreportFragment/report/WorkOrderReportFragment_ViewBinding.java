/*
 * Connects the report fragment's fields to views found by resource id in the inflated source view.
 * Clicks on seven views (the calendar date and two sets of all/finished/not-finished filters) go
 * to target.onViewClicked. The constructor needs every id to be present: findRequiredView and
 * findRequiredViewAsType throw when a view is missing or of the wrong type, and the description
 * string names the field in that message. unbind clears every field and listener and may run only
 * once.
 */
package com.synefen.smarthome.module.smarthome.workorderreportFragment.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.ReportItemView;
import com.synefen.smarthome.utils.widget.text.VerticalAndImageTextView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * One instance binds one fragment to one view tree. It must be unbound before that view tree is
 * dropped.
 */
public class WorkOrderReportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private WorkOrderReportFragment target;

  /**
   * The seven clickable views are kept in these fields only so unbind can detach their listeners
   * later.
   */
  private View view7f0904a7;

  private View view7f09049b;

  private View view7f090513;

  private View view7f090574;

  private View view7f09049c;

  private View view7f090514;

  private View view7f090575;

  /**
   * source must be the inflated layout that contains every id looked up below.
   */
  public WorkOrderReportFragment_ViewBinding(final WorkOrderReportFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped once. The same reference is then cast for the fragment
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txt_calender_date, "field 'txtCalenderDate' and method 'onViewClicked'");
    target.txtCalenderDate = Utils.castView(view, R.id.txt_calender_date, "field 'txtCalenderDate'", TextView.class);
    view7f0904a7 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has been posted, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onViewClicked with the tapped view, so the fragment
        // must tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", TextView.class);
    // Twelve TextViews in three groups of four (txtTableRowItem, txtTableRow1Item,
    // txtTableRow2Item) are bound one by one, each to its own id.
    target.txtTableRowItem1 = Utils.findRequiredViewAsType(source, R.id.txt_table_row_item_1, "field 'txtTableRowItem1'", TextView.class);
    target.txtTableRowItem2 = Utils.findRequiredViewAsType(source, R.id.txt_table_row_item_2, "field 'txtTableRowItem2'", TextView.class);
    target.txtTableRowItem3 = Utils.findRequiredViewAsType(source, R.id.txt_table_row_item_3, "field 'txtTableRowItem3'", TextView.class);
    target.txtTableRowItem4 = Utils.findRequiredViewAsType(source, R.id.txt_table_row_item_4, "field 'txtTableRowItem4'", TextView.class);
    target.txtTableRow1Item1 = Utils.findRequiredViewAsType(source, R.id.txt_table_row1_item_1, "field 'txtTableRow1Item1'", TextView.class);
    target.txtTableRow1Item2 = Utils.findRequiredViewAsType(source, R.id.txt_table_row1_item_2, "field 'txtTableRow1Item2'", TextView.class);
    target.txtTableRow1Item3 = Utils.findRequiredViewAsType(source, R.id.txt_table_row1_item_3, "field 'txtTableRow1Item3'", TextView.class);
    target.txtTableRow1Item4 = Utils.findRequiredViewAsType(source, R.id.txt_table_row1_item_4, "field 'txtTableRow1Item4'", TextView.class);
    target.txtTableRow2Item1 = Utils.findRequiredViewAsType(source, R.id.txt_table_row2_item_1, "field 'txtTableRow2Item1'", TextView.class);
    target.txtTableRow2Item2 = Utils.findRequiredViewAsType(source, R.id.txt_table_row2_item_2, "field 'txtTableRow2Item2'", TextView.class);
    target.txtTableRow2Item3 = Utils.findRequiredViewAsType(source, R.id.txt_table_row2_item_3, "field 'txtTableRow2Item3'", TextView.class);
    target.txtTableRow2Item4 = Utils.findRequiredViewAsType(source, R.id.txt_table_row2_item_4, "field 'txtTableRow2Item4'", TextView.class);
    // These three must be ReportItemView in the layout; any other view type makes the cast throw
    // here.
    target.txtItemRow1 = Utils.findRequiredViewAsType(source, R.id.txt_item_row1, "field 'txtItemRow1'", ReportItemView.class);
    target.txtItemRow2 = Utils.findRequiredViewAsType(source, R.id.txt_item_row2, "field 'txtItemRow2'", ReportItemView.class);
    target.txtItemRow3 = Utils.findRequiredViewAsType(source, R.id.txt_item_row3, "field 'txtItemRow3'", ReportItemView.class);
    // Row containers are bound as LinearLayout; the response-time container and a TableRow follow.
    target.layoutLinearRow1Item1 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row1_item1, "field 'layoutLinearRow1Item1'", LinearLayout.class);
    target.layoutLinearRow2Item1 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row2_item1, "field 'layoutLinearRow2Item1'", LinearLayout.class);
    target.layoutLinearRow3Item1 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row3_item1, "field 'layoutLinearRow3Item1'", LinearLayout.class);
    target.layoutLinearResponseTime = Utils.findRequiredViewAsType(source, R.id.layout_linear_response_time, "field 'layoutLinearResponseTime'", LinearLayout.class);
    target.layoutTableItemRow2TableRow1 = Utils.findRequiredViewAsType(source, R.id.layout_table_item_row2_table_row_1, "field 'layoutTableItemRow2TableRow1'", TableRow.class);
    // First filter set: all, finished and not finished. Each is wired the same way as the calendar
    // date view.
    view = Utils.findRequiredView(source, R.id.txt_all, "field 'txtAll' and method 'onViewClicked'");
    target.txtAll = Utils.castView(view, R.id.txt_all, "field 'txtAll'", TextView.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finished, "field 'txtFinished' and method 'onViewClicked'");
    target.txtFinished = Utils.castView(view, R.id.txt_finished, "field 'txtFinished'", TextView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no_finished, "field 'txtNoFinished' and method 'onViewClicked'");
    target.txtNoFinished = Utils.castView(view, R.id.txt_no_finished, "field 'txtNoFinished'", TextView.class);
    view7f090574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second filter set, with the suffix 1. It has its own ids and listeners but calls the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_all1, "field 'txtAll1' and method 'onViewClicked'");
    target.txtAll1 = Utils.castView(view, R.id.txt_all1, "field 'txtAll1'", TextView.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_finished1, "field 'txtFinished1' and method 'onViewClicked'");
    target.txtFinished1 = Utils.castView(view, R.id.txt_finished1, "field 'txtFinished1'", TextView.class);
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no_finished1, "field 'txtNoFinished1' and method 'onViewClicked'");
    target.txtNoFinished1 = Utils.castView(view, R.id.txt_no_finished1, "field 'txtNoFinished1'", TextView.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two PieChart fields are the ones the presenter passes to setPieChartData for the
    // statistics chart and the source chart.
    target.workSheetStatisticsPieChart = Utils.findRequiredViewAsType(source, R.id.chart_work_sheet_statistics_pie_chart, "field 'workSheetStatisticsPieChart'", PieChart.class);
    target.workSourcePieChart = Utils.findRequiredViewAsType(source, R.id.chart_work_source_pie_chart, "field 'workSourcePieChart'", PieChart.class);
    // Three views are bound as VerticalAndImageTextView; the layout must declare that custom type
    // for these ids.
    target.txtComfortTotalRunningTime = Utils.findRequiredViewAsType(source, R.id.txt_comfort_total_running_time, "field 'txtComfortTotalRunningTime'", VerticalAndImageTextView.class);
    target.txtComfortMeanWaterSupplyTemperature = Utils.findRequiredViewAsType(source, R.id.txt_comfort_mean_water_supply_temperature, "field 'txtComfortMeanWaterSupplyTemperature'", VerticalAndImageTextView.class);
    target.txtMinimumDuration = Utils.findRequiredViewAsType(source, R.id.txt_minimum_duration, "field 'txtMinimumDuration'", VerticalAndImageTextView.class);
    // Month-comparison values are plain TextViews.
    target.txtLastMonthMeanTime = Utils.findRequiredViewAsType(source, R.id.txt_last_month_mean_time, "field 'txtLastMonthMeanTime'", TextView.class);
    target.txtRose = Utils.findRequiredViewAsType(source, R.id.txt_rose, "field 'txtRose'", TextView.class);
    target.txtTheAverageTimeLastYear = Utils.findRequiredViewAsType(source, R.id.txt_the_average_time_of_the_same_period_last_year, "field 'txtTheAverageTimeLastYear'", TextView.class);
    target.txtYOYGrowth = Utils.findRequiredViewAsType(source, R.id.txt_year_on_year_growth, "field 'txtYOYGrowth'", TextView.class);
  }

  /**
   * Releases the fragment's view references and click listeners. It must run only once per
   * binding.
   */
  @Override
  public void unbind() {
    WorkOrderReportFragment target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a call that starts again midway also fails at
    // the check above.
    this.target = null;

    // Every bound field is nulled, so the fragment keeps no reference to the old view tree.
    target.txtCalenderDate = null;
    target.txtDateTime = null;
    target.txtTableRowItem1 = null;
    target.txtTableRowItem2 = null;
    target.txtTableRowItem3 = null;
    target.txtTableRowItem4 = null;
    target.txtTableRow1Item1 = null;
    target.txtTableRow1Item2 = null;
    target.txtTableRow1Item3 = null;
    target.txtTableRow1Item4 = null;
    target.txtTableRow2Item1 = null;
    target.txtTableRow2Item2 = null;
    target.txtTableRow2Item3 = null;
    target.txtTableRow2Item4 = null;
    target.txtItemRow1 = null;
    target.txtItemRow2 = null;
    target.txtItemRow3 = null;
    target.layoutLinearRow1Item1 = null;
    target.layoutLinearRow2Item1 = null;
    target.layoutLinearRow3Item1 = null;
    target.layoutLinearResponseTime = null;
    target.layoutTableItemRow2TableRow1 = null;
    target.txtAll = null;
    target.txtFinished = null;
    target.txtNoFinished = null;
    target.txtAll1 = null;
    target.txtFinished1 = null;
    target.txtNoFinished1 = null;
    target.workSheetStatisticsPieChart = null;
    target.workSourcePieChart = null;
    target.txtComfortTotalRunningTime = null;
    target.txtComfortMeanWaterSupplyTemperature = null;
    target.txtMinimumDuration = null;
    target.txtLastMonthMeanTime = null;
    target.txtRose = null;
    target.txtTheAverageTimeLastYear = null;
    target.txtYOYGrowth = null;

    // Each anonymous listener holds the final target. Removing it before dropping the view
    // reference stops the view from keeping the fragment alive.
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090574.setOnClickListener(null);
    view7f090574 = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
  }
}
