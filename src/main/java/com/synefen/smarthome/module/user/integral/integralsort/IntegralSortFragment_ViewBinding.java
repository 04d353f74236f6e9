/*
 * Connects the four view fields of an IntegralSortFragment to views found in a given root view,
 * and later clears them. The constructor looks up each view by id and expected type and fails if
 * any is absent or of the wrong type. unbind then nulls the same fields and may run only once: a
 * second call throws.
 */
package com.synefen.smarthome.module.user.integral.integralsort;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class IntegralSortFragment_ViewBinding implements Unbinder {
  private IntegralSortFragment target;

  public IntegralSortFragment_ViewBinding(IntegralSortFragment target, View source) {
    this.target = target;

    target.txtMySortDesc = Utils.findRequiredViewAsType(source, R.id.txt_my_sort_desc, "field 'txtMySortDesc'", TextView.class);
    target.recyIntegralSortList = Utils.findRequiredViewAsType(source, R.id.recy_integral_sort_list, "field 'recyIntegralSortList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IntegralSortFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of quietly nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMySortDesc = null;
    target.recyIntegralSortList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoWorker = null;
  }
}
