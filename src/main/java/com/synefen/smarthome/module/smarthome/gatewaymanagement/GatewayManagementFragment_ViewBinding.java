/*
 * Looks up the fragment's title view, list and refresh layout by id inside the inflated view, and
 * stores them in the fragment's fields. Utils.findRequiredViewAsType fails if a view is missing or
 * has the wrong type. unbind clears the fields and may run only once.
 */
package com.synefen.smarthome.module.smarthome.gatewaymanagement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GatewayManagementFragment_ViewBinding implements Unbinder {
  private GatewayManagementFragment target;

  public GatewayManagementFragment_ViewBinding(GatewayManagementFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyGatewayList = Utils.findRequiredViewAsType(source, R.id.recy_gateway_list, "field 'recyGatewayList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GatewayManagementFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyGatewayList = null;
    target.ptrClassicFrameLayout = null;
  }
}
