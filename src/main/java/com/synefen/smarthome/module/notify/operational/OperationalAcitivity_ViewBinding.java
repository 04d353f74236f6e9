/*
 * Assigns OperationalAcitivity's thirteen view fields from its layout, and clears them again on
 * unbind. Each lookup fails if the ID is missing from the layout or the view has another type, so
 * every listed ID must exist in the layout the activity loads. No listeners are attached here, so
 * unbind only has to set the fields back to null.
 */
package com.synefen.smarthome.module.notify.operational;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class OperationalAcitivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared.
   */
  private OperationalAcitivity target;

  public OperationalAcitivity_ViewBinding(OperationalAcitivity target) {
    // Searching from the decor view lets the lookups find views anywhere in the activity's window,
    // the title view included.
    this(target, target.getWindow().getDecorView());
  }

  public OperationalAcitivity_ViewBinding(OperationalAcitivity target, View source) {
    this.target = target;

    // The description string passed with each lookup names the field in the failure message, which
    // shows which ID or type did not match.
    target.opearTitleView = Utils.findRequiredViewAsType(source, R.id.opear_title_view, "field 'opearTitleView'", OperationalTitleView.class);
    target.txtNotifyContent = Utils.findRequiredViewAsType(source, R.id.txt_notify_content, "field 'txtNotifyContent'", TextView.class);
    target.txtDateHour = Utils.findRequiredViewAsType(source, R.id.txt_date_hour, "field 'txtDateHour'", TextView.class);
    target.txtDateYear = Utils.findRequiredViewAsType(source, R.id.txt_date_year, "field 'txtDateYear'", TextView.class);
    target.txtNotySource = Utils.findRequiredViewAsType(source, R.id.txt_noty_source, "field 'txtNotySource'", TextView.class);
    target.txtNoticeTheme = Utils.findRequiredViewAsType(source, R.id.txt_notice_theme, "field 'txtNoticeTheme'", TextView.class);
    target.linearNoticeArea = Utils.findRequiredViewAsType(source, R.id.linear_notice_area, "field 'linearNoticeArea'", LinearLayout.class);
    target.txtNotifyType = Utils.findRequiredViewAsType(source, R.id.txt_notify_type, "field 'txtNotifyType'", TextView.class);
    target.txtNotifyStatus = Utils.findRequiredViewAsType(source, R.id.txt_notify_status, "field 'txtNotifyStatus'", TextView.class);
    target.txtNotifyDetail = Utils.findRequiredViewAsType(source, R.id.txt_notify_detail, "field 'txtNotifyDetail'", TextView.class);
    target.txtCreateDatestr = Utils.findRequiredViewAsType(source, R.id.txt_create_datestr, "field 'txtCreateDatestr'", TextView.class);
    target.linearWorkerArea = Utils.findRequiredViewAsType(source, R.id.linear_worker_area, "field 'linearWorkerArea'", LinearLayout.class);
    target.txtNotyTitle = Utils.findRequiredViewAsType(source, R.id.txt_noty_title, "field 'txtNotyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationalAcitivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not touch its views. Any later access, such as a
    // delayed showMsgDetail or setTextContent's findViewById result being used through a field,
    // meets null fields and throws NullPointerException.
    target.opearTitleView = null;
    target.txtNotifyContent = null;
    target.txtDateHour = null;
    target.txtDateYear = null;
    target.txtNotySource = null;
    target.txtNoticeTheme = null;
    target.linearNoticeArea = null;
    target.txtNotifyType = null;
    target.txtNotifyStatus = null;
    target.txtNotifyDetail = null;
    target.txtCreateDatestr = null;
    target.linearWorkerArea = null;
    target.txtNotyTitle = null;
  }
}
