/*
 * Looks up the title bar, tab strip and pager in the given source view by id and assigns them to
 * the report fragment's fields, then nulls them on unbind. A missing view, or one of a different
 * type, makes the lookup fail instead of leaving a field null.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

public class OperationalAnalysisReportViewPagerFragment_ViewBinding implements Unbinder {
  private OperationalAnalysisReportViewPagerFragment target;

  @UiThread
  public OperationalAnalysisReportViewPagerFragment_ViewBinding(
      OperationalAnalysisReportViewPagerFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message when the id cannot be found.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.tabListTab = Utils.findRequiredViewAsType(source, R.id.tab_report_tab, "field 'tabListTab'", TabLayout.class);
    target.pageReportContent = Utils.findRequiredViewAsType(source, R.id.page_report_content, "field 'pageReportContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationalAnalysisReportViewPagerFragment target = this.target;
    // Guards against unbinding twice: the first call clears target, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.tabListTab = null;
    target.pageReportContent = null;
  }
}
