/*
 * Assigns the five `@BindView` fields of `MesageListActivity` by looking up each view id under a
 * root view, and nulls them all on `unbind`. The one-argument constructor uses the activity's
 * decor view as the root. Every lookup is required, so a layout missing any of the five ids, or
 * holding a view of another class, fails during construction. A binding can be unbound only once.
 */
package com.synefen.smarthome.module.notify.messagelist;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.text.TextTabView;
import com.google.android.material.tabs.TabLayout;

public class MesageListActivity_ViewBinding implements Unbinder {
  private MesageListActivity target;

  public MesageListActivity_ViewBinding(MesageListActivity target) {
    // Delegates to the two-argument constructor with the decor view, so lookups search the full
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MesageListActivity_ViewBinding(MesageListActivity target, View source) {
    this.target = target;

    // Each call casts to the field's declared class. If an id is absent or has the wrong type,
    // construction stops with an exception naming that field, and the fields after it stay
    // unassigned.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.tabListTab = Utils.findRequiredViewAsType(source, R.id.tab_list_tab, "field 'tabListTab'", TabLayout.class);
    target.pageListContent = Utils.findRequiredViewAsType(source, R.id.page_list_content, "field 'pageListContent'", ViewPager.class);
    target.txtTab = Utils.findRequiredViewAsType(source, R.id.txt_tab, "field 'txtTab'", TextTabView.class);
    target.noFunction = Utils.findRequiredViewAsType(source, R.id.layout_no_function, "field 'noFunction'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MesageListActivity target = this.target;
    // Guards against a second `unbind`: the first call clears `target`, so a repeat throws instead
    // of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so a caller must not use
    // them after `unbind`.
    target.titleViewInfo = null;
    target.tabListTab = null;
    target.pageListContent = null;
    target.txtTab = null;
    target.noFunction = null;
  }
}
