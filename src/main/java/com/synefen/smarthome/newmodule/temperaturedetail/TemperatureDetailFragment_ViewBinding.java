/*
 * ButterKnife binding for TemperatureDetailFragment. The constructor looks up each annotated view
 * in the inflated layout, casts it to the field's type and stores it on the fragment. It also
 * wires the date label's click to onViewClicked. unbind nulls those fields and detaches the click
 * listener, and it can run only once per binding.
 */
package com.synefen.smarthome.newmodule.temperaturedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.WorkerReloadView;

public class TemperatureDetailFragment_ViewBinding implements Unbinder {
  private TemperatureDetailFragment target;

  private View txtDateView;

  @UiThread
  public TemperatureDetailFragment_ViewBinding(TemperatureDetailFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout. A failed cast fails the same way.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.reloadAllArea = Utils.findRequiredViewAsType(source, R.id.reload_all_area, "field 'reloadAllArea'", WorkerReloadView.class);
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'txtDate' and method 'onViewClicked'");
    target.txtDate = Utils.castView(view, R.id.txt_date, "field 'txtDate'", TextView.class);
    // The raw view is kept so unbind can remove its listener after the fragment's field is
    // cleared.
    txtDateView = view;
    // The debouncing listener ignores clicks that arrive too close together before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLinearCharts = Utils.findRequiredViewAsType(source, R.id.layout_linear_charts, "field 'layoutLinearCharts'", LinearLayout.class);
    target.viewLineHorizontal = Utils.findRequiredView(source, R.id.view_Line_horizontal, "field 'viewLineHorizontal'");
    target.noData = Utils.findRequiredViewAsType(source, R.id.frame_no_data, "field 'noData'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.reloadAllArea = null;
    target.txtDate = null;
    target.layoutLinearCharts = null;
    target.viewLineHorizontal = null;
    target.noData = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    txtDateView.setOnClickListener(null);
    txtDateView = null;
  }
}
