/*
 * Binds the fragment's title view and device list to views found by id in the inflated layout and
 * clears both fields on unbind; findRequiredViewAsType fails when a view is missing or has another
 * type.
 */
package com.synefen.smarthome.module.smarthome.sceneequipcheck;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class SceneEquipCheckFragment_ViewBinding implements Unbinder {
  private SceneEquipCheckFragment target;

  public SceneEquipCheckFragment_ViewBinding(SceneEquipCheckFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyEquipList = Utils.findRequiredViewAsType(source, R.id.recy_equip_list, "field 'recyEquipList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneEquipCheckFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyEquipList = null;
  }
}
