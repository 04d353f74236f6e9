/*
 * Butter Knife binding for ControlStrategyPushFragment: the constructor looks up each bound id in
 * the source view and assigns it, typed, to the matching fragment field, and unbind sets those
 * fields back to null. findRequiredViewAsType fails at bind time if a view is missing from the
 * layout or has another type, naming the field in its message.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.text.TextTabView;

public class ControlStrategyPushFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private ControlStrategyPushFragment target;

  public ControlStrategyPushFragment_ViewBinding(ControlStrategyPushFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyBenchList = Utils.findRequiredViewAsType(source, R.id.recy_bench, "field 'recyBenchList'", RecyclerView.class);
    target.layoutFrameRoot = Utils.findRequiredViewAsType(source, R.id.layout_frame_root, "field 'layoutFrameRoot'", FrameLayout.class);
    target.ttvTitle = Utils.findRequiredViewAsType(source, R.id.ttv_title, "field 'ttvTitle'", TextTabView.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager2.class);
    target.tvFab = Utils.findRequiredViewAsType(source, R.id.tv_fab, "field 'tvFab'", TextView.class);
    target.frameNoworker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoworker'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ControlStrategyPushFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyBenchList = null;
    target.layoutFrameRoot = null;
    target.ttvTitle = null;
    target.vpPage = null;
    target.tvFab = null;
    target.frameNoworker = null;
  }
}
