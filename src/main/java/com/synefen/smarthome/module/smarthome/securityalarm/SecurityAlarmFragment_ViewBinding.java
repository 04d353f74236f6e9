/*
 * Connects the fragment's annotated fields and click method to views in the inflated layout. The
 * constructor looks up each view by id and assigns it, and the area row and send button both route
 * clicks to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and listeners, and it may be called only once.
 */
package com.synefen.smarthome.module.smarthome.securityalarm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.PersonInfoItemView;

public class SecurityAlarmFragment_ViewBinding implements Unbinder {
  private SecurityAlarmFragment target;

  private View infoAlarmChecklocationView;
  private View butSendView;

  public SecurityAlarmFragment_ViewBinding(SecurityAlarmFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyDeviceSmartList = Utils.findRequiredViewAsType(source, R.id.recy_device_smart_list, "field 'recyDeviceSmartList'", RecyclerView.class);
    target.TextInformStaffName = Utils.findRequiredViewAsType(source, R.id.txt_inform_staff_name, "field 'TextInformStaffName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_alarm_checklocation, "field 'infoEquipChecklocation' and method 'onViewClicked'");
    target.infoEquipChecklocation = Utils.castView(view, R.id.info_alarm_checklocation, "field 'infoEquipChecklocation'", PersonInfoItemView.class);
    // Kept so unbind can detach the listener from the same view.
    infoAlarmChecklocationView = view;
    // Debouncing drops taps that arrive in quick succession, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The send button has no field, only the click method.
    view = Utils.findRequiredView(source, R.id.but_send, "method 'onViewClicked'");
    butSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityAlarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    target.titleViewInfo = null;
    target.recyDeviceSmartList = null;
    target.TextInformStaffName = null;
    target.infoEquipChecklocation = null;

    infoAlarmChecklocationView.setOnClickListener(null);
    infoAlarmChecklocationView = null;
    butSendView.setOnClickListener(null);
    butSendView = null;
  }
}
