/*
 * Binds BenchFragment's three view fields to views found by id in the given root, failing if any
 * is missing or of the wrong type, and nulls them again on unbind.
 */
package com.synefen.smarthome.newmodule.home.benchpage;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class BenchFragment_ViewBinding implements Unbinder {
  private BenchFragment target;

  public BenchFragment_ViewBinding(BenchFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error thrown when a view is missing.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyBenchList = Utils.findRequiredViewAsType(source, R.id.recy_bench, "field 'recyBenchList'", RecyclerView.class);
    target.layoutFrameRoot = Utils.findRequiredViewAsType(source, R.id.layout_frame_root, "field 'layoutFrameRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BenchFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyBenchList = null;
    target.layoutFrameRoot = null;
  }
}
