/*
 * Butter Knife binding for the area detail activity. It looks up each `@BindView` field in a view
 * tree, assigns it to the activity, and clears the fields again on unbind.
 */
package com.synefen.smarthome.module.worker.area;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.AreaInfoItemView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class AreaDeailActivity_ViewBinding implements Unbinder {
  private AreaDeailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AreaDeailActivity_ViewBinding(AreaDeailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `findRequiredViewAsType` throws if an ID is absent or the view has the wrong type; the quoted
   * field name is used in that error message.
   */
  public AreaDeailActivity_ViewBinding(AreaDeailActivity target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.areaInfoItem = Utils.findRequiredViewAsType(source, R.id.area_info_item, "field 'areaInfoItem'", AreaInfoItemView.class);
    target.areaInfoArea = Utils.findRequiredViewAsType(source, R.id.area_info_area, "field 'areaInfoArea'", AreaInfoItemView.class);
    target.areaNumArea = Utils.findRequiredViewAsType(source, R.id.area_num_area, "field 'areaNumArea'", AreaInfoItemView.class);
    target.areaIncludeEquip = Utils.findRequiredViewAsType(source, R.id.area_include_equip, "field 'areaIncludeEquip'", AreaInfoItemView.class);
    target.recyEquipListIn = Utils.findRequiredViewAsType(source, R.id.recy_equip_list_in, "field 'recyEquipListIn'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaDeailActivity target = this.target;
    // Unbinding is one-shot: a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // holds the activity.
    this.target = null;

    // Nulling the fields releases the views so the activity no longer references its view tree
    // after unbind.
    target.titleViewInfo = null;
    target.areaInfoItem = null;
    target.areaInfoArea = null;
    target.areaNumArea = null;
    target.areaIncludeEquip = null;
    target.recyEquipListIn = null;
  }
}
