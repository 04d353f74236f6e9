/*
 * Connects SmartSwitchFragment's annotated fields to views in the inflated layout and routes
 * clicks on the switch icon to onViewClicked; unbind reverses all of it. Each lookup requires the
 * view to exist with the expected type and fails at bind time naming the quoted field otherwise.
 */
package com.synefen.smarthome.module.smarthome.smartequip.smartswitch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.AlphaTitleView;

public class SmartSwitchFragment_ViewBinding implements Unbinder {
  private SmartSwitchFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still clear the click listener after that
   * field has been nulled.
   */
  private View ivTargetTitleView;

  public SmartSwitchFragment_ViewBinding(final SmartSwitchFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", AlphaTitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_target_title, "field 'ivTargetTitle' and method 'onViewClicked'");
    target.ivTargetTitle = Utils.castView(view, R.id.iv_target_title, "field 'ivTargetTitle'", ImageView.class);
    ivTargetTitleView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in rapid succession, so a fast
    // double tap sends a single toggle request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtTargetStatus = Utils.findRequiredViewAsType(source, R.id.txt_target_status, "field 'txtTargetStatus'", TextView.class);
    target.frameBottonArea = Utils.findRequiredViewAsType(source, R.id.frame_botton_area, "field 'frameBottonArea'", FrameLayout.class);
    target.linearProgressArea = Utils.findRequiredViewAsType(source, R.id.linear_progress_area, "field 'linearProgressArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmartSwitchFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.ivTargetTitle = null;
    target.txtTargetStatus = null;
    target.frameBottonArea = null;
    target.linearProgressArea = null;

    // Removing the listener stops clicks on a still-attached view from calling back into the
    // fragment.
    ivTargetTitleView.setOnClickListener(null);
    ivTargetTitleView = null;
  }
}
