/*
 * Connects the fragment's title bar and result-list fields to the views with those ids in the
 * inflated layout, and sets them back to null on unbind. findRequiredViewAsType fails when the
 * layout lacks a view with that id or the view is of another type.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneequipopera;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class SceneEquipOperaFragment_ViewBinding implements Unbinder {
  private SceneEquipOperaFragment target;

  public SceneEquipOperaFragment_ViewBinding(SceneEquipOperaFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyCheckList = Utils.findRequiredViewAsType(source, R.id.recy_check_result_list, "field 'recyCheckList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneEquipOperaFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyCheckList = null;
  }
}
