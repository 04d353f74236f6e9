/*
 * Connects each view field of TemperatureFragment to its view in the inflated layout, and releases
 * those views again. Utils.findOptionalViewAsType leaves a field null when its id is absent,
 * though it still fails when a view it finds has another type. TemperatureFragment uses these
 * fields without null checks, so it relies on the layout providing them. unbind may run only once;
 * after that the fragment holds no view references.
 */
package com.synefen.smarthome.newmodule.temperature;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TemperatureFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private TemperatureFragment target;

  public TemperatureFragment_ViewBinding(TemperatureFragment target, View source) {
    this.target = target;

    // The quoted field description appears only in the error raised when a found view cannot be
    // cast to the requested type.
    target.titleViewInfo = Utils.findOptionalViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyDevicesMgrList = Utils.findOptionalViewAsType(source, R.id.recy_devices_mgr_list, "field 'recyDevicesMgrList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findOptionalViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.tvHeadWendu = Utils.findOptionalViewAsType(source, R.id.tv_head_wendu, "field 'tvHeadWendu'", TextView.class);
    target.tvHeadLocation = Utils.findOptionalViewAsType(source, R.id.tv_head_location, "field 'tvHeadLocation'", TextView.class);
    target.tvHeadWeatherStatus = Utils.findOptionalViewAsType(source, R.id.tv_head_weather_status, "field 'tvHeadWeatherStatus'", TextView.class);
    target.tvHeadWeatherHumdity = Utils.findOptionalViewAsType(source, R.id.tv_head_weather_humdity, "field 'tvHeadWeatherHumdity'", TextView.class);
    target.frameNoData = Utils.findOptionalViewAsType(source, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TemperatureFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the destroyed view hierarchy be garbage-collected while the fragment
    // object itself lives on.
    target.titleViewInfo = null;
    target.recyDevicesMgrList = null;
    target.ptrClassicFrameLayout = null;
    target.tvHeadWendu = null;
    target.tvHeadLocation = null;
    target.tvHeadWeatherStatus = null;
    target.tvHeadWeatherHumdity = null;
    target.frameNoData = null;
  }
}
