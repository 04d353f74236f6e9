/*
 * Binds the three view fields of FaultEnergyAnalysisReportFragment by id from a root view and
 * clears them again on unbind, holding the target only between those two calls.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

public class FaultEnergyAnalysisReportFragment_ViewBinding implements Unbinder {
  private FaultEnergyAnalysisReportFragment target;

  public FaultEnergyAnalysisReportFragment_ViewBinding(FaultEnergyAnalysisReportFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout change fails here at once.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.tabListTab = Utils.findRequiredViewAsType(source, R.id.tab_report_tab, "field 'tabListTab'", TabLayout.class);
    target.pageReportContent = Utils.findRequiredViewAsType(source, R.id.page_report_content, "field 'pageReportContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FaultEnergyAnalysisReportFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.tabListTab = null;
    target.pageReportContent = null;
  }
}
