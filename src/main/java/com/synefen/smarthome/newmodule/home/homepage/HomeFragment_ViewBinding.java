package com.synefen.smarthome.newmodule.home.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.text.TextTabView;
import com.synefen.smarthome.utils.widget.viewgroup.VerticalScrollView;

/**
 * Copies the bound views into the fragment's fields and wires the click handler; unbind reverses
 * both.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View imageAddShortcutView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.layoutFrameRoot = Utils.findRequiredViewAsType(source, R.id.layout_frame_root, "field 'layoutFrameRoot'", LinearLayout.class);
    target.layoutTabIndex = Utils.findRequiredViewAsType(source, R.id.layout_tab_index, "field 'layoutTabIndex'", TextTabView.class);
    target.layoutViewpagerContent = Utils.findRequiredViewAsType(source, R.id.layout_viewpager_content, "field 'layoutViewpagerContent'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_add_shortcut, "field 'imageAddShortcut' and method 'onViewClicked'");
    target.imageAddShortcut = Utils.castView(view, R.id.image_add_shortcut, "field 'imageAddShortcut'", TextView.class);
    // The view is kept so unbind can detach its listener.
    imageAddShortcutView = view;
    // Repeated clicks arriving in quick succession are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layoutScroll'", VerticalScrollView.class);
    target.layoutLinear = Utils.findRequiredViewAsType(source, R.id.layout_linear, "field 'layoutLinear'", LinearLayout.class);
    target.layoutLinearButton = Utils.findRequiredViewAsType(source, R.id.layout_linear_button, "field 'layoutLinearButton'", LinearLayout.class);
    target.rvTodayBacklog = Utils.findRequiredViewAsType(source, R.id.rv_todayBacklog, "field 'rvTodayBacklog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references. Any handler that touches these fields
    // afterwards gets a NullPointerException.
    target.titleViewInfo = null;
    target.layoutFrameRoot = null;
    target.layoutTabIndex = null;
    target.layoutViewpagerContent = null;
    target.imageAddShortcut = null;
    target.layoutScroll = null;
    target.layoutLinear = null;
    target.layoutLinearButton = null;
    target.rvTodayBacklog = null;

    // Removing the listener drops the view's reference to the fragment.
    imageAddShortcutView.setOnClickListener(null);
    imageAddShortcutView = null;
  }
}
