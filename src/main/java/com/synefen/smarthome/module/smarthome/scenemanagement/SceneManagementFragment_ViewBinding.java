/*
 * Butter Knife view binding for SceneManagementFragment. The constructor looks up each required
 * view in the inflated layout and assigns it to the fragment's fields. It routes taps on three
 * views to onViewClicked through debouncing listeners. unbind clears those fields and listeners so
 * the views no longer point back to the fragment, and it may run only once per binding.
 */
package com.synefen.smarthome.module.smarthome.scenemanagement;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SceneManagementFragment_ViewBinding implements Unbinder {
  private SceneManagementFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners; the gateway button has no
   * fragment field and is reached only through txtGateButtonView.
   */
  private View butNewSceneView;

  private View frameNoAreaView;

  private View txtGateButtonView;

  public SceneManagementFragment_ViewBinding(final SceneManagementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtChooseSceneNum = Utils.findRequiredViewAsType(source, R.id.txt_choose_scene_num, "field 'txtChooseSceneNum'", TextView.class);
    target.txtModeDesc = Utils.findRequiredViewAsType(source, R.id.txt_modeDesc, "field 'txtModeDesc'", TextView.class);
    target.recyGateequipList = Utils.findRequiredViewAsType(source, R.id.recy_gateequip_list, "field 'recyGateequipList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_new_scene, "field 'butNewScene' and method 'onViewClicked'");
    target.butNewScene = Utils.castView(view, R.id.but_new_scene, "field 'butNewScene'", Button.class);
    butNewSceneView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
    target.linearHasGateway = Utils.findRequiredViewAsType(source, R.id.linear_has_gateway, "field 'linearHasGateway'", LinearLayout.class);
    target.frameNoGateway = Utils.findRequiredViewAsType(source, R.id.frame_no_gateway, "field 'frameNoGateway'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.frame_no_area, "field 'frameNoArea' and method 'onViewClicked'");
    target.frameNoArea = Utils.castView(view, R.id.frame_no_area, "field 'frameNoArea'", FrameLayout.class);
    frameNoAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a click handler is bound here, because the fragment declares no field for this id.
    view = Utils.findRequiredView(source, R.id.txt_gate_button, "method 'onViewClicked'");
    txtGateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SceneManagementFragment target = this.target;
    // A second unbind fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.txtChooseSceneNum = null;
    target.txtModeDesc = null;
    target.recyGateequipList = null;
    target.butNewScene = null;
    target.ptrClassicFrameLayout = null;
    target.linearHasGateway = null;
    target.frameNoGateway = null;
    target.frameNoArea = null;

    // Removing the listeners drops the last references from the views back to the fragment.
    butNewSceneView.setOnClickListener(null);
    butNewSceneView = null;
    frameNoAreaView.setOnClickListener(null);
    frameNoAreaView = null;
    txtGateButtonView.setOnClickListener(null);
    txtGateButtonView = null;
  }
}
