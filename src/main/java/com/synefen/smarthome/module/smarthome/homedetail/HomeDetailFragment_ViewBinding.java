/*
 * Finds the title view, the device list and the empty-state frame of HomeDetailFragment by id in
 * the inflated view and assigns them to its fields. A view that is missing or of another type
 * fails the lookup. unbind clears the fields again.
 */
package com.synefen.smarthome.module.smarthome.homedetail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class HomeDetailFragment_ViewBinding implements Unbinder {
  private HomeDetailFragment target;

  public HomeDetailFragment_ViewBinding(HomeDetailFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyGateequipList = Utils.findRequiredViewAsType(source, R.id.recy_gateequip_list, "field 'recyGateequipList'", RecyclerView.class);
    target.frameNoArea = Utils.findRequiredViewAsType(source, R.id.frame_no_area, "field 'frameNoArea'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeDetailFragment target = this.target;
    // unbind may run only once. target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyGateequipList = null;
    target.frameNoArea = null;
  }
}
