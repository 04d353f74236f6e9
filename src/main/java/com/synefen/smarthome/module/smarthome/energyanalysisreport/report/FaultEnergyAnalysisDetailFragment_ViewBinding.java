/*
 * Binds the fragment's title bar field to the view with id title_view_info inside the inflated
 * layout. unbind nulls that field, and after the first unbind any later call fails.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class FaultEnergyAnalysisDetailFragment_ViewBinding implements Unbinder {
  private FaultEnergyAnalysisDetailFragment target;

  public FaultEnergyAnalysisDetailFragment_ViewBinding(
      FaultEnergyAnalysisDetailFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks title_view_info or the view is not an OperationalTitleView, so a
    // layout change shows up at bind time and not later.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
  }

  @Override
  public void unbind() {
    FaultEnergyAnalysisDetailFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
  }
}
