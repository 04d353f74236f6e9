/*
 * Connects the layout's views to the gate fragment's fields and routes clicks on the name row and
 * the remove button to onViewClicked. It keeps both clickable views so that unbind can detach
 * their listeners, then nulls every bound field. The target is cleared first, so a second unbind
 * throws.
 */
package com.synefen.smarthome.module.smarthome.equipdesc;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class EquipmentGateFragment_ViewBinding implements Unbinder {
  private EquipmentGateFragment target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View infoDevicenameView;

  private View butRemoveEquipmentView;

  public EquipmentGateFragment_ViewBinding(final EquipmentGateFragment target, View source) {
    this.target = target;

    View view;
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    // The view is looked up and cast in two steps because the raw reference is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.info_devicename, "field 'infoDevicename' and method 'onViewClicked'");
    target.infoDevicename = Utils.castView(view, R.id.info_devicename, "field 'infoDevicename'", PersonInfoItemView.class);
    infoDevicenameView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // processed, and forwards accepted clicks to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoDeviceaddress = Utils.findRequiredViewAsType(source, R.id.info_deviceaddress, "field 'infoDeviceaddress'", PersonInfoItemView.class);
    target.infoDevicedesc = Utils.findRequiredViewAsType(source, R.id.info_devicedesc, "field 'infoDevicedesc'", PersonInfoItemView.class);
    target.infoVersionNumber = Utils.findRequiredViewAsType(source, R.id.info_version_number, "field 'infoVersionNumber'", PersonInfoItemView.class);
    // Same two-step lookup as the name row, since the button also needs a click listener.
    view = Utils.findRequiredView(source, R.id.but_remove_equipment, "field 'butRemoveEquipment' and method 'onViewClicked'");
    target.butRemoveEquipment = Utils.castView(view, R.id.but_remove_equipment, "field 'butRemoveEquipment'", Button.class);
    butRemoveEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentGateFragment target = this.target;
    // this.target is cleared before the fields, so a repeated unbind fails here before it touches
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.infoDevicename = null;
    target.infoDeviceaddress = null;
    target.infoDevicedesc = null;
    target.infoVersionNumber = null;
    target.butRemoveEquipment = null;

    // The listeners are removed so the views no longer hold the anonymous classes that reference
    // the fragment.
    infoDevicenameView.setOnClickListener(null);
    infoDevicenameView = null;
    butRemoveEquipmentView.setOnClickListener(null);
    butRemoveEquipmentView = null;
  }
}
