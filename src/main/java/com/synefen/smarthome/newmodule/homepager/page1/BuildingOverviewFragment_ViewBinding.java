/*
 * Binds the fragment's view fields to views in the inflated layout and wires both chart toggles to
 * clickView. The constructor looks up each id and fails if a required view is missing or has the
 * wrong type. unbind clears every field and detaches the click listeners, and it may run only once
 * per binding.
 */
package com.synefen.smarthome.newmodule.homepager.page1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.text.VerticalAndImageTextView;
import com.github.mikephil.charting.charts.LineChart;

public class BuildingOverviewFragment_ViewBinding implements Unbinder {
  private BuildingOverviewFragment target;

  /**
   * Kept so unbind can detach the listener from the electricity toggle.
   */
  private View view7f0905f7;

  /**
   * Kept so unbind can detach the listener from the water toggle.
   */
  private View view7f0905fb;

  public BuildingOverviewFragment_ViewBinding(final BuildingOverviewFragment target, View source) {
    this.target = target;

    View view;
    target.txtHandlingRateOfYesterdayWorkOrder = Utils.findRequiredViewAsType(source, R.id.txt_handling_rate_of_yesterday_work_order, "field 'txtHandlingRateOfYesterdayWorkOrder'", VerticalAndImageTextView.class);
    target.txtTodayDeviceOnlineRate = Utils.findRequiredViewAsType(source, R.id.txt_today_device_online_rate, "field 'txtTodayDeviceOnlineRate'", VerticalAndImageTextView.class);
    target.chartLineChart1 = Utils.findRequiredViewAsType(source, R.id.chart_line_chart1, "field 'chartLineChart1'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.txt_total_electricity, "field 'txtTotalElectricity' and method 'clickView'");
    target.txtTotalElectricity = Utils.castView(view, R.id.txt_total_electricity, "field 'txtTotalElectricity'", TextView.class);
    view7f0905f7 = view;
    // The debouncing listener ignores rapid repeat clicks, then forwards the view to clickView,
    // which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_total_water, "field 'txtTotalWater' and method 'clickView'");
    target.txtTotalWater = Utils.castView(view, R.id.txt_total_water, "field 'txtTotalWater'", TextView.class);
    view7f0905fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvXDes = Utils.findRequiredViewAsType(source, R.id.tv_x_des, "field 'tvXDes'", TextView.class);
    target.tvYDes = Utils.findRequiredViewAsType(source, R.id.tv_y_des, "field 'tvYDes'", TextView.class);
  }

  @Override
  public void unbind() {
    BuildingOverviewFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHandlingRateOfYesterdayWorkOrder = null;
    target.txtTodayDeviceOnlineRate = null;
    target.chartLineChart1 = null;
    target.txtTotalElectricity = null;
    target.txtTotalWater = null;
    target.tvXDes = null;
    target.tvYDes = null;

    // Removing the listeners drops their reference to the fragment, which is captured as target.
    view7f0905f7.setOnClickListener(null);
    view7f0905f7 = null;
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
  }
}
