/*
 * Binds WorkProcessFailFragment's annotated view fields to the inflated layout and routes clicks
 * on the retry text to onViewClicked. The constructor looks up each view by ID in the source view
 * and throws when one is absent or has the wrong type. unbind reverses every assignment, detaches
 * the click listener and may run only once.
 */
package com.synefen.smarthome.module.worker.workprocess.workprocessfail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class WorkProcessFailFragment_ViewBinding implements Unbinder {
  private WorkProcessFailFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still remove the click listener after
   * the fragment's references are cleared.
   */
  private View txtScanReView;

  public WorkProcessFailFragment_ViewBinding(final WorkProcessFailFragment target, View source) {
    this.target = target;

    View view;
    target.workerProceTitle = Utils.findRequiredViewAsType(source, R.id.worker_proce_title, "field 'workerProceTitle'", OperationalTitleView.class);
    target.txtScanErrorTitle = Utils.findRequiredViewAsType(source, R.id.txt_scan_error_title, "field 'txtScanErrorTitle'", TextView.class);
    target.txtScanError1 = Utils.findRequiredViewAsType(source, R.id.txt_scan_error1, "field 'txtScanError1'", TextView.class);
    target.txtScanError2 = Utils.findRequiredViewAsType(source, R.id.txt_scan_error2, "field 'txtScanError2'", TextView.class);
    target.txtScanError3 = Utils.findRequiredViewAsType(source, R.id.txt_scan_error3, "field 'txtScanError3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_scan_re, "field 'txtScanRe' and method 'onViewClicked'");
    target.txtScanRe = Utils.castView(view, R.id.txt_scan_re, "field 'txtScanRe'", TextView.class);
    txtScanReView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap starts only one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearScanFailArea = Utils.findRequiredViewAsType(source, R.id.linear_scan_fail_area, "field 'linearScanFailArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkProcessFailFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workerProceTitle = null;
    target.txtScanErrorTitle = null;
    target.txtScanError1 = null;
    target.txtScanError2 = null;
    target.txtScanError3 = null;
    target.txtScanRe = null;
    target.linearScanFailArea = null;

    txtScanReView.setOnClickListener(null);
    txtScanReView = null;
  }
}
