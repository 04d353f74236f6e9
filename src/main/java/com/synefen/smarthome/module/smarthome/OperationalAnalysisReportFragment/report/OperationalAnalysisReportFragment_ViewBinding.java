/*
 * Connects an OperationalAnalysisReportFragment to the views of its inflated layout, in the style
 * of ButterKnife's Unbinder. The constructor looks up every view by resource id inside the given
 * root view. It casts each one to the expected widget class and writes it straight into the
 * fragment's fields. Seven of those views also get a DebouncingOnClickListener that forwards to
 * the fragment's single onViewClicked method, and the binding keeps its own reference to each of
 * them. The binding must be created before the fragment touches any of these fields. unbind may
 * run only once: it nulls every field it set, then detaches the seven listeners through those kept
 * references.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.ReportItemView;
import com.synefen.smarthome.utils.widget.circle.CircleView;
import com.synefen.smarthome.utils.widget.text.VerticalAndImageTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.ScatterChart;

public class OperationalAnalysisReportFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set in the constructor and cleared first thing in unbind, so
     * a null value means the bindings are already gone and a second unbind call is rejected.
     */
    private OperationalAnalysisReportFragment target;

    /**
     * This and the six fields below hold the clickable views only so unbind can remove their
     * listeners; by that point unbind has already nulled the fragment's own fields, so these
     * private copies are the only path left to those views.
     */
    private View calenderDateClickView;
    private View row1RunningTimeClickView;
    private View row1SupplyWaterTemperatureClickView;
    private View row1TemperatureDifferenceCoolingrangeClickView;
    private View row2RunningTimeClickView;
    private View row2SupplyWaterTemperatureClickView;
    private View row2TemperatureDifferenceCoolingrangeClickView;

    /**
     * source is the root of the inflated layout. Every lookup is a required one, so if the layout
     * is missing an id or holds a different widget class, ButterKnife's Utils throws an
     * IllegalStateException here. The quoted "field ..." strings are used only to build that error
     * message.
     */
    public OperationalAnalysisReportFragment_ViewBinding(final OperationalAnalysisReportFragment target, View
            source) {
        this.target = target;

        // Scratch variable reused for each of the seven clickable views, because each one is
        // needed both as a typed field and as a raw View for its listener.
        View view;
        // The lookup and the cast are split, unlike the plain fields below, because the uncast
        // View is also stored and given a listener; the description names both the field and the
        // method so a failure points at either use.
        view = Utils.findRequiredView(source, R.id.txt_calender_date, "field 'txtCalenderDate' and method " +
                "'onViewClicked'");
        target.txtCalenderDate = Utils.castView(view, R.id.txt_calender_date, "field 'txtCalenderDate'", TextView
                .class);
        calenderDateClickView = view;
        // Each anonymous listener captures the final target parameter, so while it stays attached
        // the view keeps the fragment reachable; this is why unbind must clear it. The debouncing
        // base class filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views call this same method with the clicked View, so the
                // fragment has to tell them apart itself, for example by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Views that need no listener use findRequiredViewAsType, which does the required lookup
        // and the checked cast in one call.
        target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", TextView
                .class);
        target.txtEnergyItem1 = Utils.findRequiredViewAsType(source, R.id.txt_energy_item_1, "field 'txtEnergyItem1'",
                TextView.class);
        target.txtEnergyItem2 = Utils.findRequiredViewAsType(source, R.id.txt_energy_item_2, "field 'txtEnergyItem2'",
                TextView.class);
        target.txtEnergyItem3 = Utils.findRequiredViewAsType(source, R.id.txt_energy_item_3, "field 'txtEnergyItem3'",
                TextView.class);
        target.txtEnergyItem4 = Utils.findRequiredViewAsType(source, R.id.txt_energy_item_4, "field 'txtEnergyItem4'",
                TextView.class);
        target.txtEnergyItem5 = Utils.findRequiredViewAsType(source, R.id.txt_energy_item_5, "field 'txtEnergyItem5'",
                TextView.class);
        // The water-energy group starts at item 2; no txtWaterEnergyItem1 is bound here, and
        // unbind clears the same four fields.
        target.txtWaterEnergyItem2 = Utils.findRequiredViewAsType(source, R.id.txt_water_energy_item_2,
                "field 'txtWaterEnergyItem2'", TextView.class);
        target.txtWaterEnergyItem3 = Utils.findRequiredViewAsType(source, R.id.txt_water_energy_item_3,
                "field 'txtWaterEnergyItem3'", TextView.class);
        target.txtWaterEnergyItem4 = Utils.findRequiredViewAsType(source, R.id.txt_water_energy_item_4,
                "field 'txtWaterEnergyItem4'", TextView.class);
        target.txtWaterEnergyItem5 = Utils.findRequiredViewAsType(source, R.id.txt_water_energy_item_5,
                "field 'txtWaterEnergyItem5'", TextView.class);

        // NestedScrollView is the androidx widget; the class argument must match the widget
        // declared in the layout, or the cast check fails when the binding is built.
        target.layoutNS = Utils.findRequiredViewAsType(source, R.id.layout_ns_view, "field 'layoutNS'", NestedScrollView
                .class);

        target.txtItemRow1 = Utils.findRequiredViewAsType(source, R.id.txt_item_row1, "field " +
                "'txtItemRow1'", ReportItemView.class);
        target.txtItemRow2 = Utils.findRequiredViewAsType(source, R.id.txt_item_row2, "field " +
                "'txtItemRow2'", ReportItemView.class);
        target.txtItemRow3 = Utils.findRequiredViewAsType(source, R.id.txt_item_row3, "field " +
                "'txtItemRow3'", ReportItemView.class);

        target.layoutItemRow1One = Utils.findRequiredViewAsType(source, R.id.layout_frame_item_row1_one, "field " +
                "'layoutItemRow1One'", LinearLayout.class);
        // Row 1's second container is bound as a TableLayout while its first is a LinearLayout;
        // each class argument has to agree with the layout XML for its id.
        target.layoutItemRow1Two=Utils.findRequiredViewAsType(source,R.id.layout_table_item_row1_two, "field 'layoutItemRow1Two'",
                TableLayout.class);


        target.layoutLinearItemRow2One = Utils.findRequiredViewAsType(source, R.id.layout_linear_item_row2_one, "field " +
                "'layoutLinearItemRow2One'", LinearLayout.class);

        // Resource ids are case-sensitive, so this lookup depends on the layout declaring the id
        // with the capital L exactly as written.
        target.layoutLinearItemRow3One = Utils.findRequiredViewAsType(source, R.id.layout_Linear_item_row3_one, "field " +
                "'layoutLinearItemRow3One'", LinearLayout.class);

        target.txtEnvironmentalComfortSuccessRate = Utils.findRequiredViewAsType(source, R.id.txt_environmental_comfort_success_rate, "field " +
                "'txtEnvironmentalComfortSuccessRate'", TextView.class);
        target.txtEnergyManagementSuccessRate = Utils.findRequiredViewAsType(source, R.id.txt_energy_management_success_rate, "field " +
                "'txtEnergyManagementSuccessRate'", TextView.class);
        target.txtEquipmentOperationalSuccessRate = Utils.findRequiredViewAsType(source, R.id.txt_equipment_operational_success_rate, "field " +
                "'txtEquipmentOperationalSuccessRate'", TextView.class);



        target.layoutLinearRow2Item1 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row2_item1, "field " +
                "'layoutLinearRow2Item1'", LinearLayout.class);
        target.layoutLinearRow2Item2 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row2_item2, "field " +
                "'layoutLinearRow2Item2'", LinearLayout.class);
        target.layoutLinearRow2Item3 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row2_item3, "field " +
                "'layoutLinearRow2Item3'", LinearLayout.class);
        target.layoutLinearRow2Item4 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row2_item4, "field " +
                "'layoutLinearRow2Item4'", LinearLayout.class);
        target.layoutLinearRow2Item5 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row2_item5, "field " +
                "'layoutLinearRow2Item5'", LinearLayout.class);
        target.layoutLinearRow2Item6 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row2_item6, "field " +
                "'layoutLinearRow2Item6'", LinearLayout.class);

        // Row 3's frame container is a FrameLayout, separate from the LinearLayout bound for the
        // same row above.
        target.layoutFrameItemRow3One = Utils.findRequiredViewAsType(source, R.id.layout_frame_item_row3_one, "field " +
                "'layoutFrameItemRow3One'", FrameLayout.class);

        target.layoutTableRow2Item1 = Utils.findRequiredViewAsType(source, R.id.layout_table_row2_item1, "field 'layoutTableRow2Item1'",
               TableLayout.class);
        target.layoutTableRow2Item2 = Utils.findRequiredViewAsType(source, R.id.layout_table_row2_item2, "field 'layoutTableRow2Item2'",
                TableLayout.class);


        // The same find, cast, store and listen sequence as the calendar date, repeated for the
        // three row-1 and three row-2 text views; each gets its own listener instance and its own
        // kept reference for unbind.
        view = Utils.findRequiredView(source, R.id.txt_row1_running_time, "field 'txtRow1RunningTime' and method " +
               "'onViewClicked'");
        target.txtRow1RunningTime = Utils.castView(view, R.id.txt_row1_running_time, "field 'txtRow1RunningTime'",
                TextView.class);
        row1RunningTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_row1_supply_water_temperature, "field 'txtRow1SupplyWaterTemperature' and method " +
                "'onViewClicked'");
        target.txtRow1SupplyWaterTemperature = Utils.castView(view, R.id.txt_row1_supply_water_temperature, "field 'txtRow1SupplyWaterTemperature'",
                TextView.class);
        row1SupplyWaterTemperatureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The description string is split across lines only for its message; the field and id
        // names are used as they stand.
        view = Utils.findRequiredView(source, R.id.txt_row1_temperature_difference_coolingrange, "field 'txtRow1TemperatureDifferenceCoolingrange' and method " +
                "'onViewClicked'");
        target.txtRow1TemperatureDifferenceCoolingrange = Utils.castView(view, R.id.txt_row1_temperature_difference_coolingrange, "field " +
                        "'txtRow1TemperatureDifferenceCoolingrange'",
                TextView.class);
        row1TemperatureDifferenceCoolingrangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Row 2 repeats row 1's three clickable text views with row2 ids; all of them still go to
        // the one onViewClicked method.
        view = Utils.findRequiredView(source, R.id.txt_row2_running_time, "field 'txtRow2RunningTime' and method " +
                "'onViewClicked'");
        target.txtRow2RunningTime = Utils.castView(view, R.id.txt_row2_running_time, "field 'txtRow2RunningTime'",
                TextView.class);
        row2RunningTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_row2_supply_water_temperature, "field 'txtRow2SupplyWaterTemperature' and method " +
                "'onViewClicked'");
        target.txtRow2SupplyWaterTemperature = Utils.castView(view, R.id.txt_row2_supply_water_temperature, "field 'txtRow2SupplyWaterTemperature'",
                TextView.class);
        row2SupplyWaterTemperatureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_row2_temperature_difference_coolingrange, "field 'txtRow2TemperatureDifferenceCoolingrange' and method " +
                "'onViewClicked'");
        target.txtRow2TemperatureDifferenceCoolingrange = Utils.castView(view, R.id.txt_row2_temperature_difference_coolingrange, "field " +
                        "'txtRow2TemperatureDifferenceCoolingrange'",
                TextView.class);
        row2TemperatureDifferenceCoolingrangeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // The field circle is bound from the id circle_, checked as a CircleView.
        target.circle= Utils.findRequiredViewAsType(source,R.id.circle_,"field 'circle'",CircleView.class);

        // Both bar charts are the BarChart class from the MPAndroidChart library, which is
        // imported above.
        target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar_chart, "field 'chartBar'",
                BarChart.class);
        target.chartBar1 = Utils.findRequiredViewAsType(source, R.id.chart_bar_chart1, "field 'chartBar1'",
            BarChart.class);
        // Despite their field names, CombinedChart and CombinedChart1 are checked and cast as
        // ScatterChart, so the layout must declare ScatterChart views for these ids.
        target.CombinedChart = Utils.findRequiredViewAsType(source, R.id.chart_combined_chart, "field " +
                "'CombinedChart'", ScatterChart.class);
        target.CombinedChart1 = Utils.findRequiredViewAsType(source, R.id.chart_combined_chart1, "field " +
                "'CombinedChart1'", ScatterChart.class);

        // A single TableRow inside row 1's table is bound on its own, so the fragment can reach
        // that row directly rather than through layoutItemRow1Two.
        target.tableRow1 = Utils.findRequiredViewAsType(source, R.id.layout_table_item_row1_table_row_1, "field " +
                "'tableRow1'", TableRow.class);

        // Four groups of three VerticalAndImageTextView fields follow: the plain group, a Cold
        // group, a Week group and a ColdWeek group, each holding running time, mean supply
        // temperature and mean temperature difference.
        target.txtTotalRunningTime = Utils.findRequiredViewAsType(source, R.id.txt_total_running_time, "field " +
                "'txtTotalRunningTime'", VerticalAndImageTextView.class);
        target.txtMeanWaterSupplyTemperature = Utils.findRequiredViewAsType(source, R.id.txt_mean_water_supply_temperature, "field " +
                        "'txtMeanWaterSupplyTemperature'",
                VerticalAndImageTextView.class);
        // This id starts with a capital M, unlike the other three mean temperature difference ids,
        // and it must match the layout exactly.
        target.txtMeanTemperatureDifferenceCoolingRange = Utils.findRequiredViewAsType(source, R.id.txt_Mean_temperature_difference_coolingrange, "field " +
                        "'txtMeanTemperatureDifferenceCoolingRange'", VerticalAndImageTextView.class);

        target.txtTotalRunningTimeCold = Utils.findRequiredViewAsType(source, R.id.txt_total_running_time_cold, "field " +
                "'txtTotalRunningTimeCold'", VerticalAndImageTextView.class);
        target.txtMeanWaterSupplyTemperatureCold = Utils.findRequiredViewAsType(source, R.id.txt_mean_water_supply_temperature_cold, "field " +
                        "'txtMeanWaterSupplyTemperatureCold'",
                VerticalAndImageTextView.class);
        target.txtMeanTemperatureDifferenceCoolingRangeCold = Utils.findRequiredViewAsType(source, R.id.txt_mean_temperature_difference_coolingrange_cold, "field " +
                        "'txtMeanTemperatureDifferenceCoolingRangeCold'", VerticalAndImageTextView.class);

        // The field txtTotalRunningTimeWeek is bound to the view with id
        // txt_average_running_time_week; the field name and the id differ, and the id is what
        // decides which view is used.
        target.txtTotalRunningTimeWeek = Utils.findRequiredViewAsType(source, R.id.txt_average_running_time_week, "field " +
                "'txtTotalRunningTimeWeek'", VerticalAndImageTextView.class);
        target.txtMeanWaterSupplyTemperatureWeek = Utils.findRequiredViewAsType(source, R.id.txt_mean_water_supply_temperature_week, "field " +
                        "'txtMeanWaterSupplyTemperatureWeek'",
                VerticalAndImageTextView.class);
        target.txtMeanTemperatureDifferenceCoolingRangeWeek = Utils.findRequiredViewAsType(source, R.id.txt_mean_temperature_difference_coolingrange_week, "field " +
                        "'txtMeanTemperatureDifferenceCoolingRangeWeek'", VerticalAndImageTextView.class);

        target.txtTotalRunningTimeColdWeek = Utils.findRequiredViewAsType(source, R.id.txt_total_running_time_cold_week, "field " +
                "'txtTotalRunningTimeColdWeek'", VerticalAndImageTextView.class);
        target.txtMeanWaterSupplyTemperatureColdWeek = Utils.findRequiredViewAsType(source, R.id.txt_mean_water_supply_temperature_cold_week, "field " +
                        "'txtMeanWaterSupplyTemperatureColdWeek'",
                VerticalAndImageTextView.class);
        target.txtMeanTemperatureDifferenceCoolingRangeColdWeek = Utils.findRequiredViewAsType(source, R.id.txt_mean_temperature_difference_coolingrange_cold_week, "field " +
                        "'txtMeanTemperatureDifferenceCoolingRangeColdWeek'", VerticalAndImageTextView.class);

        // The comfort group has only two values, running time and mean supply temperature, with no
        // temperature difference entry.
        target.txtComfortTotalRunningTime = Utils.findRequiredViewAsType(source, R.id.txt_comfort_total_running_time, "field " +
                "'txtComfortTotalRunningTime'", VerticalAndImageTextView.class);
        target.txtComfortMeanWaterSupplyTemperature = Utils.findRequiredViewAsType(source, R.id.txt_comfort_mean_water_supply_temperature, "field " +
                        "'txtComfortMeanWaterSupplyTemperature'",
                VerticalAndImageTextView.class);


        // The boiler and cold table-row items carry layout-style names but are checked and cast as
        // TextView, three per table.
        target.layoutBoilerTableRow1Item1=Utils.findRequiredViewAsType(source,R.id.layout_boiler_table_row1_item1,"field 'layoutBoilerTableRow1Item1'",
                TextView.class);
        target.layoutBoilerTableRow1Item2=Utils.findRequiredViewAsType(source,R.id.layout_boiler_table_row1_item2,"field 'layoutBoilerTableRow1Item2'",
                TextView.class);
        target.layoutBoilerTableRow1Item3=Utils.findRequiredViewAsType(source,R.id.layout_boiler_table_row1_item3,"field 'layoutBoilerTableRow1Item3'",
                TextView.class);
        target.layoutColdTableRow1Item1=Utils.findRequiredViewAsType(source,R.id.layout_cold_table_row1_item1,"field 'layoutColdTableRow1Item1'",
                TextView.class);
        target.layoutColdTableRow1Item2=Utils.findRequiredViewAsType(source,R.id.layout_cold_table_row1_item2,"field 'layoutColdTableRow1Item2'",
                TextView.class);
        target.layoutColdTableRow1Item3=Utils.findRequiredViewAsType(source,R.id.layout_cold_table_row1_item3,"field 'layoutColdTableRow1Item3'",                                                  TextView.class);
                // Four space-category text views, bound as TextView with no listener.
                target.txtSupercooledSpace=Utils.findRequiredViewAsType(source,R.id.txt_supercooled_space,"field 'txtSupercooledSpace'",TextView.class);
        target.txtSuperheatedSpace=Utils.findRequiredViewAsType(source,R.id.txt_superheated_space,"field 'txtSuperheatedSpace'",TextView.class);
        target.txtHotandcoldSpaces=Utils.findRequiredViewAsType(source,R.id.txt_hotandcold_spaces,"field 'txtHotandcoldSpaces'",TextView.class);
        target.txtComfortableSpace=Utils.findRequiredViewAsType(source,R.id.txt_comfortable_space,"field 'txtComfortableSpace'",TextView.class);
        // The Boiler reference-range field takes the id without a suffix, and the Cold one takes
        // the same id with a trailing 1.
        target.txtReferenceRangesColonCustomBoiler=Utils.findRequiredViewAsType(source,
                R.id.txt_reference_ranges_colon_custom,"field 'txtReferenceRangesColonCustomBoiler'",TextView.class);
        target.txtReferenceRangesColonCustomCold=Utils.findRequiredViewAsType(source,R.id.txt_reference_ranges_colon_custom1,"field 'txtReferenceRangesColonCustomCold'",
                TextView.class);
    }

    /**
     * Releases the fragment's view references, which is typically done when its view is torn down.
     * The fragment is first copied into a local and then detached from this binding. Next, every
     * field the constructor assigned is set back to null. Last, the seven listeners are removed
     * through the private copies.
     */
    @Override
    public void unbind() {
        OperationalAnalysisReportFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field resets, so even a call that fails partway leaves
        // this binding marked as released.
        this.target = null;

        // The following assignments null exactly the set of fields the constructor filled, group
        // by group in the same order. Any field added to the constructor needs a matching line
        // here, or the fragment keeps a stale view.
        target.txtCalenderDate = null;
        target.txtDateTime = null;

        target.txtEnergyItem1 = null;
        target.txtEnergyItem2 = null;
        target.txtEnergyItem3 = null;
        target.txtEnergyItem4 = null;
        target.txtEnergyItem5 = null;
        target.txtWaterEnergyItem2 = null;
        target.txtWaterEnergyItem3 = null;
        target.txtWaterEnergyItem4 = null;
        target.txtWaterEnergyItem5 = null;
        target.layoutNS = null;

        target.txtItemRow1 = null;
        target.txtItemRow2 = null;
        target.txtItemRow3 = null;

        target.layoutItemRow1One = null;
        target.layoutItemRow1Two=null;
        target.layoutLinearItemRow2One=null;
        target.layoutLinearItemRow3One=null;
        target.txtEnvironmentalComfortSuccessRate=null;
        target.txtEnergyManagementSuccessRate=null;
        target.txtEquipmentOperationalSuccessRate=null;


        target.layoutLinearRow2Item1=null;
        target.layoutLinearRow2Item2=null;
        target.layoutLinearRow2Item3=null;
        target.layoutLinearRow2Item4=null;
        target.layoutLinearRow2Item5=null;
        target.layoutLinearRow2Item6=null;

        target.layoutFrameItemRow3One=null;

        target.layoutTableRow2Item1=null;
        target.layoutTableRow2Item2=null;

        target.txtRow1RunningTime = null;
        target.txtRow1SupplyWaterTemperature = null;
        target.txtRow1TemperatureDifferenceCoolingrange = null;

        target.txtRow2RunningTime = null;
        target.txtRow2SupplyWaterTemperature = null;
        target.txtRow2TemperatureDifferenceCoolingrange = null;

        target.circle=null;

        target.chartBar = null;
        target.chartBar1 = null;
        target.CombinedChart = null;
        target.CombinedChart1 = null;

        target.tableRow1 = null;

        target.txtTotalRunningTime = null;
        target.txtMeanWaterSupplyTemperature = null;
        target.txtMeanTemperatureDifferenceCoolingRange = null;

        target.txtTotalRunningTimeCold = null;
        target.txtMeanWaterSupplyTemperatureCold = null;
        target.txtMeanTemperatureDifferenceCoolingRangeCold = null;

        target.txtTotalRunningTimeWeek = null;
        target.txtMeanWaterSupplyTemperatureWeek = null;
        target.txtMeanTemperatureDifferenceCoolingRangeWeek = null;

        target.txtTotalRunningTimeColdWeek = null;
        target.txtMeanWaterSupplyTemperatureColdWeek = null;
        target.txtMeanTemperatureDifferenceCoolingRangeColdWeek = null;

        target.txtComfortTotalRunningTime = null;
        target.txtComfortMeanWaterSupplyTemperature = null;

        target.layoutBoilerTableRow1Item1=null;
        target.layoutBoilerTableRow1Item2=null;
        target.layoutBoilerTableRow1Item3=null;

        target.layoutColdTableRow1Item1=null;
        target.layoutColdTableRow1Item2=null;
        target.layoutColdTableRow1Item3=null;

        target.txtSupercooledSpace=null;
        target.txtSuperheatedSpace=null;
        target.txtHotandcoldSpaces=null;
        target.txtComfortableSpace=null;
        target.txtReferenceRangesColonCustomBoiler=null;
        target.txtReferenceRangesColonCustomCold=null;

        // Listener removal comes after the field resets and works only through the private copies.
        // Dropping each listener breaks the link from the view back to the captured fragment, and
        // nulling the copy then releases the view from this binding as well.
        calenderDateClickView.setOnClickListener(null);
        calenderDateClickView = null;
        row1RunningTimeClickView.setOnClickListener(null);
        row1RunningTimeClickView = null;
        row1SupplyWaterTemperatureClickView.setOnClickListener(null);
        row1SupplyWaterTemperatureClickView = null;

        // Same detach-then-null pair for the row-1 temperature difference view.
        row1TemperatureDifferenceCoolingrangeClickView.setOnClickListener(null);
        row1TemperatureDifferenceCoolingrangeClickView = null;

        row2RunningTimeClickView.setOnClickListener(null);
        row2RunningTimeClickView = null;
        row2SupplyWaterTemperatureClickView.setOnClickListener(null);
        row2SupplyWaterTemperatureClickView = null;

        // The last pair, for the row-2 temperature difference view; after it, this binding holds
        // no references to the fragment or any of its views.
        row2TemperatureDifferenceCoolingrangeClickView.setOnClickListener(null);
        row2TemperatureDifferenceCoolingrangeClickView = null;
    }
}
