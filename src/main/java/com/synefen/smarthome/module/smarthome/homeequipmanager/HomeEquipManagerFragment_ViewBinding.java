/*
 * Finds the title view, room-name field, selected-count label and device list of
 * HomeEquipManagerFragment by id and assigns them to its fields. Each view must exist and have the
 * declared type. unbind nulls those fields again.
 */
package com.synefen.smarthome.module.smarthome.homeequipmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class HomeEquipManagerFragment_ViewBinding implements Unbinder {
  private HomeEquipManagerFragment target;

  public HomeEquipManagerFragment_ViewBinding(HomeEquipManagerFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.edtHomeName = Utils.findRequiredViewAsType(source, R.id.edt_home_name, "field 'edtHomeName'", EditText.class);
    target.txtChooseEquipNum = Utils.findRequiredViewAsType(source, R.id.txt_choose_equip_num, "field 'txtChooseEquipNum'", TextView.class);
    target.recyGateequipList = Utils.findRequiredViewAsType(source, R.id.recy_gateequip_list, "field 'recyGateequipList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeEquipManagerFragment target = this.target;
    // target is cleared on the first unbind, so a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.edtHomeName = null;
    target.txtChooseEquipNum = null;
    target.recyGateequipList = null;
  }
}
