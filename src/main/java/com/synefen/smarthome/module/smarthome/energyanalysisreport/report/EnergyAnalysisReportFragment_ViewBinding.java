/*
 * Connects an EnergyAnalysisReportFragment to the views of its inflated layout. The constructor
 * looks up each required view by resource id, casts it to the type of the fragment field, and
 * stores it in that field. Six of these views also get a debounced click listener that forwards
 * every click to the fragment's single onViewClicked(View) method. Those six views are kept in
 * this object as well, so that unbind() can remove their listeners later. unbind() must run
 * exactly once, after the constructor and before the views are discarded; it clears every fragment
 * field the constructor set.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * 能源分析报告
 */
public class EnergyAnalysisReportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set in the constructor and cleared to null by unbind(),
   * which is how a repeated unbind() is detected.
   */
  private EnergyAnalysisReportFragment target;

  /**
   * The six fields here hold the views that received a click listener, so unbind() can still reach
   * them after the fragment's own fields are nulled and remove the listener from each.
   */
  private View boundRelatAnalysisView;
  private View boundRelatDetailsView;
  private View boundFaultInterpretationView;
  private View boundFaultComparisonView;
  private View boundCalenderDateView;
  private View boundEnergySavingRateView;

  /**
   * source is the root of the inflated layout and is searched for every id below. If any id is
   * absent, Butter Knife throws IllegalStateException and names the field from the description
   * string, so the layout and this list must stay in step.
   */
  public EnergyAnalysisReportFragment_ViewBinding(final EnergyAnalysisReportFragment target,
      View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredViewAsType both finds and casts the view; a view whose class differs from the
    // given type causes an exception instead of returning null.
    target.imageRightArrows1 = Utils.findRequiredViewAsType(source, R.id.image_right_arrows_1, "field 'imageRightArrows1'", ImageView.class);
    target.imageRightArrows2 = Utils.findRequiredViewAsType(source, R.id.image_right_arrows_2, "field 'imageRightArrows2'", ImageView.class);
    target.imageRightArrows3 = Utils.findRequiredViewAsType(source, R.id.image_right_arrows_3, "field 'imageRightArrows3'", ImageView.class);
    target.imageRightArrows4 = Utils.findRequiredViewAsType(source, R.id.image_right_arrows_4, "field 'imageRightArrows4'", ImageView.class);
    // The arrow frame ids use word suffixes (one to four) while the fields use digits; only these
    // calls tie each id to its field.
    target.frameRightArrows1 = Utils.findRequiredViewAsType(source, R.id.frame_right_arrows_one, "field 'frameRightArrows1'", FrameLayout.class);
    target.frameRightArrows2 = Utils.findRequiredViewAsType(source, R.id.frame_right_arrows_two, "field 'frameRightArrows2'", FrameLayout.class);
    target.frameRightArrows3 = Utils.findRequiredViewAsType(source, R.id.frame_right_arrows_three, "field 'frameRightArrows3'", FrameLayout.class);
    target.frameRightArrows4 = Utils.findRequiredViewAsType(source, R.id.frame_right_arrows_four, "field 'frameRightArrows4'", FrameLayout.class);
    // Clickable views are fetched untyped first so that one View can be cast into the fragment
    // field, stored for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_relat_analysis, "field 'layoutRelatAnalysis' and method 'onViewClicked'");
    target.layoutRelatAnalysis = Utils.castView(view, R.id.layout_relat_analysis, "field 'layoutRelatAnalysis'", RelativeLayout.class);
    boundRelatAnalysisView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has run the re-enable step posted by the previous click, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_relat_details, "field 'layoutRelatDetails' and method 'onViewClicked'");
    // castView returns the same object as view, typed as RelativeLayout, so the fragment field and
    // boundRelatDetailsView refer to one view.
    target.layoutRelatDetails = Utils.castView(view, R.id.layout_relat_details, "field 'layoutRelatDetails'", RelativeLayout.class);
    boundRelatDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is spelled with mixed case (layout_Fault_Interpretation) and must match the
    // generated R entry exactly, unlike the lowercase ids around it.
    view = Utils.findRequiredView(source, R.id.layout_Fault_Interpretation, "field 'layoutFaultInterpretation' and method 'onViewClicked'");
    target.layoutFaultInterpretation = Utils.castView(view, R.id.layout_Fault_Interpretation, "field 'layoutFaultInterpretation'", RelativeLayout.class);
    boundFaultInterpretationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fault_comparison, "field 'layoutFaultComparison' and method 'onViewClicked'");
    target.layoutFaultComparison = Utils.castView(view, R.id.layout_fault_comparison, "field 'layoutFaultComparison'", RelativeLayout.class);
    boundFaultComparisonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text views with no listener; only the fields listed in unbind() are cleared again, so
    // each new binding here needs a matching null assignment there.
    target.txtItemBreakdownAnalysis = Utils.findRequiredViewAsType(source, R.id.item_breakdown_analysis, "field 'txtItemBreakdownAnalysis'", TextView.class);
    target.txtBreakdownDetails = Utils.findRequiredViewAsType(source, R.id.item_breakdown_details, "field 'txtBreakdownDetails'", TextView.class);
    target.txtMostFaultComparisonWeek = Utils.findRequiredViewAsType(source, R.id.txt_most_fault_comparison_week, "field 'txtMostFaultComparisonWeek'", TextView.class);
    target.itemMostFailuresRead = Utils.findRequiredViewAsType(source, R.id.item_most_failures_read, "field 'itemMostFailuresRead'", TextView.class);
    // The linear layout ids also use word suffixes while the fields use digits 1 to 4.
    target.layoutLinear1 = Utils.findRequiredViewAsType(source, R.id.layout_linear_one, "field 'layoutLinear1'", LinearLayout.class);
    target.layoutLinear2 = Utils.findRequiredViewAsType(source, R.id.layout_linear_two, "field 'layoutLinear2'", LinearLayout.class);
    target.layoutLinear3 = Utils.findRequiredViewAsType(source, R.id.layout_linear_three, "field 'layoutLinear3'", LinearLayout.class);
    target.layoutLinear4 = Utils.findRequiredViewAsType(source, R.id.layout_linear_four, "field 'layoutLinear4'", LinearLayout.class);
    // view_space2 and view_space3 are bound as plain View with no cast, so any view class in the
    // layout is accepted for these ids.
    target.view_space2 = Utils.findRequiredView(source, R.id.view_space2, "field 'view_space2'");
    target.view_space3 = Utils.findRequiredView(source, R.id.view_space3, "field 'view_space3'");
    // The calendar date text is clickable too, and its clicks reach onViewClicked just like the
    // four layout rows above.
    view = Utils.findRequiredView(source, R.id.txt_calender_date, "field 'txtCalenderDate' and method 'onViewClicked'");
    target.txtCalenderDate = Utils.castView(view, R.id.txt_calender_date, "field 'txtCalenderDate'", TextView.class);
    boundCalenderDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", TextView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNoData'", TextView.class);
    // The txt*Item* fields come in groups of four that differ only in the trailing digit. txtItem1
    // (id txt_item1) and txtitem1 (id txt_item_1) are separate fields, so renaming one must keep
    // the case and the underscore of the other intact.
    target.txt1Item1 = Utils.findRequiredViewAsType(source, R.id.txt_1_item1, "field 'txt1Item1'", TextView.class);
    target.txt1Item2 = Utils.findRequiredViewAsType(source, R.id.txt_1_item2, "field 'txt1Item2'", TextView.class);
    target.txt1Item3 = Utils.findRequiredViewAsType(source, R.id.txt_1_item3, "field 'txt1Item3'", TextView.class);
    target.txt1Item4 = Utils.findRequiredViewAsType(source, R.id.txt_1_item4, "field 'txt1Item4'", TextView.class);
    target.txt21Item1 = Utils.findRequiredViewAsType(source, R.id.txt2_1_item1, "field 'txt21Item1'", TextView.class);
    target.txt21Item2 = Utils.findRequiredViewAsType(source, R.id.txt2_1_item2, "field 'txt21Item2'", TextView.class);
    target.txt21Item3 = Utils.findRequiredViewAsType(source, R.id.txt2_1_item3, "field 'txt21Item3'", TextView.class);
    target.txt21Item4 = Utils.findRequiredViewAsType(source, R.id.txt2_1_item4, "field 'txt21Item4'", TextView.class);
    target.txt2Item1 = Utils.findRequiredViewAsType(source, R.id.txt_2_item1, "field 'txt2Item1'", TextView.class);
    target.txt2Item2 = Utils.findRequiredViewAsType(source, R.id.txt_2_item2, "field 'txt2Item2'", TextView.class);
    target.txt2Item3 = Utils.findRequiredViewAsType(source, R.id.txt_2_item3, "field 'txt2Item3'", TextView.class);
    target.txt2Item4 = Utils.findRequiredViewAsType(source, R.id.txt_2_item4, "field 'txt2Item4'", TextView.class);
    // Unlike the text groups around it, this single row is cast to TableRow.
    target.tableRow = Utils.findRequiredViewAsType(source, R.id.tablerow, "field 'tableRow'", TableRow.class);
    target.txt3Item1 = Utils.findRequiredViewAsType(source, R.id.txt_3_item1, "field 'txt3Item1'", TextView.class);
    target.txt3Item2 = Utils.findRequiredViewAsType(source, R.id.txt_3_item2, "field 'txt3Item2'", TextView.class);
    target.txt3Item3 = Utils.findRequiredViewAsType(source, R.id.txt_3_item3, "field 'txt3Item3'", TextView.class);
    target.txt3Item4 = Utils.findRequiredViewAsType(source, R.id.txt_3_item4, "field 'txt3Item4'", TextView.class);
    target.txtItem1 = Utils.findRequiredViewAsType(source, R.id.txt_item1, "field 'txtItem1'", TextView.class);
    target.txtItem2 = Utils.findRequiredViewAsType(source, R.id.txt_item2, "field 'txtItem2'", TextView.class);
    target.txtItem3 = Utils.findRequiredViewAsType(source, R.id.txt_item3, "field 'txtItem3'", TextView.class);
    target.txtItem4 = Utils.findRequiredViewAsType(source, R.id.txt_item4, "field 'txtItem4'", TextView.class);
    target.txtitem1 = Utils.findRequiredViewAsType(source, R.id.txt_item_1, "field 'txtitem1'", TextView.class);
    target.txtitem2 = Utils.findRequiredViewAsType(source, R.id.txt_item_2, "field 'txtitem2'", TextView.class);
    target.txtitem3 = Utils.findRequiredViewAsType(source, R.id.txt_item_3, "field 'txtitem3'", TextView.class);
    target.txtitem4 = Utils.findRequiredViewAsType(source, R.id.txt_item_4, "field 'txtitem4'", TextView.class);
    target.txtElectricityItem1 = Utils.findRequiredViewAsType(source, R.id.txt_electricity_item1, "field 'txtElectricityItem1'", TextView.class);
    target.txtElectricityItem2 = Utils.findRequiredViewAsType(source, R.id.txt_electricity_item2, "field 'txtElectricityItem2'", TextView.class);
    target.txtElectricityItem3 = Utils.findRequiredViewAsType(source, R.id.txt_electricity_item3, "field 'txtElectricityItem3'", TextView.class);
    target.txtElectricityItem4 = Utils.findRequiredViewAsType(source, R.id.txt_electricity_item4, "field 'txtElectricityItem4'", TextView.class);
    // The water, energy and water-energy groups start at item 2, so each binds three views rather
    // than four.
    target.txtWaterItem2 = Utils.findRequiredViewAsType(source, R.id.txt_water_item_2, "field 'txtWaterItem2'", TextView.class);
    target.txtWaterItem3 = Utils.findRequiredViewAsType(source, R.id.txt_water_item_3, "field 'txtWaterItem3'", TextView.class);
    target.txtWaterItem4 = Utils.findRequiredViewAsType(source, R.id.txt_water_item_4, "field 'txtWaterItem4'", TextView.class);
    target.txtEnergyItem2 = Utils.findRequiredViewAsType(source, R.id.txt_energy_item_2, "field 'txtEnergyItem2'", TextView.class);
    target.txtEnergyItem3 = Utils.findRequiredViewAsType(source, R.id.txt_energy_item_3, "field 'txtEnergyItem3'", TextView.class);
    target.txtEnergyItem4 = Utils.findRequiredViewAsType(source, R.id.txt_energy_item_4, "field 'txtEnergyItem4'", TextView.class);
    target.txtWaterEnergyItem2 = Utils.findRequiredViewAsType(source, R.id.txt_water_energy_item_2, "field 'txtWaterEnergyItem2'", TextView.class);
    target.txtWaterEnergyItem3 = Utils.findRequiredViewAsType(source, R.id.txt_water_energy_item_3, "field 'txtWaterEnergyItem3'", TextView.class);
    target.txtWaterEnergyItem4 = Utils.findRequiredViewAsType(source, R.id.txt_water_energy_item_4, "field 'txtWaterEnergyItem4'", TextView.class);
    // layoutTableElectricity and layoutTableWater are cast to TableRow but layoutTableEnergy to
    // TableLayout. Each must match the element type that the layout uses for that id, or the cast
    // throws.
    target.layoutTableElectricity = Utils.findRequiredViewAsType(source, R.id.layout_table_electricity, "field 'layoutTableElectricity'", TableRow.class);
    target.layoutTableWater = Utils.findRequiredViewAsType(source, R.id.layout_table_water, "field 'layoutTableWater'", TableRow.class);
    target.layoutTableEnergy = Utils.findRequiredViewAsType(source, R.id.layout_table_energy, "field 'layoutTableEnergy'", TableLayout.class);
    // Total cost, electricity and water rate are bound three times: without a suffix, with suffix
    // 1 and with suffix 2. Each set has its own ids.
    target.txtTotalCost = Utils.findRequiredViewAsType(source, R.id.txt_total_cost, "field 'txtTotalCost'", TextView.class);
    target.txtElectricity = Utils.findRequiredViewAsType(source, R.id.txt_electricity, "field 'txtElectricity'", TextView.class);
    target.txtWaterRate = Utils.findRequiredViewAsType(source, R.id.txt_water_rate, "field 'txtWaterRate'", TextView.class);
    target.txtTotalCost1 = Utils.findRequiredViewAsType(source, R.id.txt_total_cost1, "field 'txtTotalCost1'", TextView.class);
    target.txtElectricity1 = Utils.findRequiredViewAsType(source, R.id.txt_electricity1, "field 'txtElectricity1'", TextView.class);
    target.txtWaterRate1 = Utils.findRequiredViewAsType(source, R.id.txt_water_rate1, "field 'txtWaterRate1'", TextView.class);
    // Left and right chart description texts come in two sets, without a suffix and with suffix 1,
    // matching the two chart pairs bound below.
    target.txtChartDescLeft = Utils.findRequiredViewAsType(source, R.id.txt_chart_desc_left, "field 'txtChartDescLeft'", TextView.class);
    target.txtChartDescRight = Utils.findRequiredViewAsType(source, R.id.txt_chart_desc_right, "field 'txtChartDescRight'", TextView.class);
    target.txtChartDescLeft1 = Utils.findRequiredViewAsType(source, R.id.txt_chart_desc_left1, "field 'txtChartDescLeft1'", TextView.class);
    target.txtChartDescRight1 = Utils.findRequiredViewAsType(source, R.id.txt_chart_desc_right1, "field 'txtChartDescRight1'", TextView.class);
    target.txtTotalCost2 = Utils.findRequiredViewAsType(source, R.id.txt_total_cost2, "field 'txtTotalCost2'", TextView.class);
    target.txtElectricity2 = Utils.findRequiredViewAsType(source, R.id.txt_electricity2, "field 'txtElectricity2'", TextView.class);
    target.txtWaterRate2 = Utils.findRequiredViewAsType(source, R.id.txt_water_rate2, "field 'txtWaterRate2'", TextView.class);
    target.txtEnergySavingUnit = Utils.findRequiredViewAsType(source, R.id.txt_energy_saving_unit, "field 'txtEnergySavingUnit'", TextView.class);
    target.txtEnergySavingUnit1 = Utils.findRequiredViewAsType(source, R.id.txt_energy_saving_unit1, "field 'txtEnergySavingUnit1'", TextView.class);
    // The energy saving rate text is the sixth and last clickable view, again routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_energy_saving_rate, "field 'txtEnergySavingRate' and method 'onViewClicked'");
    target.txtEnergySavingRate = Utils.castView(view, R.id.txt_energy_saving_rate, "field 'txtEnergySavingRate'", TextView.class);
    boundEnergySavingRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart views come from MPAndroidChart; the layout must declare these ids with exactly
    // these chart classes, or the cast throws.
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar_chart, "field 'chartBar'", BarChart.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line_chart, "field 'chartLine'", LineChart.class);
    target.chartBar1 = Utils.findRequiredViewAsType(source, R.id.chart_bar_chart1, "field 'chartBar1'", BarChart.class);
    target.chartLine1 = Utils.findRequiredViewAsType(source, R.id.chart_line_chart1, "field 'chartLine1'", LineChart.class);
    target.layoutNS = Utils.findRequiredViewAsType(source, R.id.layout_ns_view, "field 'layoutNS'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the fragment can still be
    // cleared while this object already records that unbinding has happened.
    EnergyAnalysisReportFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view hierarchy be garbage-collected while the fragment
    // object lives on. Each field set in the constructor is cleared here.
    target.imageRightArrows1 = null;
    target.imageRightArrows2 = null;
    target.imageRightArrows3 = null;
    target.imageRightArrows4 = null;
    target.frameRightArrows1 = null;
    target.frameRightArrows2 = null;
    target.frameRightArrows3 = null;
    target.frameRightArrows4 = null;
    target.layoutRelatAnalysis = null;
    target.layoutRelatDetails = null;
    target.layoutFaultInterpretation = null;
    target.layoutFaultComparison = null;
    target.txtItemBreakdownAnalysis = null;
    target.txtBreakdownDetails = null;
    target.txtMostFaultComparisonWeek = null;
    target.itemMostFailuresRead = null;
    target.layoutLinear1 = null;
    target.layoutLinear2 = null;
    target.layoutLinear3 = null;
    target.layoutLinear4 = null;
    target.view_space2 = null;
    target.view_space3 = null;
    target.txtCalenderDate = null;
    target.txtDateTime = null;
    target.txtNoData = null;
    target.txt1Item1 = null;
    target.txt1Item2 = null;
    target.txt1Item3 = null;
    target.txt1Item4 = null;
    target.txt21Item1 = null;
    target.txt21Item2 = null;
    target.txt21Item3 = null;
    target.txt21Item4 = null;
    target.txt2Item1 = null;
    target.txt2Item2 = null;
    target.txt2Item3 = null;
    target.txt2Item4 = null;
    target.tableRow = null;
    target.txt3Item1 = null;
    target.txt3Item2 = null;
    target.txt3Item3 = null;
    target.txt3Item4 = null;
    target.txtItem1 = null;
    target.txtItem2 = null;
    target.txtItem3 = null;
    target.txtItem4 = null;
    target.txtitem1 = null;
    target.txtitem2 = null;
    target.txtitem3 = null;
    target.txtitem4 = null;
    target.txtElectricityItem1 = null;
    target.txtElectricityItem2 = null;
    target.txtElectricityItem3 = null;
    target.txtElectricityItem4 = null;
    target.txtWaterItem2 = null;
    target.txtWaterItem3 = null;
    target.txtWaterItem4 = null;
    target.txtEnergyItem2 = null;
    target.txtEnergyItem3 = null;
    target.txtEnergyItem4 = null;
    target.txtWaterEnergyItem2 = null;
    target.txtWaterEnergyItem3 = null;
    target.txtWaterEnergyItem4 = null;
    target.layoutTableElectricity = null;
    target.layoutTableWater = null;
    target.layoutTableEnergy = null;
    target.txtTotalCost = null;
    target.txtElectricity = null;
    target.txtWaterRate = null;
    target.txtTotalCost1 = null;
    target.txtElectricity1 = null;
    target.txtWaterRate1 = null;
    target.txtChartDescLeft = null;
    target.txtChartDescRight = null;
    target.txtChartDescLeft1 = null;
    target.txtChartDescRight1 = null;
    target.txtTotalCost2 = null;
    target.txtElectricity2 = null;
    target.txtWaterRate2 = null;
    target.txtEnergySavingUnit = null;
    target.txtEnergySavingUnit1 = null;
    target.txtEnergySavingRate = null;
    target.chartBar = null;
    target.chartLine = null;
    target.chartBar1 = null;
    target.chartLine1 = null;
    target.layoutNS = null;

    // Listeners are removed from the stored views because each anonymous listener captures the
    // fragment, and would otherwise keep it reachable through the views.
    boundRelatAnalysisView.setOnClickListener(null);
    boundRelatAnalysisView = null;
    boundRelatDetailsView.setOnClickListener(null);
    boundRelatDetailsView = null;
    boundFaultInterpretationView.setOnClickListener(null);
    boundFaultInterpretationView = null;
    boundFaultComparisonView.setOnClickListener(null);
    boundFaultComparisonView = null;
    boundCalenderDateView.setOnClickListener(null);
    boundCalenderDateView = null;
    boundEnergySavingRateView.setOnClickListener(null);
    boundEnergySavingRateView = null;
  }
}
