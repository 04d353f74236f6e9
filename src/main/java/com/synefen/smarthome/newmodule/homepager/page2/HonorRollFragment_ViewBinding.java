/*
 * Binds HonorRollFragment's annotated fields to views found in the inflated layout and routes
 * clicks on the two toggles to clickView. The constructor fills every field and fails through
 * Utils if a required view is absent or of the wrong type. unbind nulls the fields again and
 * detaches both click listeners. It may run only once per binding.
 */
package com.synefen.smarthome.newmodule.homepager.page2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

public class HonorRollFragment_ViewBinding implements Unbinder {
  private HonorRollFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view7f0905eb;

  private View view7f090544;

  public HonorRollFragment_ViewBinding(final HonorRollFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click hookup; the description string feeds the
    // error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.txt_this_month, "field 'txtThisMonth' and method 'clickView'");
    target.txtThisMonth = Utils.castView(view, R.id.txt_this_month, "field 'txtThisMonth'", TextView.class);
    view7f0905eb = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap starts one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_last_month, "field 'txtLastMonth' and method 'clickView'");
    target.txtLastMonth = Utils.castView(view, R.id.txt_last_month, "field 'txtLastMonth'", TextView.class);
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.txtRollDesc = Utils.findRequiredViewAsType(source, R.id.txt_roll_desc, "field 'txtRollDesc'", TextView.class);
    target.layoutLinearRow2Item5 = Utils.findRequiredViewAsType(source, R.id.layout_linear_row2_item5, "field 'layoutLinearRow2Item5'", LinearLayout.class);
    target.recyclerRollList = Utils.findRequiredViewAsType(source, R.id.recycler_roll_list, "field 'recyclerRollList'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.layoutLinearNoData = Utils.findRequiredViewAsType(source, R.id.layout_linear_no_data, "field 'layoutLinearNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HonorRollFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtThisMonth = null;
    target.txtLastMonth = null;
    target.txtRollDesc = null;
    target.layoutLinearRow2Item5 = null;
    target.recyclerRollList = null;
    target.nestedScrollView = null;
    target.layoutLinearNoData = null;

    view7f0905eb.setOnClickListener(null);
    view7f0905eb = null;
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
  }
}
