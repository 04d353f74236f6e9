/*
 * Binds the work order fragment's views to its fields and click handling, and releases both again.
 * The constructor looks up each view by id in the source view, writes it into a field of the
 * fragment, and for clickable views keeps a second reference and attaches a listener that forwards
 * to the fragment's onViewClicked. unbind undoes this: it clears the fragment fields, detaches
 * every listener it attached, and marks the binding as spent. The constructor must run before
 * unbind, and unbind works only once. Between the two calls the fragment can use its view fields
 * directly without null checks.
 */
package com.synefen.smarthome.newmodule.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WorkOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings were
   * already released.
   */
  private WorkOrderFragment target;

  /**
   * Each of the ten View fields below keeps one view that got a click listener, so unbind can
   * detach it later; views bound without a listener are not kept here.
   */
  private View buttonConfirmView;

  private View buttonResetView;

  private View txtAllView;

  private View txtDailyMaintenanceOrderView;

  private View txtRepairOrderView;

  private View flKeyProcessingView;

  private View rbSelectAllView;

  private View rbSelectNotAllView;

  private View buttonCommitView;

  private View clmKeyProcessingView;

  public WorkOrderFragment_ViewBinding(final WorkOrderFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent from source or the view
    // has another type, so the layout must contain every id bound below; the quoted text only
    // labels the error message.
    target.titleWorkerTemp = Utils.findRequiredViewAsType(source, R.id.title_worker_temp, "field 'titleWorkerTemp'", OperationalTitleView.class);
    target.recyWorkerList = Utils.findRequiredViewAsType(source, R.id.recy_worker_list, "field 'recyWorkerList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.layoutDrawer = Utils.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layoutDrawer'", DrawerLayout.class);
    // The view is found once, cast into the fragment field, saved in buttonConfirmView for unbind,
    // then given a listener; the same four steps repeat for each clickable view below.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    buttonConfirmView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable it posts after a click, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onViewClicked, so the fragment must branch on the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reset, "field 'buttonReset' and method 'onViewClicked'");
    target.buttonReset = Utils.castView(view, R.id.button_reset, "field 'buttonReset'", Button.class);
    buttonResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerOrderSourceList = Utils.findRequiredViewAsType(source, R.id.recycler_order_source_list, "field 'recyclerOrderSourceList'", RecyclerView.class);
    target.recyclerOrderStateList = Utils.findRequiredViewAsType(source, R.id.recycler_order_state_list, "field 'recyclerOrderStateList'", RecyclerView.class);
    target.recyclerEquipmentTypeList = Utils.findRequiredViewAsType(source, R.id.recycler_equipment_type_list, "field 'recyclerEquipmentTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_all, "field 'txtAll' and method 'onViewClicked'");
    target.txtAll = Utils.castView(view, R.id.txt_all, "field 'txtAll'", TextView.class);
    txtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_daily_maintenance_order, "field 'txtDailyMaintenanceOrder' and method 'onViewClicked'");
    target.txtDailyMaintenanceOrder = Utils.castView(view, R.id.txt_daily_maintenance_order, "field 'txtDailyMaintenanceOrder'", TextView.class);
    txtDailyMaintenanceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_repair_order, "field 'txtRepairOrder' and method 'onViewClicked'");
    target.txtRepairOrder = Utils.castView(view, R.id.txt_repair_order, "field 'txtRepairOrder'", TextView.class);
    txtRepairOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderState = Utils.findRequiredViewAsType(source, R.id.layout_order_state, "field 'layoutOrderState'", LinearLayout.class);
    target.layoutOrderSource = Utils.findRequiredViewAsType(source, R.id.layout_linear_source, "field 'layoutOrderSource'", LinearLayout.class);
    // The tv_key_processing id is cast to TextView here, while fl_key_processing_menu below goes
    // into flmKeyProcessing as a FrameLayout; changing either element's type in the layout makes
    // its cast throw.
    view = Utils.findRequiredView(source, R.id.tv_key_processing, "field 'flKeyProcessing' and method 'onViewClicked'");
    target.flKeyProcessing = Utils.castView(view, R.id.tv_key_processing, "field 'flKeyProcessing'", TextView.class);
    flKeyProcessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flmKeyProcessing = Utils.findRequiredViewAsType(source, R.id.fl_key_processing_menu, "field 'flmKeyProcessing'", FrameLayout.class);
    target.layoutOrderPointInspection = Utils.findRequiredViewAsType(source, R.id.layout_order_point_inspection, "field 'layoutOrderPointInspection'", LinearLayout.class);
    target.recyclerOrderPointInspectionList = Utils.findRequiredViewAsType(source, R.id.recycler_order_point_inspection_list, "field 'recyclerOrderPointInspectionList'", RecyclerView.class);
    // The two check boxes get plain click listeners, not checked-change listeners, so
    // onViewClicked runs on a tap but not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.rb_select_all, "field 'rbSelectAll' and method 'onViewClicked'");
    target.rbSelectAll = Utils.castView(view, R.id.rb_select_all, "field 'rbSelectAll'", AppCompatCheckBox.class);
    rbSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_select_notall, "field 'rbSelectNotAll' and method 'onViewClicked'");
    target.rbSelectNotAll = Utils.castView(view, R.id.rb_select_notall, "field 'rbSelectNotAll'", AppCompatCheckBox.class);
    rbSelectNotAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_commit, "field 'buttonCommit' and method 'onViewClicked'");
    target.buttonCommit = Utils.castView(view, R.id.button_commit, "field 'buttonCommit'", Button.class);
    buttonCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_title_menu, "field 'llTitleMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_key_processing_menu, "field 'clmKeyProcessing' and method 'onViewClicked'");
    target.clmKeyProcessing = Utils.castView(view, R.id.cl_key_processing_menu, "field 'clmKeyProcessing'", ConstraintLayout.class);
    clmKeyProcessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text views already held in txtAll, txtDailyMaintenanceOrder and txtRepairOrder are
    // looked up again to form a list in that order; a required lookup never yields null, so the
    // filter keeps all three and the list has size three.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_daily_maintenance_order, "field 'textViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_repair_order, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second unbind
    // hit the null check and throw instead of clearing twice.
    WorkOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any fragment code that still reads a bound field gets null, so view
    // access must stop once unbind has run.
    target.titleWorkerTemp = null;
    target.recyWorkerList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoWorker = null;
    target.contentFrame = null;
    target.layoutDrawer = null;
    target.buttonConfirm = null;
    target.buttonReset = null;
    target.recyclerOrderSourceList = null;
    target.recyclerOrderStateList = null;
    target.recyclerEquipmentTypeList = null;
    target.txtAll = null;
    target.txtDailyMaintenanceOrder = null;
    target.txtRepairOrder = null;
    target.layoutOrderState = null;
    target.layoutOrderSource = null;
    target.flKeyProcessing = null;
    target.flmKeyProcessing = null;
    target.layoutOrderPointInspection = null;
    target.recyclerOrderPointInspectionList = null;
    target.rbSelectAll = null;
    target.rbSelectNotAll = null;
    target.buttonCommit = null;
    target.llTitleMenu = null;
    target.clmKeyProcessing = null;
    target.textViewList = null;

    // The saved views still exist after the fragment fields are nulled; removing their listeners
    // stops the anonymous listeners from holding the fragment, and only then are the saved
    // references dropped.
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    buttonResetView.setOnClickListener(null);
    buttonResetView = null;
    txtAllView.setOnClickListener(null);
    txtAllView = null;
    txtDailyMaintenanceOrderView.setOnClickListener(null);
    txtDailyMaintenanceOrderView = null;
    txtRepairOrderView.setOnClickListener(null);
    txtRepairOrderView = null;
    flKeyProcessingView.setOnClickListener(null);
    flKeyProcessingView = null;
    rbSelectAllView.setOnClickListener(null);
    rbSelectAllView = null;
    rbSelectNotAllView.setOnClickListener(null);
    rbSelectNotAllView = null;
    buttonCommitView.setOnClickListener(null);
    buttonCommitView = null;
    clmKeyProcessingView.setOnClickListener(null);
    clmKeyProcessingView = null;
  }
}
