/*
 * Attaches MyIntegralFragment's eleven view fields to views found in a root view and wires the
 * history row's click to onViewClicked, then undoes both in unbind. The constructor fails on any
 * missing or mistyped view. unbind may run only once; it nulls every field and removes the click
 * listener using the view reference it kept.
 */
package com.synefen.smarthome.module.user.integral.myintegral;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyIntegralFragment_ViewBinding implements Unbinder {
  private MyIntegralFragment target;

  /**
   * Kept separately because unbind clears target.linearGotoHistory before it removes the click
   * listener, so it needs its own reference to the view.
   */
  private View linearGotoHistoryView;

  public MyIntegralFragment_ViewBinding(final MyIntegralFragment target, View source) {
    this.target = target;

    View view;
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.ivLevelImg = Utils.findRequiredViewAsType(source, R.id.iv_level_img, "field 'ivLevelImg'", ImageView.class);
    target.txtIntegralLevel = Utils.findRequiredViewAsType(source, R.id.txt_integral_level, "field 'txtIntegralLevel'", TextView.class);
    target.txtIntegralMy = Utils.findRequiredViewAsType(source, R.id.txt_integral_my, "field 'txtIntegralMy'", TextView.class);
    target.txtIntegralClass = Utils.findRequiredViewAsType(source, R.id.txt_integral_class, "field 'txtIntegralClass'", TextView.class);
    // The history row is found as a plain view first, so the same object can be cast to the field
    // type, stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.linear_goto_history, "field 'linearGotoHistory' and method 'onViewClicked'");
    target.linearGotoHistory = Utils.castView(view, R.id.linear_goto_history, "field 'linearGotoHistory'", LinearLayout.class);
    linearGotoHistoryView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // triggers onViewClicked, and its reload, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyIntegralList = Utils.findRequiredViewAsType(source, R.id.recy_integral_list, "field 'recyIntegralList'", RecyclerView.class);
    target.txtIntergaleStoggle = Utils.findRequiredViewAsType(source, R.id.txt_intergale_stoggle, "field 'txtIntergaleStoggle'", TextView.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    MyIntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHeader = null;
    target.txtUserName = null;
    target.ivLevelImg = null;
    target.txtIntegralLevel = null;
    target.txtIntegralMy = null;
    target.txtIntegralClass = null;
    target.linearGotoHistory = null;
    target.recyIntegralList = null;
    target.txtIntergaleStoggle = null;
    target.frameNoWorker = null;
    target.ptrClassicFrameLayout = null;

    // Removing the listener drops its hold on the fragment, since the anonymous listener captures
    // target.
    linearGotoHistoryView.setOnClickListener(null);
    linearGotoHistoryView = null;
  }
}
