/*
 * Binds the fragment's title view, tab strip and pager by id from the inflated source view and
 * clears them again on unbind. Each lookup fails if the id is missing or the view has another
 * type.
 */
package com.synefen.smarthome.module.smarthome.faultdetectiondiagnosisreport;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

public class FaultDetectionDiagnosisReportFragment_ViewBinding implements Unbinder {
  private FaultDetectionDiagnosisReportFragment target;

  public FaultDetectionDiagnosisReportFragment_ViewBinding(
      FaultDetectionDiagnosisReportFragment target, View source) {
    this.target = target;

    // The description string names the field in the failure message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.tabListTab = Utils.findRequiredViewAsType(source, R.id.tab_report_tab, "field 'tabListTab'", TabLayout.class);
    target.pageReportContent = Utils.findRequiredViewAsType(source, R.id.page_report_content, "field 'pageReportContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FaultDetectionDiagnosisReportFragment target = this.target;
    // A second unbind throws, since the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.tabListTab = null;
    target.pageReportContent = null;
  }
}
