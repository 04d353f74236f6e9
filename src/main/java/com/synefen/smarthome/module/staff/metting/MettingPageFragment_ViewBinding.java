/*
 * Binds the fragment's annotated fields to views in an inflated layout and wires two click targets
 * to onViewClicked. The constructor looks up each required id in the source view, casts it to the
 * field's type and assigns it to the target. unbind nulls those fields and detaches the click
 * listeners; a second call throws IllegalStateException because the target is already cleared.
 */
package com.synefen.smarthome.module.staff.metting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MettingPageFragment_ViewBinding implements Unbinder {
  private MettingPageFragment target;

  /**
   * These views are kept so unbind can remove the click listeners it attached.
   */
  private View frameSearchUserView;
  private View butConferenceRoomView;

  public MettingPageFragment_ViewBinding(final MettingPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and its
    // message includes the given field description.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    view = Utils.findRequiredView(source, R.id.frame_search_user, "field 'frameSearchUser' and method 'onViewClicked'");
    target.frameSearchUser = Utils.castView(view, R.id.frame_search_user, "field 'frameSearchUser'", FrameLayout.class);
    frameSearchUserView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtInputSearch = Utils.findRequiredViewAsType(source, R.id.edt_input_search, "field 'edtInputSearch'", EditText.class);
    target.recyMettingList = Utils.findRequiredViewAsType(source, R.id.recy_metting_list, "field 'recyMettingList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_conference_room, "field 'butConferenceRoom' and method 'onViewClicked'");
    target.butConferenceRoom = Utils.castView(view, R.id.but_conference_room, "field 'butConferenceRoom'", Button.class);
    butConferenceRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabMetingpageTab = Utils.findRequiredViewAsType(source, R.id.tab_metingpage_tab, "field 'tabMetingpageTab'", TabLayout.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    MettingPageFragment target = this.target;
    // A null target means unbind already ran, so repeated unbinding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.frameSearchUser = null;
    target.edtInputSearch = null;
    target.recyMettingList = null;
    target.butConferenceRoom = null;
    target.tabMetingpageTab = null;
    target.ptrClassicFrameLayout = null;

    // Detaching the listeners drops their captured reference to the fragment.
    frameSearchUserView.setOnClickListener(null);
    frameSearchUserView = null;
    butConferenceRoomView.setOnClickListener(null);
    butConferenceRoomView = null;
  }
}
