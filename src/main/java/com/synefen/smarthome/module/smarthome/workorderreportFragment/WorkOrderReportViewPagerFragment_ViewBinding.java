/*
 * Binds the title bar, tab layout and view pager of WorkOrderReportViewPagerFragment by id from
 * the inflated source view; ButterKnife's Utils throws if any is missing or has the wrong type.
 * unbind clears these three fields and the stored target. A second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.synefen.smarthome.module.smarthome.workorderreportFragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

public class WorkOrderReportViewPagerFragment_ViewBinding implements Unbinder {
  private WorkOrderReportViewPagerFragment target;

  public WorkOrderReportViewPagerFragment_ViewBinding(WorkOrderReportViewPagerFragment target,
      View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.tabListTab = Utils.findRequiredViewAsType(source, R.id.tab_report_tab, "field 'tabListTab'", TabLayout.class);
    target.pageReportContent = Utils.findRequiredViewAsType(source, R.id.page_report_content, "field 'pageReportContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WorkOrderReportViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.tabListTab = null;
    target.pageReportContent = null;
  }
}
