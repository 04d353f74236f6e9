/*
 * Butterknife view binding for SceneEditFragment. The constructor looks up the four views by id in
 * the inflated layout and assigns them to the fragment's fields, and unbind clears them again.
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain all four ids with matching classes.
 */
package com.synefen.smarthome.module.smarthome.sceneedit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class SceneEditFragment_ViewBinding implements Unbinder {
  private SceneEditFragment target;

  public SceneEditFragment_ViewBinding(SceneEditFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.infoThemeF = Utils.findRequiredViewAsType(source, R.id.info_theme_f, "field 'infoThemeF'", PersonInfoItemView.class);
    target.recySelectTimeList = Utils.findRequiredViewAsType(source, R.id.recy_select_time_list, "field 'recySelectTimeList'", RecyclerView.class);
    target.recySelectWeekList = Utils.findRequiredViewAsType(source, R.id.recy_select_week_list, "field 'recySelectWeekList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneEditFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.infoThemeF = null;
    target.recySelectTimeList = null;
    target.recySelectWeekList = null;
  }
}
