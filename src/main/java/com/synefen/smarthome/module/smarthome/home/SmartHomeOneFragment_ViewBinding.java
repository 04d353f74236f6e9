/*
 * Connects SmartHomeOneFragment's annotated fields to the views in a given root view, and routes
 * clicks on six of those views to the fragment's onViewClicked. Each required view is looked up by
 * id and cast to the field's type. The views that receive clicks are kept in fields so their
 * listeners can be removed. unbind reverses all of this once: it clears the fragment's view fields
 * and the listeners and drops the reference to the fragment.
 */
package com.synefen.smarthome.module.smarthome.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

public class SmartHomeOneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SmartHomeOneFragment target;

  /**
   * Kept only so unbind can detach the listeners set on these six views.
   */
  private View butSceneManagementView;
  private View ivAddNewSceneView;
  private View linearChooseSceneView;
  private View txtSceneNameView;
  private View smartDeviceView;
  private View myRoomView;

  public SmartHomeOneFragment_ViewBinding(final SmartHomeOneFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing from the layout or the view
    // has another type.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    // Clickable views are fetched as plain View first, so the same instance is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.but_scene_management, "field 'butSceneManagement' and method 'onViewClicked'");
    target.butSceneManagement = Utils.castView(view, R.id.but_scene_management, "field 'butSceneManagement'", Button.class);
    butSceneManagementView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, so a double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views forward to the same fragment method, which picks the action by
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.recySceneList = Utils.findRequiredViewAsType(source, R.id.recy_scene_list, "field 'recySceneList'", RecyclerView.class);
    target.tabSceneTab = Utils.findRequiredViewAsType(source, R.id.tab_scene_tab, "field 'tabSceneTab'", TabLayout.class);
    target.pageSceneContent = Utils.findRequiredViewAsType(source, R.id.page_scene_content, "field 'pageSceneContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_add_new_scene, "field 'ivAddNewScene' and method 'onViewClicked'");
    target.ivAddNewScene = Utils.castView(view, R.id.iv_add_new_scene, "field 'ivAddNewScene'", ImageView.class);
    ivAddNewSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameSceneListArea = Utils.findRequiredViewAsType(source, R.id.frame_scene_list_area, "field 'frameSceneListArea'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_choose_scene, "field 'linearChooseScene' and method 'onViewClicked'");
    target.linearChooseScene = Utils.castView(view, R.id.linear_choose_scene, "field 'linearChooseScene'", FrameLayout.class);
    linearChooseSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_scene_name, "field 'txtSceneName' and method 'onViewClicked'");
    target.txtSceneName = Utils.castView(view, R.id.txt_scene_name, "field 'txtSceneName'", TextView.class);
    txtSceneNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_device, "field 'smartDevice' and method 'onViewClicked'");
    target.smartDevice = Utils.castView(view, R.id.smart_device, "field 'smartDevice'", TextView.class);
    smartDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_room, "field 'myRoom' and method 'onViewClicked'");
    target.myRoom = Utils.castView(view, R.id.my_room, "field 'myRoom'", TextView.class);
    myRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartHomeOneFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment does not keep references to views after its view is gone.
    target.titleViewInfo = null;
    target.butSceneManagement = null;
    target.recySceneList = null;
    target.tabSceneTab = null;
    target.pageSceneContent = null;
    target.ivAddNewScene = null;
    target.frameSceneListArea = null;
    target.linearChooseScene = null;
    target.txtSceneName = null;
    target.smartDevice = null;
    target.myRoom = null;

    // Listeners are removed because each anonymous listener captures the fragment, and the views
    // would otherwise keep it reachable.
    butSceneManagementView.setOnClickListener(null);
    butSceneManagementView = null;
    ivAddNewSceneView.setOnClickListener(null);
    ivAddNewSceneView = null;
    linearChooseSceneView.setOnClickListener(null);
    linearChooseSceneView = null;
    txtSceneNameView.setOnClickListener(null);
    txtSceneNameView = null;
    smartDeviceView.setOnClickListener(null);
    smartDeviceView = null;
    myRoomView.setOnClickListener(null);
    myRoomView = null;
  }
}
