/*
 * Connects PassRecordFragment's view fields to views found by id in the inflated layout, failing
 * at once with a message that names the field if a view is missing or has the wrong type. Both
 * month arrows send their clicks to onViewClicked. unbind reverses this by nulling every field and
 * removing the arrow listeners.
 */
package com.synefen.smarthome.module.user.passrecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class PassRecordFragment_ViewBinding implements Unbinder {
  private PassRecordFragment target;

  /**
   * Holds the previous-month arrow so unbind can remove its click listener.
   */
  private View view7f090201;

  private View view7f0901fb;

  public PassRecordFragment_ViewBinding(final PassRecordFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    View view;
    // The view is found and then cast in two steps because the same view is also kept for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_prev_mouth, "field 'ivPrevMouth' and method 'onViewClicked'");
    target.ivPrevMouth = Utils.castView(view, R.id.iv_prev_mouth, "field 'ivPrevMouth'", ImageView.class);
    view7f090201 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYearMouth = Utils.findRequiredViewAsType(source, R.id.iv_year_mouth, "field 'ivYearMouth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next_mouth, "field 'ivNextMouth' and method 'onViewClicked'");
    target.ivNextMouth = Utils.castView(view, R.id.iv_next_mouth, "field 'ivNextMouth'", ImageView.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.txtDateDesc = Utils.findRequiredViewAsType(source, R.id.txt_date_desc, "field 'txtDateDesc'", TextView.class);
    target.txtFirstTime = Utils.findRequiredViewAsType(source, R.id.txt_first_time, "field 'txtFirstTime'", TextView.class);
    target.txtLastTime = Utils.findRequiredViewAsType(source, R.id.txt_last_time, "field 'txtLastTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PassRecordFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.ivPrevMouth = null;
    target.ivYearMouth = null;
    target.ivNextMouth = null;
    target.flContent = null;
    target.txtDateDesc = null;
    target.txtFirstTime = null;
    target.txtLastTime = null;

    // Removing the listeners keeps the arrow views from holding a reference to the fragment after
    // unbinding.
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
  }
}
