/*
 * Binds IntellectualCircleFragment's annotated fields to views in the given source view and wires
 * the empty-state frame's clicks to onClickView. Each lookup fails with an error naming the field
 * when the id is missing or the view has the wrong type. unbind nulls every bound field and
 * removes the click listener, and may be called only once.
 */
package com.synefen.smarthome.module.home.Intellectualcircle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class IntellectualCircleFragment_ViewBinding implements Unbinder {
  private IntellectualCircleFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View frameNoWorkerView;

  public IntellectualCircleFragment_ViewBinding(IntellectualCircleFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyCircleList = Utils.findRequiredViewAsType(source, R.id.recy_circle_list, "field 'recyCircleList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    // The view is looked up and cast in two steps because it is both a bound field and a click
    // target. The error text names both.
    View view = Utils.findRequiredView(source, R.id.frame_no_worker, "field 'frameNoWorker' and method 'onClickView'");
    target.frameNoWorker = Utils.castView(view, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
    frameNoWorkerView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before forwarding one to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IntellectualCircleFragment target = this.target;
    // A second unbind throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyCircleList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoWorker = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    frameNoWorkerView.setOnClickListener(null);
    frameNoWorkerView = null;
  }
}
