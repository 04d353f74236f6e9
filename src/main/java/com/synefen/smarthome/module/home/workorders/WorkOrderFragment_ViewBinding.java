/*
 * Connects WorkOrderFragment's fields to the views inside the inflated layout and forwards clicks
 * on the four filter views to onViewClicked. The constructor looks up and casts every view by id,
 * and unbind clears those fields and click listeners again, so it can run only once per binding.
 */
package com.synefen.smarthome.module.home.workorders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.HomeOneTitleView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WorkOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private WorkOrderFragment target;

  /**
   * Kept so unbind can remove the click listeners from these four views.
   */
  private View reloadTitleTypeView;
  private View reloadEquitTypeView;
  private View reloadTimeTypeView;
  private View reloadEquitStatusView;

  public WorkOrderFragment_ViewBinding(final WorkOrderFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.titleWorkerTemp = Utils.findRequiredViewAsType(source, R.id.title_worker_temp, "field 'titleWorkerTemp'", OperationalTitleView.class);
    target.workerTitleView = Utils.findRequiredViewAsType(source, R.id.worker_title_view, "field 'workerTitleView'", HomeOneTitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reload_title_type, "field 'reloadTitleType' and method 'onViewClicked'");
    target.reloadTitleType = Utils.castView(view, R.id.reload_title_type, "field 'reloadTitleType'", WorkerReloadView.class);
    reloadTitleTypeView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so rapid taps open a filter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_equit_type, "field 'reloadEquitType' and method 'onViewClicked'");
    target.reloadEquitType = Utils.castView(view, R.id.reload_equit_type, "field 'reloadEquitType'", WorkerReloadView.class);
    reloadEquitTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_time_type, "field 'reloadTimeType' and method 'onViewClicked'");
    target.reloadTimeType = Utils.castView(view, R.id.reload_time_type, "field 'reloadTimeType'", WorkerReloadView.class);
    reloadTimeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_equit_status, "field 'reloadEquitStatus' and method 'onViewClicked'");
    target.reloadEquitStatus = Utils.castView(view, R.id.reload_equit_status, "field 'reloadEquitStatus'", WorkerReloadView.class);
    reloadEquitStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views receive no listeners and are only assigned to fields.
    target.recyWorkerList = Utils.findRequiredViewAsType(source, R.id.recy_worker_list, "field 'recyWorkerList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.linearShai = Utils.findRequiredViewAsType(source, R.id.linear_shai, "field 'linearShai'", LinearLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkOrderFragment target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleWorkerTemp = null;
    target.workerTitleView = null;
    target.reloadTitleType = null;
    target.reloadEquitType = null;
    target.reloadTimeType = null;
    target.reloadEquitStatus = null;
    target.recyWorkerList = null;
    target.ptrClassicFrameLayout = null;
    target.linearShai = null;
    target.frameNoWorker = null;

    // Removing the listeners drops the anonymous classes that point back to target.
    reloadTitleTypeView.setOnClickListener(null);
    reloadTitleTypeView = null;
    reloadEquitTypeView.setOnClickListener(null);
    reloadEquitTypeView = null;
    reloadTimeTypeView.setOnClickListener(null);
    reloadTimeTypeView = null;
    reloadEquitStatusView.setOnClickListener(null);
    reloadEquitStatusView = null;
  }
}
