/*
 * Links the scene-add fragment's view fields to the views in its layout by resource id, and clears
 * them again on unbind. The constructor looks up fourteen views and casts each one to the type its
 * field declares. A missing id or wrong type fails at once with an exception naming the quoted
 * field. unbind releases the fragment and nulls the same fields, and it may run only once per
 * binding.
 */
package com.synefen.smarthome.module.smarthome.sceneadd;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.CheckBoxSetView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;
import com.synefen.smarthome.utils.widget.UtilTxtEdtView;

public class SceneAddFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null marks the bindings as cleared.
   */
  private SceneAddFragment target;

  /**
   * Must run after the fragment's view exists, because every lookup searches source for its id.
   */
  public SceneAddFragment_ViewBinding(SceneAddFragment target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the view cannot be found or cast.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.infoSceneName = Utils.findRequiredViewAsType(source, R.id.info_scene_name, "field 'infoSceneName'", UtilTxtEdtView.class);
    target.infoSceneIcon = Utils.findRequiredViewAsType(source, R.id.info_scene_icon, "field 'infoSceneIcon'", PersonInfoItemView.class);
    target.infoTimingConditions = Utils.findRequiredViewAsType(source, R.id.info_timing_conditions, "field 'infoTimingConditions'", PersonInfoItemView.class);
    target.infoFollowingDeviceOperations = Utils.findRequiredViewAsType(source, R.id.info_following_device_operations, "field 'infoFollowingDeviceOperations'", PersonInfoItemView.class);
    target.recyOperaEquipList = Utils.findRequiredViewAsType(source, R.id.recy_opera_equip_list, "field 'recyOperaEquipList'", RecyclerView.class);
    target.checSceneStatus = Utils.findRequiredViewAsType(source, R.id.chec_scene_status, "field 'checSceneStatus'", CheckBoxSetView.class);
    // The area view is bound as a FrameLayout, so its field must keep a compatible type.
    target.linearTargetEquipArea = Utils.findRequiredViewAsType(source, R.id.linear_target_equip_area, "field 'linearTargetEquipArea'", FrameLayout.class);
    target.txtEquipName = Utils.findRequiredViewAsType(source, R.id.txt_equip_name, "field 'txtEquipName'", TextView.class);
    target.txtEpNum = Utils.findRequiredViewAsType(source, R.id.txt_ep_num, "field 'txtEpNum'", TextView.class);
    target.txtEpStatus = Utils.findRequiredViewAsType(source, R.id.txt_ep_status, "field 'txtEpStatus'", TextView.class);
    // The options area and its two text views are bound like all the others, so all of them must
    // exist in the layout.
    target.linearOptionsArea = Utils.findRequiredViewAsType(source, R.id.linear_options_area, "field 'linearOptionsArea'", LinearLayout.class);
    target.txtOptionsName = Utils.findRequiredViewAsType(source, R.id.txt_options_name, "field 'txtOptionsName'", TextView.class);
    target.txtOptionsDetail = Utils.findRequiredViewAsType(source, R.id.txt_options_detail, "field 'txtOptionsDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    SceneAddFragment target = this.target;
    // A second unbind throws here, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // fragment alive.
    this.target = null;

    // Nulling each field stops the fragment from holding views after its view hierarchy is
    // destroyed, and it must cover every field set in the constructor.
    target.titleViewInfo = null;
    target.infoSceneName = null;
    target.infoSceneIcon = null;
    target.infoTimingConditions = null;
    target.infoFollowingDeviceOperations = null;
    target.recyOperaEquipList = null;
    target.checSceneStatus = null;
    target.linearTargetEquipArea = null;
    target.txtEquipName = null;
    target.txtEpNum = null;
    target.txtEpStatus = null;
    target.linearOptionsArea = null;
    target.txtOptionsName = null;
    target.txtOptionsDetail = null;
  }
}
