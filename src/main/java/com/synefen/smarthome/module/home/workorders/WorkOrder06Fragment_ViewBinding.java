/*
 * Binds the views of the work-order fragment's layout into fields of WorkOrder06Fragment and wires
 * nine of them to the fragment's single onViewClicked(View) handler. The constructor looks up each
 * view in source by resource id and casts it to the type the fragment field declares. For the
 * clickable ones it also keeps the untyped View in a private field of this class. unbind() clears
 * every fragment field and uses those kept views to remove the listeners, so it must be called
 * once, after the constructor has finished.
 */
package com.synefen.smarthome.module.home.workorders;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.HomeOneTitleView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;
import com.google.android.material.tabs.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WorkOrder06Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); a null here is how unbind()
   * recognises a repeat call.
   */
  private WorkOrder06Fragment target;

  /**
   * This and the eight View fields below exist only so unbind() can remove each clickable view's
   * listener after the fragment's own fields have been nulled.
   */
  private View reloadTitleTypeView;

  private View reloadEquitTypeView;

  private View reloadEquitStatusView;

  private View framePositiveSequenceAreaView;

  private View buttonConfirmView;

  private View buttonResetView;

  private View txtAllView;

  private View txtDailyMaintenanceOrderView;

  private View txtRepairOrderView;

  /**
   * source is the inflated root to search. A missing id makes Utils throw rather than leave a
   * field null, and a view of the wrong class fails in the cast, so the layout and the fragment's
   * field types must agree. The quoted strings only label those error messages.
   */
  public WorkOrder06Fragment_ViewBinding(final WorkOrder06Fragment target, View source) {
    this.target = target;

    // view is a scratch slot reused by every clickable lookup, so each result must be copied into
    // its own field before the next lookup overwrites it.
    View view;
    target.titleWorkerTemp = Utils.findRequiredViewAsType(source, R.id.title_worker_temp, "field 'titleWorkerTemp'", OperationalTitleView.class);
    target.workerTitleView = Utils.findRequiredViewAsType(source, R.id.worker_title_view, "field 'workerTitleView'", HomeOneTitleView.class);
    // Clickable views are found untyped and cast in a separate step, because the untyped View is
    // what gets stored and given the listener.
    view = Utils.findRequiredView(source, R.id.reload_title_type, "field 'reloadTitleType' and method 'onViewClicked'");
    target.reloadTitleType = Utils.castView(view, R.id.reload_title_type, "field 'reloadTitleType'", WorkerReloadView.class);
    reloadTitleTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding. Every listener here
    // calls the same onViewClicked, so the fragment must tell the views apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_equit_type, "field 'reloadEquitType' and method 'onViewClicked'");
    target.reloadEquitType = Utils.castView(view, R.id.reload_equit_type, "field 'reloadEquitType'", WorkerReloadView.class);
    reloadEquitTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_equit_status, "field 'reloadEquitStatus' and method 'onViewClicked'");
    target.reloadEquitStatus = Utils.castView(view, R.id.reload_equit_status, "field 'reloadEquitStatus'", WorkerReloadView.class);
    reloadEquitStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyWorkerList = Utils.findRequiredViewAsType(source, R.id.recy_worker_list, "field 'recyWorkerList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.linearShai = Utils.findRequiredViewAsType(source, R.id.linear_shai, "field 'linearShai'", LinearLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
    target.tabWorkerpageTab = Utils.findRequiredViewAsType(source, R.id.tab_workerpage_tab, "field 'tabWorkerpageTab'", TabLayout.class);
    // Only the frame gets a click listener; ivFramePositive and txtframePositive, bound next, have
    // none.
    view = Utils.findRequiredView(source, R.id.frame_positive_sequence_area, "field 'framePositiveSequenceArea' and method 'onViewClicked'");
    target.framePositiveSequenceArea = Utils.castView(view, R.id.frame_positive_sequence_area, "field 'framePositiveSequenceArea'", FrameLayout.class);
    framePositiveSequenceAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivFramePositive = Utils.findRequiredViewAsType(source, R.id.iv_frame_positive, "field 'ivFramePositive'", ImageView.class);
    target.txtframePositive = Utils.findRequiredViewAsType(source, R.id.txt_frame_positive, "field 'txtframePositive'", TextView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.layoutDrawer = Utils.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layoutDrawer'", DrawerLayout.class);
    // Confirm and reset go to the same onViewClicked as every other clickable view, not to
    // handlers of their own.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reset, "field 'buttonReset' and method 'onViewClicked'");
    target.buttonReset = Utils.castView(view, R.id.button_reset, "field 'buttonReset'", Button.class);
    buttonResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three filter lists are bound as plain fields with no listener; any item clicks must be
    // handled by their adapters.
    target.recyclerOrderSourceList = Utils.findRequiredViewAsType(source, R.id.recycler_order_source_list, "field 'recyclerOrderSourceList'", RecyclerView.class);
    target.recyclerOrderStateList = Utils.findRequiredViewAsType(source, R.id.recycler_order_state_list, "field 'recyclerOrderStateList'", RecyclerView.class);
    target.recyclerEquipmentTypeList = Utils.findRequiredViewAsType(source, R.id.recycler_equipment_type_list, "field 'recyclerEquipmentTypeList'", RecyclerView.class);
    // txtAll, txtDailyMaintenanceOrder and txtRepairOrder are bound twice: here as single
    // clickable fields, and again in textViewList below.
    view = Utils.findRequiredView(source, R.id.txt_all, "field 'txtAll' and method 'onViewClicked'");
    target.txtAll = Utils.castView(view, R.id.txt_all, "field 'txtAll'", TextView.class);
    txtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_daily_maintenance_order, "field 'txtDailyMaintenanceOrder' and method 'onViewClicked'");
    target.txtDailyMaintenanceOrder = Utils.castView(view, R.id.txt_daily_maintenance_order, "field 'txtDailyMaintenanceOrder'", TextView.class);
    txtDailyMaintenanceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_repair_order, "field 'txtRepairOrder' and method 'onViewClicked'");
    target.txtRepairOrder = Utils.castView(view, R.id.txt_repair_order, "field 'txtRepairOrder'", TextView.class);
    txtRepairOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutOrderState = Utils.findRequiredViewAsType(source, R.id.layout_order_state, "field 'layoutOrderState'", LinearLayout.class);
    // The list holds the same three TextViews in the order all, daily maintenance, repair.
    // findRequiredViewAsType throws instead of returning null, so the null filter never removes an
    // entry: the list always has three items and index 0 is txtAll.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_daily_maintenance_order, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_repair_order, "field 'textViewList'", TextView.class));
  }

  /**
   * Releases the binding. A second call throws IllegalStateException because this.target has
   * already been set to null.
   */
  @Override
  public void unbind() {
    WorkOrder06Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before anything else means a repeat call trips the guard above, even if
    // the clearing below stopped partway.
    this.target = null;

    // After this the fragment holds no references to the bound views, so any fragment code that
    // runs after unbind() sees null for all of them.
    target.titleWorkerTemp = null;
    target.workerTitleView = null;
    target.reloadTitleType = null;
    target.reloadEquitType = null;
    target.reloadEquitStatus = null;
    target.recyWorkerList = null;
    target.ptrClassicFrameLayout = null;
    target.linearShai = null;
    target.frameNoWorker = null;
    target.tabWorkerpageTab = null;
    target.framePositiveSequenceArea = null;
    target.ivFramePositive = null;
    target.txtframePositive = null;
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
    target.textViewList = null;

    // Listeners are removed through the kept views rather than the fragment fields, which were
    // just nulled. Each listener captures target, so leaving one attached would keep the fragment
    // reachable from its view.
    reloadTitleTypeView.setOnClickListener(null);
    reloadTitleTypeView = null;
    reloadEquitTypeView.setOnClickListener(null);
    reloadEquitTypeView = null;
    reloadEquitStatusView.setOnClickListener(null);
    reloadEquitStatusView = null;
    framePositiveSequenceAreaView.setOnClickListener(null);
    framePositiveSequenceAreaView = null;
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
  }
}
