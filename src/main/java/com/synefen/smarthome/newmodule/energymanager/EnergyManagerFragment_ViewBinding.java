/*
 * Butter Knife binding for EnergyManagerFragment. The constructor finds each @BindView field's
 * view by id in the given root and assigns it, and unbind clears those fields again. The binding
 * must be made before the fragment touches any bound view, and unbind may run only once.
 */
package com.synefen.smarthome.newmodule.energymanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.ReportItemView;
import com.synefen.smarthome.utils.widget.text.TextTabView;
import com.synefen.smarthome.utils.widget.text.VerticalAndImageTextView;
import com.github.mikephil.charting.charts.LineChart;

public class EnergyManagerFragment_ViewBinding implements Unbinder {
  private EnergyManagerFragment target;

  public EnergyManagerFragment_ViewBinding(EnergyManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is of
    // another type. The quoted field name is used in that error message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtTab = Utils.findRequiredViewAsType(source, R.id.txt_tab_7, "field 'txtTab'", TextTabView.class);
    target.txtItemRow1 = Utils.findRequiredViewAsType(source, R.id.txt_item_row1, "field 'txtItemRow1'", ReportItemView.class);
    target.txtElectricityConsumption = Utils.findRequiredViewAsType(source, R.id.txt_electricity_consumption, "field 'txtElectricityConsumption'", VerticalAndImageTextView.class);
    target.txtElectricityCost = Utils.findRequiredViewAsType(source, R.id.txt_electricity_cost, "field 'txtElectricityCost'", VerticalAndImageTextView.class);
    target.chartElectricityChart = Utils.findRequiredViewAsType(source, R.id.chart_electricity_chart, "field 'chartElectricityChart'", LineChart.class);
    target.txtWaterConsumption = Utils.findRequiredViewAsType(source, R.id.txt_water_consumption, "field 'txtWaterConsumption'", VerticalAndImageTextView.class);
    target.txtWaterCost = Utils.findRequiredViewAsType(source, R.id.txt_water_cost, "field 'txtWaterCost'", VerticalAndImageTextView.class);
    target.chartWaterChart = Utils.findRequiredViewAsType(source, R.id.chart_water_chart, "field 'chartWaterChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    EnergyManagerFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to views of a destroyed
    // layout.
    target.titleViewInfo = null;
    target.txtTab = null;
    target.txtItemRow1 = null;
    target.txtElectricityConsumption = null;
    target.txtElectricityCost = null;
    target.chartElectricityChart = null;
    target.txtWaterConsumption = null;
    target.txtWaterCost = null;
    target.chartWaterChart = null;
  }
}
