/*
 * Connects a TruckSpaceFragment to its layout. The constructor looks up seven views by id and
 * stores them in the fragment's fields. Clicks on the search frame, the status text and the
 * application button all go to the fragment's single onViewClicked. The three clickable views are
 * also kept here so that unbind can detach their listeners, and unbind may run only once after
 * construction.
 */
package com.synefen.smarthome.module.staff.truckspace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TruckSpaceFragment_ViewBinding implements Unbinder {
  private TruckSpaceFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is cleared
   * separately.
   */
  private View frameSearchRuckView;

  private View txtStatusCheckView;

  private View butSpaceApplicationView;

  public TruckSpaceFragment_ViewBinding(final TruckSpaceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, so a layout without one of
    // these views fails here rather than later through a null field.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    view = Utils.findRequiredView(source, R.id.frame_search_ruck, "field 'frameSearchRuck' and method 'onViewClicked'");
    target.frameSearchRuck = Utils.castView(view, R.id.frame_search_ruck, "field 'frameSearchRuck'", FrameLayout.class);
    frameSearchRuckView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtInputSearch = Utils.findRequiredViewAsType(source, R.id.edt_input_search, "field 'edtInputSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_status_check, "field 'txtStatusCheck' and method 'onViewClicked'");
    target.txtStatusCheck = Utils.castView(view, R.id.txt_status_check, "field 'txtStatusCheck'", TextView.class);
    txtStatusCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyTruckList = Utils.findRequiredViewAsType(source, R.id.recy_truck_list, "field 'recyTruckList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.but_space_application, "field 'butSpaceApplication' and method 'onViewClicked'");
    target.butSpaceApplication = Utils.castView(view, R.id.but_space_application, "field 'butSpaceApplication'", Button.class);
    butSpaceApplicationView = view;
    // All three listeners call the same onViewClicked, which must tell them apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TruckSpaceFragment target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.frameSearchRuck = null;
    target.edtInputSearch = null;
    target.txtStatusCheck = null;
    target.recyTruckList = null;
    target.ptrClassicFrameLayout = null;
    target.butSpaceApplication = null;

    // Listeners are removed as well as references, because each anonymous listener holds the
    // fragment and would keep it reachable from the views.
    frameSearchRuckView.setOnClickListener(null);
    frameSearchRuckView = null;
    txtStatusCheckView.setOnClickListener(null);
    txtStatusCheckView = null;
    butSpaceApplicationView.setOnClickListener(null);
    butSpaceApplicationView = null;
  }
}
