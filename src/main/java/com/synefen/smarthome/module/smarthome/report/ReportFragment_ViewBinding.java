/*
 * Connects the report screen's layout views to fields of ReportFragment and sends clicks on
 * fourteen of them to the fragment's single onViewClicked handler. The constructor looks up each
 * id under source in a fixed order and writes the typed view into the matching fragment field.
 * Click-bound views are also kept in this object's own fields. unbind reverses both steps: it
 * nulls every fragment field and detaches every listener. It may run only once per binding,
 * because a second call throws. The fragment must not use these fields before the constructor
 * returns or after unbind.
 */
package com.synefen.smarthome.module.smarthome.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.WorkerReloadView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ReportFragment target;

  /**
   * Each *View field below holds a click-bound view so that unbind can remove its listener. They
   * are never given to the fragment and stay non-null until unbind.
   */
  private View frameRightArrowsOneView;

  private View frameRightArrowsTwoView;

  private View txtCalenderDateView;

  private View layoutRelatAnalysisView;

  private View layoutRelatDetailsView;

  private View reloadAllQuestionView;

  private View txtFaultyEquipmentSystemView;

  private View txtFaultyEquipmentTOP3View;

  private View txtTriggerProblemTOP3View;

  private View txtDeviceClassView;

  private View txtDeviceTypeView;

  private View layoutFaultInterpretationView;

  private View layoutFaultComparisonView;

  /**
   * Unlike the others, this view has no fragment field, so this reference is the only handle
   * unbind has to detach its listener.
   */
  private View framePositiveSequenceAreaView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, with the
   * quoted field description in the message. Fields assigned earlier in the constructor stay set
   * on the fragment.
   */
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    // Scratch slot reused for each click-bound id. The untyped View is found once, cast for the
    // fragment field, saved for unbind and given its listener.
    View view;
    target.imageRightArrows1 = Utils.findRequiredViewAsType(source, R.id.image_right_arrows_1, "field 'imageRightArrows1'", ImageView.class);
    target.imageRightArrows2 = Utils.findRequiredViewAsType(source, R.id.image_right_arrows_2, "field 'imageRightArrows2'", ImageView.class);
    target.imageRightArrows3 = Utils.findRequiredViewAsType(source, R.id.image_right_arrows_3, "field 'imageRightArrows3'", ImageView.class);
    target.imageRightArrows4 = Utils.findRequiredViewAsType(source, R.id.image_right_arrows_4, "field 'imageRightArrows4'", ImageView.class);
    // For click-bound ids the lookup message names both the field and the handler, so a failure
    // shows which binding was missing.
    view = Utils.findRequiredView(source, R.id.frame_right_arrows_one, "field 'frameRightArrows1' and method 'onViewClicked'");
    target.frameRightArrows1 = Utils.castView(view, R.id.frame_right_arrows_one, "field 'frameRightArrows1'", FrameLayout.class);
    frameRightArrowsOneView = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell clicks apart by
    // the id of p0. For example, a tap on the first arrow frame arrives with id
    // frame_right_arrows_one. The debouncing base class drops clicks that arrive in quick
    // succession after this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_right_arrows_two, "field 'frameRightArrows2' and method 'onViewClicked'");
    target.frameRightArrows2 = Utils.castView(view, R.id.frame_right_arrows_two, "field 'frameRightArrows2'", FrameLayout.class);
    frameRightArrowsTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar date TextView both shows data and takes clicks, so it goes through the two-step
    // find-then-cast path.
    view = Utils.findRequiredView(source, R.id.txt_calender_date, "field 'txtCalenderDate' and method 'onViewClicked'");
    target.txtCalenderDate = Utils.castView(view, R.id.txt_calender_date, "field 'txtCalenderDate'", TextView.class);
    txtCalenderDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the plain lookups bind views that only display data and get no listener, so unbind
    // only nulls them.
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", TextView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNoData'", TextView.class);
    // viewSpace2 is bound as a plain View, so no class check applies and any view type with this
    // id is accepted.
    target.viewSpace2 = Utils.findRequiredView(source, R.id.view_space2, "field 'viewSpace2'");
    target.txt1Item1 = Utils.findRequiredViewAsType(source, R.id.txt_1_item1, "field 'txt1Item1'", TextView.class);
    target.txt1Item2 = Utils.findRequiredViewAsType(source, R.id.txt_1_item2, "field 'txt1Item2'", TextView.class);
    target.txt1Item3 = Utils.findRequiredViewAsType(source, R.id.txt_1_item3, "field 'txt1Item3'", TextView.class);
    target.txt1Item4 = Utils.findRequiredViewAsType(source, R.id.txt_1_item4, "field 'txt1Item4'", TextView.class);
    target.txt2Item1 = Utils.findRequiredViewAsType(source, R.id.txt_2_item1, "field 'txt2Item1'", TextView.class);
    target.txt2Item2 = Utils.findRequiredViewAsType(source, R.id.txt_2_item2, "field 'txt2Item2'", TextView.class);
    target.txt2Item3 = Utils.findRequiredViewAsType(source, R.id.txt_2_item3, "field 'txt2Item3'", TextView.class);
    target.txt2Item4 = Utils.findRequiredViewAsType(source, R.id.txt_2_item4, "field 'txt2Item4'", TextView.class);
    // The field and id names differ here (tableRow from tablerow); the id is what the layout must
    // contain.
    target.tableRow = Utils.findRequiredViewAsType(source, R.id.tablerow, "field 'tableRow'", TableRow.class);
    target.txt3Item1 = Utils.findRequiredViewAsType(source, R.id.txt_3_item1, "field 'txt3Item1'", TextView.class);
    target.txt3Item2 = Utils.findRequiredViewAsType(source, R.id.txt_3_item2, "field 'txt3Item2'", TextView.class);
    target.txt3Item3 = Utils.findRequiredViewAsType(source, R.id.txt_3_item3, "field 'txt3Item3'", TextView.class);
    target.txt3Item4 = Utils.findRequiredViewAsType(source, R.id.txt_3_item4, "field 'txt3Item4'", TextView.class);
    // The chart fields use MPAndroidChart classes. The cast fails if the layout declares a
    // different chart type under these ids, for example a vertical bar chart for barChart.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.pieChart1 = Utils.findRequiredViewAsType(source, R.id.piechart1, "field 'pieChart1'", PieChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", HorizontalBarChart.class);
    target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_table, "field 'layoutTable'", TableLayout.class);
    // The two section layouts below are whole RelativeLayouts made clickable, so a tap inside them
    // that no child consumes reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_relat_analysis, "field 'layoutRelatAnalysis' and method 'onViewClicked'");
    target.layoutRelatAnalysis = Utils.castView(view, R.id.layout_relat_analysis, "field 'layoutRelatAnalysis'", RelativeLayout.class);
    layoutRelatAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_relat_details, "field 'layoutRelatDetails' and method 'onViewClicked'");
    target.layoutRelatDetails = Utils.castView(view, R.id.layout_relat_details, "field 'layoutRelatDetails'", RelativeLayout.class);
    layoutRelatDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyFaultDetailList = Utils.findRequiredViewAsType(source, R.id.recy_fault_detail_list, "field 'recyFaultDetailList'", RecyclerView.class);
    target.ivFramePositive = Utils.findRequiredViewAsType(source, R.id.iv_frame_positive, "field 'ivFramePositive'", ImageView.class);
    // WorkerReloadView is the app's own widget. The cast requires the layout to declare this class
    // or a subclass of it under reload_all_question.
    view = Utils.findRequiredView(source, R.id.reload_all_question, "field 'reloadAllQuestion' and method 'onViewClicked'");
    target.reloadAllQuestion = Utils.castView(view, R.id.reload_all_question, "field 'reloadAllQuestion'", WorkerReloadView.class);
    reloadAllQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_ ids map to fields named txt..., so renaming either side means editing both the
    // layout id and the quoted field text here.
    view = Utils.findRequiredView(source, R.id.tv_faulty_equipment_system, "field 'txtFaultyEquipmentSystem' and method 'onViewClicked'");
    target.txtFaultyEquipmentSystem = Utils.castView(view, R.id.tv_faulty_equipment_system, "field 'txtFaultyEquipmentSystem'", TextView.class);
    txtFaultyEquipmentSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Resource ids are case-sensitive, so the layout must use tv_faulty_equipment_TOP3 with the
    // upper-case suffix.
    view = Utils.findRequiredView(source, R.id.tv_faulty_equipment_TOP3, "field 'txtFaultyEquipmentTOP3' and method 'onViewClicked'");
    target.txtFaultyEquipmentTOP3 = Utils.castView(view, R.id.tv_faulty_equipment_TOP3, "field 'txtFaultyEquipmentTOP3'", TextView.class);
    txtFaultyEquipmentTOP3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trigger_problem_TOP3, "field 'txtTriggerProblemTOP3' and method 'onViewClicked'");
    target.txtTriggerProblemTOP3 = Utils.castView(view, R.id.tv_trigger_problem_TOP3, "field 'txtTriggerProblemTOP3'", TextView.class);
    txtTriggerProblemTOP3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Device class and device type are separate click targets that reach the same handler and are
    // told apart only by id.
    view = Utils.findRequiredView(source, R.id.tv_device_class, "field 'txtDeviceClass' and method 'onViewClicked'");
    target.txtDeviceClass = Utils.castView(view, R.id.tv_device_class, "field 'txtDeviceClass'", TextView.class);
    txtDeviceClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_type, "field 'txtDeviceType' and method 'onViewClicked'");
    target.txtDeviceType = Utils.castView(view, R.id.tv_device_type, "field 'txtDeviceType'", TextView.class);
    txtDeviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second table and two of its rows get fields but no listener, so the fragment can change
    // their content or visibility directly.
    target.layoutTable1 = Utils.findRequiredViewAsType(source, R.id.layout_table1, "field 'layoutTable1'", TableLayout.class);
    target.layoutTablerow2 = Utils.findRequiredViewAsType(source, R.id.layout_tablerow2, "field 'layoutTablerow2'", TableRow.class);
    target.layoutTablerow3 = Utils.findRequiredViewAsType(source, R.id.layout_tablerow3, "field 'layoutTablerow3'", TableRow.class);
    target.linearShai = Utils.findRequiredViewAsType(source, R.id.linear_shai, "field 'linearShai'", LinearLayout.class);
    // This id mixes upper and lower case (layout_Fault_Interpretation) and must match the layout
    // exactly.
    view = Utils.findRequiredView(source, R.id.layout_Fault_Interpretation, "field 'layoutFaultInterpretation' and method 'onViewClicked'");
    target.layoutFaultInterpretation = Utils.castView(view, R.id.layout_Fault_Interpretation, "field 'layoutFaultInterpretation'", RelativeLayout.class);
    layoutFaultInterpretationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fault_comparison, "field 'layoutFaultComparison' and method 'onViewClicked'");
    target.layoutFaultComparison = Utils.castView(view, R.id.layout_fault_comparison, "field 'layoutFaultComparison'", RelativeLayout.class);
    layoutFaultComparisonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids and fields differ again: item_breakdown_analysis fills txtItemBreakdownAnalysis, while
    // item_breakdown_details fills itemBreakdownDetails.
    target.txtItemBreakdownAnalysis = Utils.findRequiredViewAsType(source, R.id.item_breakdown_analysis, "field 'txtItemBreakdownAnalysis'", TextView.class);
    target.itemBreakdownDetails = Utils.findRequiredViewAsType(source, R.id.item_breakdown_details, "field 'itemBreakdownDetails'", TextView.class);
    target.txtMostFaultComparisonWeek = Utils.findRequiredViewAsType(source, R.id.txt_most_fault_comparison_week, "field 'txtMostFaultComparisonWeek'", TextView.class);
    target.itemMostFailuresRead = Utils.findRequiredViewAsType(source, R.id.item_most_failures_read, "field 'itemMostFailuresRead'", TextView.class);
    target.layoutMostFailuresRead = Utils.findRequiredViewAsType(source, R.id.layout_most_failures_read, "field 'layoutMostFailuresRead'", LinearLayout.class);
    target.layoutMostFaultComparisonWeek = Utils.findRequiredViewAsType(source, R.id.layout_most_fault_comparison_week, "field 'layoutMostFaultComparisonWeek'", LinearLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
    // PtrClassicFrameLayout is a pull-to-refresh container from the in.srain.cube library. Only
    // the reference is bound here; no refresh handler is attached in this class.
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    // txtTabTitle1 and txtTabTitle2 come from tab_row_title1 and tab_row_title2, whereas
    // txtTabTitle uses the differently named txt_tab_title id; the three are easy to mix up when
    // editing.
    target.txtTabTitle1 = Utils.findRequiredViewAsType(source, R.id.tab_row_title1, "field 'txtTabTitle1'", TextView.class);
    target.txtTabTitle2 = Utils.findRequiredViewAsType(source, R.id.tab_row_title2, "field 'txtTabTitle2'", TextView.class);
    target.txtTabTitle = Utils.findRequiredViewAsType(source, R.id.txt_tab_title, "field 'txtTabTitle'", TextView.class);
    // Nine display-only cells, three for each tab_row id prefix, none with a listener.
    target.tabRow1Text1 = Utils.findRequiredViewAsType(source, R.id.tab_row1_text1, "field 'tabRow1Text1'", TextView.class);
    target.tabRow1Text2 = Utils.findRequiredViewAsType(source, R.id.tab_row1_text2, "field 'tabRow1Text2'", TextView.class);
    target.tabRow1Text3 = Utils.findRequiredViewAsType(source, R.id.tab_row1_text3, "field 'tabRow1Text3'", TextView.class);
    target.tabRow2Text1 = Utils.findRequiredViewAsType(source, R.id.tab_row2_text1, "field 'tabRow2Text1'", TextView.class);
    target.tabRow2Text2 = Utils.findRequiredViewAsType(source, R.id.tab_row2_text2, "field 'tabRow2Text2'", TextView.class);
    target.tabRow2Text3 = Utils.findRequiredViewAsType(source, R.id.tab_row2_text3, "field 'tabRow2Text3'", TextView.class);
    target.tabRow3Text1 = Utils.findRequiredViewAsType(source, R.id.tab_row3_text1, "field 'tabRow3Text1'", TextView.class);
    target.tabRow3Text2 = Utils.findRequiredViewAsType(source, R.id.tab_row3_text2, "field 'tabRow3Text2'", TextView.class);
    target.tabRow3Text3 = Utils.findRequiredViewAsType(source, R.id.tab_row3_text3, "field 'tabRow3Text3'", TextView.class);
    // NestedScrollView comes from androidx.core, so the layout must use that class and not the
    // platform ScrollView, or the cast throws.
    target.layoutNsView = Utils.findRequiredViewAsType(source, R.id.layout_ns_view, "field 'layoutNsView'", NestedScrollView.class);
    target.txtFaultDetailTotal = Utils.findRequiredViewAsType(source, R.id.txt_fault_detail_total, "field 'txtFaultDetailTotal'", TextView.class);
    // Only the handler is named here because no fragment field takes this view; the lookup still
    // throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.frame_positive_sequence_area, "method 'onViewClicked'");
    framePositiveSequenceAreaView = view;
    // This is the last listener. After it, the constructor is done and every field that unbind
    // clears is non-null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once per binding. Afterwards every bound field on the fragment is null, so code that
   * touches those fields must check for null or must not run.
   */
  @Override
  public void unbind() {
    // The target is read into a local before the member is cleared, so the fields can still be
    // nulled after this binder is marked as used.
    ReportFragment target = this.target;
    // A second call finds target already null and throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is reset, so the fragment keeps no
    // reference to the old view tree. A field added to the constructor needs a matching line here.
    target.imageRightArrows1 = null;
    target.imageRightArrows2 = null;
    target.imageRightArrows3 = null;
    target.imageRightArrows4 = null;
    target.frameRightArrows1 = null;
    target.frameRightArrows2 = null;
    target.txtCalenderDate = null;
    target.txtDateTime = null;
    target.txtNoData = null;
    target.viewSpace2 = null;
    target.txt1Item1 = null;
    target.txt1Item2 = null;
    target.txt1Item3 = null;
    target.txt1Item4 = null;
    target.txt2Item1 = null;
    target.txt2Item2 = null;
    target.txt2Item3 = null;
    target.txt2Item4 = null;
    target.tableRow = null;
    target.txt3Item1 = null;
    target.txt3Item2 = null;
    target.txt3Item3 = null;
    target.txt3Item4 = null;
    target.pieChart = null;
    target.pieChart1 = null;
    target.barChart = null;
    target.layoutTable = null;
    target.layoutRelatAnalysis = null;
    target.layoutRelatDetails = null;
    target.recyFaultDetailList = null;
    target.ivFramePositive = null;
    target.reloadAllQuestion = null;
    target.txtFaultyEquipmentSystem = null;
    target.txtFaultyEquipmentTOP3 = null;
    target.txtTriggerProblemTOP3 = null;
    target.txtDeviceClass = null;
    target.txtDeviceType = null;
    target.layoutTable1 = null;
    target.layoutTablerow2 = null;
    target.layoutTablerow3 = null;
    target.linearShai = null;
    target.layoutFaultInterpretation = null;
    target.layoutFaultComparison = null;
    target.txtItemBreakdownAnalysis = null;
    target.itemBreakdownDetails = null;
    target.txtMostFaultComparisonWeek = null;
    target.itemMostFailuresRead = null;
    target.layoutMostFailuresRead = null;
    target.layoutMostFaultComparisonWeek = null;
    target.frameNoWorker = null;
    target.ptrClassicFrameLayout = null;
    target.txtTabTitle1 = null;
    target.txtTabTitle2 = null;
    target.txtTabTitle = null;
    target.tabRow1Text1 = null;
    target.tabRow1Text2 = null;
    target.tabRow1Text3 = null;
    target.tabRow2Text1 = null;
    target.tabRow2Text2 = null;
    target.tabRow2Text3 = null;
    target.tabRow3Text1 = null;
    target.tabRow3Text2 = null;
    target.tabRow3Text3 = null;
    target.layoutNsView = null;
    target.txtFaultDetailTotal = null;

    // Each anonymous listener captures target, so removing it stops the old views from keeping the
    // fragment reachable; each reference is then dropped as well. These calls assume the
    // constructor finished, since a null View here would throw.
    frameRightArrowsOneView.setOnClickListener(null);
    frameRightArrowsOneView = null;
    frameRightArrowsTwoView.setOnClickListener(null);
    frameRightArrowsTwoView = null;
    txtCalenderDateView.setOnClickListener(null);
    txtCalenderDateView = null;
    layoutRelatAnalysisView.setOnClickListener(null);
    layoutRelatAnalysisView = null;
    layoutRelatDetailsView.setOnClickListener(null);
    layoutRelatDetailsView = null;
    reloadAllQuestionView.setOnClickListener(null);
    reloadAllQuestionView = null;
    txtFaultyEquipmentSystemView.setOnClickListener(null);
    txtFaultyEquipmentSystemView = null;
    txtFaultyEquipmentTOP3View.setOnClickListener(null);
    txtFaultyEquipmentTOP3View = null;
    txtTriggerProblemTOP3View.setOnClickListener(null);
    txtTriggerProblemTOP3View = null;
    txtDeviceClassView.setOnClickListener(null);
    txtDeviceClassView = null;
    txtDeviceTypeView.setOnClickListener(null);
    txtDeviceTypeView = null;
    layoutFaultInterpretationView.setOnClickListener(null);
    layoutFaultInterpretationView = null;
    layoutFaultComparisonView.setOnClickListener(null);
    layoutFaultComparisonView = null;
    // framePositiveSequenceAreaView has no fragment field, so this is the only place its listener
    // is removed.
    framePositiveSequenceAreaView.setOnClickListener(null);
    framePositiveSequenceAreaView = null;
  }
}
