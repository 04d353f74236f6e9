/*
 * Connects EquipmentRecodActivity's annotated fields and its click handler to views in the
 * inflated layout, and undoes that on unbind. The one-argument constructor searches the activity's
 * whole window, and the two-argument one searches the given root. A missing view or a view of the
 * wrong type makes the lookup throw, so the layout IDs and field types must match the activity's
 * annotations.
 */
package com.synefen.smarthome.module.worker.equipmentrecod;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class EquipmentRecodActivity_ViewBinding implements Unbinder {
  private EquipmentRecodActivity target;

  private View frameNoRecodView;

  public EquipmentRecodActivity_ViewBinding(EquipmentRecodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentRecodActivity_ViewBinding(final EquipmentRecodActivity target, View source) {
    this.target = target;

    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyEquipList = Utils.findRequiredViewAsType(source, R.id.recy_equip_list, "field 'recyEquipList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    // frame_no_recod is looked up once and serves both as the field and as the click source, so
    // the view is kept in order to detach its listener later.
    view = Utils.findRequiredView(source, R.id.frame_no_recod, "field 'frameNoRecod' and method 'onViewClicked'");
    target.frameNoRecod = Utils.castView(view, R.id.frame_no_recod, "field 'frameNoRecod'", FrameLayout.class);
    frameNoRecodView = view;
    // The debouncing listener ignores clicks that come too soon after a previous one, so a quick
    // double tap triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentRecodActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyEquipList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoRecod = null;

    // Removing the listener drops the listener's reference to the activity.
    frameNoRecodView.setOnClickListener(null);
    frameNoRecodView = null;
  }
}
