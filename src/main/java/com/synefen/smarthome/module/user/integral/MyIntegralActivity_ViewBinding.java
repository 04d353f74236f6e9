/*
 * Binds MyIntegralActivity's annotated view fields to views found under a root view. It also wires
 * the sort button's click to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and works only once per binding.
 */
package com.synefen.smarthome.module.user.integral;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.google.android.material.tabs.TabLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  private View view7f090081;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // message names the field.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.tabIntergralTab = Utils.findRequiredViewAsType(source, R.id.tab_intergral_tab, "field 'tabIntergralTab'", TabLayout.class);
    target.pageIntergralContent = Utils.findRequiredViewAsType(source, R.id.page_intergral_content, "field 'pageIntergralContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.but_sort_by_project, "field 'butSortByProject' and method 'onViewClicked'");
    target.butSortByProject = Utils.castView(view, R.id.but_sort_by_project, "field 'butSortByProject'", Button.class);
    // The button is kept separately so unbind can detach its click listener.
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // Because target is set to null below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.tabIntergralTab = null;
    target.pageIntergralContent = null;
    target.butSortByProject = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
