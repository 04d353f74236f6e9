/*
 * Connects MyHomeFragment's annotated fields to views in the inflated layout and routes clicks on
 * the two management buttons to onViewClicked. The constructor finds each view by id and fails
 * with a message naming the field if a view is missing or of the wrong type. It keeps the two
 * clicked views so unbind can detach their listeners later. unbind clears the target's fields and
 * those listeners, and a second call throws.
 */
package com.synefen.smarthome.module.smarthome.myhome;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHomeFragment_ViewBinding implements Unbinder {
  private MyHomeFragment target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View butRoomManagement1ClickView;

  private View butRoomManagementClickView;

  public MyHomeFragment_ViewBinding(final MyHomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyMyRoomList = Utils.findRequiredViewAsType(source, R.id.recy_my_room_list, "field 'recyMyRoomList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_room_management1, "field 'butRoomManagement1' and method 'onViewClicked'");
    target.butRoomManagement1 = Utils.castView(view, R.id.but_room_management1, "field 'butRoomManagement1'", Button.class);
    butRoomManagement1ClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot open the management
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_room_management, "field 'butRoomManagement' and method 'onViewClicked'");
    target.butRoomManagement = Utils.castView(view, R.id.but_room_management, "field 'butRoomManagement'", Button.class);
    butRoomManagementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearNoRoom = Utils.findRequiredViewAsType(source, R.id.linear_no_room, "field 'linearNoRoom'", LinearLayout.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyHomeFragment target = this.target;
    // A nulled target marks the bindings as already cleared; calling unbind twice therefore throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMyRoomList = null;
    target.butRoomManagement1 = null;
    target.butRoomManagement = null;
    target.linearNoRoom = null;
    target.ptrClassicFrameLayout = null;

    // Removing the listeners means the buttons no longer reference the fragment through target.
    butRoomManagement1ClickView.setOnClickListener(null);
    butRoomManagement1ClickView = null;
    butRoomManagementClickView.setOnClickListener(null);
    butRoomManagementClickView = null;
  }
}
