/*
 * Connects FixedParkingSpaceFragment's annotated fields to views in its layout and routes the
 * application button's clicks to onViewClicked. The constructor fills the fields; unbind nulls
 * them and removes the listener, and a binding can be unbound only once.
 */
package com.synefen.smarthome.module.staff.truckspace.fixedparkingspace;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FixedParkingSpaceFragment_ViewBinding implements Unbinder {
  private FixedParkingSpaceFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View butSpaceApplicationView;

  @UiThread
  public FixedParkingSpaceFragment_ViewBinding(final FixedParkingSpaceFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyFixedTruckList = Utils.findRequiredViewAsType(source, R.id.recy_fixed_truck_list, "field 'recyFixedTruckList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.but_space_application, "field 'butSpaceApplication' and method 'onViewClicked'");
    target.butSpaceApplication = Utils.castView(view, R.id.but_space_application, "field 'butSpaceApplication'", Button.class);
    butSpaceApplicationView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the page
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FixedParkingSpaceFragment target = this.target;
    // Because target is cleared first, a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyFixedTruckList = null;
    target.ptrClassicFrameLayout = null;
    target.butSpaceApplication = null;

    butSpaceApplicationView.setOnClickListener(null);
    butSpaceApplicationView = null;
  }
}
