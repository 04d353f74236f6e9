/*
 * Finds the title bar and recycler view in the inflated view and stores them in the fragment's
 * fields, failing if either id is absent or has the wrong type. unbind clears the fields again.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneicon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class SceneIconFragment_ViewBinding implements Unbinder {
  private SceneIconFragment target;

  public SceneIconFragment_ViewBinding(SceneIconFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recySceneiconList = Utils.findRequiredViewAsType(source, R.id.recy_sceneicon_list, "field 'recySceneiconList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneIconFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recySceneiconList = null;
  }
}
