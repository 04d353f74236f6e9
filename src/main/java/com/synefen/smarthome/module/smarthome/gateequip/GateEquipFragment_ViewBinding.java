/*
 * Binds the fragment's view fields to the inflated layout and wires up the gateway button. The
 * constructor finds each required view by id, casts it to the field's type and assigns it to the
 * target. Clicks on the button go through a debouncing listener to clickView. unbind undoes all of
 * this by nulling every field and removing the listener; it works once, and a second call throws.
 */
package com.synefen.smarthome.module.smarthome.gateequip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class GateEquipFragment_ViewBinding implements Unbinder {
  private GateEquipFragment target;

  private View txtGateButtonView;

  public GateEquipFragment_ViewBinding(final GateEquipFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // puts the quoted field name in the message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtChooseEquipNum = Utils.findRequiredViewAsType(source, R.id.txt_choose_equip_num, "field 'txtChooseEquipNum'", TextView.class);
    target.recyGateequipList = Utils.findRequiredViewAsType(source, R.id.recy_gateequip_list, "field 'recyGateequipList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_gate_button, "field 'txtGateButton' and method 'clickView'");
    target.txtGateButton = Utils.castView(view, R.id.txt_gate_button, "field 'txtGateButton'", TextView.class);
    // Keeps the button view so unbind can still detach its listener after the fragment's fields
    // are nulled.
    txtGateButtonView = view;
    // The debouncing listener ignores rapid repeat clicks before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.frameNoGateway = Utils.findRequiredViewAsType(source, R.id.frame_no_gateway, "field 'frameNoGateway'", FrameLayout.class);
    target.linearHasDevice = Utils.findRequiredViewAsType(source, R.id.linear_has_device, "field 'linearHasDevice'", LinearLayout.class);
    target.frameNoArea = Utils.findRequiredViewAsType(source, R.id.frame_no_area, "field 'frameNoArea'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GateEquipFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.txtChooseEquipNum = null;
    target.recyGateequipList = null;
    target.txtGateButton = null;
    target.frameNoGateway = null;
    target.linearHasDevice = null;
    target.frameNoArea = null;

    txtGateButtonView.setOnClickListener(null);
    txtGateButtonView = null;
  }
}
