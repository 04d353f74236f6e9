/*
 * Connects SmartDeviceFragment's annotated fields to views in its inflated layout and routes
 * clicks on the two add buttons to onViewClicked. The constructor looks up each required view by
 * id, casts it to the field's type, and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears the fragment's view fields and those listeners; it may run once, and a
 * second call throws IllegalStateException.
 */
package com.synefen.smarthome.module.smarthome.smartdevice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartDeviceFragment_ViewBinding implements Unbinder {
  private SmartDeviceFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment's own fields are set to null
   * separately.
   */
  private View floatAddNewDeviceView;
  private View butAddNewDeviceView;

  public SmartDeviceFragment_ViewBinding(final SmartDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.recyDeviceSmartList = Utils.findRequiredViewAsType(source, R.id.recy_device_smart_list, "field 'recyDeviceSmartList'", RecyclerView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.float_add_new_device, "field 'floatAddNewDevice' and method 'onViewClicked'");
    target.floatAddNewDevice = Utils.castView(view, R.id.float_add_new_device, "field 'floatAddNewDevice'", FloatingActionButton.class);
    floatAddNewDeviceView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing the clicked view to
    // onViewClicked, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_add_new_device, "field 'butAddNewDevice' and method 'onViewClicked'");
    target.butAddNewDevice = Utils.castView(view, R.id.but_add_new_device, "field 'butAddNewDevice'", ImageButton.class);
    butAddNewDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearNoDevice = Utils.findRequiredViewAsType(source, R.id.linear_no_device, "field 'linearNoDevice'", LinearLayout.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SmartDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind call fail the check
    // above.
    this.target = null;

    target.recyDeviceSmartList = null;
    target.floatAddNewDevice = null;
    target.butAddNewDevice = null;
    target.linearNoDevice = null;
    target.ptrClassicFrameLayout = null;

    floatAddNewDeviceView.setOnClickListener(null);
    floatAddNewDeviceView = null;
    butAddNewDeviceView.setOnClickListener(null);
    butAddNewDeviceView = null;
  }
}
