/*
 * Binds HomeManageFragment's view fields by id from the inflated source view and sends clicks on
 * three of those views to onViewClicked. unbind clears the fields and detaches those listeners.
 * Each lookup passes a description naming the field, which the Utils lookups use to report a
 * missing or mistyped view. The clickable views are also kept here so unbind can reach them after
 * the fragment's fields are nulled.
 */
package com.synefen.smarthome.module.smarthome.homemanage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeManageFragment_ViewBinding implements Unbinder {
  private HomeManageFragment target;

  /**
   * Holds one of the three clickable views so unbind can remove its listener. The same applies to
   * the next two fields.
   */
  private View view7f090066;

  private View view7f090125;

  private View view7f09051a;

  public HomeManageFragment_ViewBinding(final HomeManageFragment target, View source) {
    this.target = target;

    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyGateequipList = Utils.findRequiredViewAsType(source, R.id.recy_gateequip_list, "field 'recyGateequipList'", RecyclerView.class);
    // These views serve as both a field and a click target, so each is looked up once, cast to its
    // type, and then given a listener.
    view = Utils.findRequiredView(source, R.id.but_add_the_room, "field 'butAddTheRoom' and method 'onViewClicked'");
    target.butAddTheRoom = Utils.castView(view, R.id.but_add_the_room, "field 'butAddTheRoom'", Button.class);
    view7f090066 = view;
    // A debouncing listener ignores further clicks until its reset is posted on the main thread,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_no_area, "field 'frameNoArea' and method 'onViewClicked'");
    target.frameNoArea = Utils.castView(view, R.id.frame_no_area, "field 'frameNoArea'", FrameLayout.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
    target.linearHasGateway = Utils.findRequiredViewAsType(source, R.id.linear_has_gateway, "field 'linearHasGateway'", LinearLayout.class);
    target.frameNoGateway = Utils.findRequiredViewAsType(source, R.id.frame_no_gateway, "field 'frameNoGateway'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_gate_button, "field 'txtGateButton' and method 'onViewClicked'");
    target.txtGateButton = Utils.castView(view, R.id.txt_gate_button, "field 'txtGateButton'", TextView.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeManageFragment target = this.target;
    // Calling unbind a second time throws. The target reference is cleared first so later use
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyGateequipList = null;
    target.butAddTheRoom = null;
    target.frameNoArea = null;
    target.ptrClassicFrameLayout = null;
    target.linearHasGateway = null;
    target.frameNoGateway = null;
    target.txtGateButton = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
  }
}
