/*
 * Binds WorkerHistoryActivity's annotated fields and its onViewClicked handler to views in a
 * layout, and can undo that binding. Construction looks up each required view by id, casts it to
 * the field's type, and gives the three filter views a debouncing click listener that forwards to
 * onViewClicked. unbind sets the target's fields to null and removes those listeners, and it can
 * succeed only once.
 */
package com.synefen.smarthome.module.worker.workerhistory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WorkerHistoryActivity_ViewBinding implements Unbinder {
  private WorkerHistoryActivity target;

  /**
   * These views are kept so that unbind can remove the click listeners attached in the
   * constructor.
   */
  private View titleTypeView;
  private View equitTypeView;
  private View operaResultView;

  public WorkerHistoryActivity_ViewBinding(WorkerHistoryActivity target) {
    // The activity window's decor view is used as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public WorkerHistoryActivity_ViewBinding(final WorkerHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has a different type, and the quoted text
    // names the field in that error.
    target.historyTitleView = Utils.findRequiredViewAsType(source, R.id.history_title_view, "field 'historyTitleView'", OperationalTitleView.class);
    view = Utils.findRequiredView(source, R.id.reload_title_type, "field 'reloadTitleType' and method 'onViewClicked'");
    target.reloadTitleType = Utils.castView(view, R.id.reload_title_type, "field 'reloadTitleType'", WorkerReloadView.class);
    titleTypeView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // then passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_equit_type, "field 'reloadEquitType' and method 'onViewClicked'");
    target.reloadEquitType = Utils.castView(view, R.id.reload_equit_type, "field 'reloadEquitType'", WorkerReloadView.class);
    equitTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_opera_result, "field 'reloadOperaResult' and method 'onViewClicked'");
    target.reloadOperaResult = Utils.castView(view, R.id.reload_opera_result, "field 'reloadOperaResult'", WorkerReloadView.class);
    operaResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearShai = Utils.findRequiredViewAsType(source, R.id.linear_shai, "field 'linearShai'", LinearLayout.class);
    target.recyWorkerList = Utils.findRequiredViewAsType(source, R.id.recy_worker_list, "field 'recyWorkerList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkerHistoryActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyTitleView = null;
    target.reloadTitleType = null;
    target.reloadEquitType = null;
    target.reloadOperaResult = null;
    target.linearShai = null;
    target.recyWorkerList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoWorker = null;

    // The listeners capture target, so removing them stops the views from holding a reference back
    // to the activity.
    titleTypeView.setOnClickListener(null);
    titleTypeView = null;
    equitTypeView.setOnClickListener(null);
    equitTypeView = null;
    operaResultView.setOnClickListener(null);
    operaResultView = null;
  }
}
