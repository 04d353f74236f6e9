/*
 * Looks up the activity's two view fields by id, assigns them, and sets them back to null on
 * unbind.
 */
package com.synefen.smarthome.module.worker.maintenanceplan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class MaintenancePlanActivity_ViewBinding implements Unbinder {
  private MaintenancePlanActivity target;

  public MaintenancePlanActivity_ViewBinding(MaintenancePlanActivity target) {
    // Without an explicit root, the window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenancePlanActivity_ViewBinding(MaintenancePlanActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found or the view has a
    // different type.
    target.historyTitleView = Utils.findRequiredViewAsType(source, R.id.history_title_view, "field 'historyTitleView'", OperationalTitleView.class);
    target.recyMaintainList = Utils.findRequiredViewAsType(source, R.id.recy_maintain_list, "field 'recyMaintainList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaintenancePlanActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyTitleView = null;
    target.recyMaintainList = null;
  }
}
