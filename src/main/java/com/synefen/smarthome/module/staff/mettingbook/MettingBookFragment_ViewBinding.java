/*
 * Links the three view fields of MettingBookFragment to the views with matching IDs in the
 * inflated layout. Each lookup fails if a view is missing or of the wrong type. unbind clears the
 * fields again.
 */
package com.synefen.smarthome.module.staff.mettingbook;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

public class MettingBookFragment_ViewBinding implements Unbinder {
  private MettingBookFragment target;

  public MettingBookFragment_ViewBinding(MettingBookFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.tabMetingTab = Utils.findRequiredViewAsType(source, R.id.tab_meting_tab, "field 'tabMetingTab'", TabLayout.class);
    target.pageMetingContent = Utils.findRequiredViewAsType(source, R.id.page_meting_content, "field 'pageMetingContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MettingBookFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.titleViewInfo = null;
    target.tabMetingTab = null;
    target.pageMetingContent = null;
  }
}
