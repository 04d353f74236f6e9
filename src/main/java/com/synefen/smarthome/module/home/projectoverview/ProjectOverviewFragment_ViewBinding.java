/*
 * Binds the fragment's views from the inflated layout into its fields, and routes taps on the more
 * link to onViewClick through a debouncing listener. unbind undoes this by clearing every field,
 * detaching the listener and dropping the target, so it can run only once per binding.
 */
package com.synefen.smarthome.module.home.projectoverview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.synefen.smarthome.utils.widget.ProjectOverView;

public class ProjectOverviewFragment_ViewBinding implements Unbinder {
  private ProjectOverviewFragment target;

  /**
   * Kept apart from the target's field so the click listener can still be detached after the
   * fields are nulled.
   */
  private View txtMoreEmploeeView;

  public ProjectOverviewFragment_ViewBinding(final ProjectOverviewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout has no view with that id, or
    // if the view is of another type.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.projectRateNum = Utils.findRequiredViewAsType(source, R.id.project_rate_num, "field 'projectRateNum'", ProjectOverView.class);
    target.linearChartAlarm = Utils.findRequiredViewAsType(source, R.id.linear_chart_alarm, "field 'linearChartAlarm'", LinearLayout.class);
    target.linearChartEnergy = Utils.findRequiredViewAsType(source, R.id.linear_chart_energy, "field 'linearChartEnergy'", LinearLayout.class);
    // Looked up untyped first because this one view both fills a field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_more_emploee, "field 'txtMoreEmploee' and method 'onViewClick'");
    target.txtMoreEmploee = Utils.castView(view, R.id.txt_more_emploee, "field 'txtMoreEmploee'", TextView.class);
    txtMoreEmploeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.recyEmploeeList = Utils.findRequiredViewAsType(source, R.id.recy_emploee_list, "field 'recyEmploeeList'", RecyclerView.class);
    target.txtEmploeeName = Utils.findRequiredViewAsType(source, R.id.txt_emploee_name, "field 'txtEmploeeName'", TextView.class);
    target.txtWaitWorkerNum = Utils.findRequiredViewAsType(source, R.id.txt_wait_worker_num, "field 'txtWaitWorkerNum'", TextView.class);
    target.txtHasWorkerNum = Utils.findRequiredViewAsType(source, R.id.txt_has_worker_num, "field 'txtHasWorkerNum'", TextView.class);
    target.txtWaitWorkerRate = Utils.findRequiredViewAsType(source, R.id.txt_wait_worker_rate, "field 'txtWaitWorkerRate'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectOverviewFragment target = this.target;
    // A second call throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.projectRateNum = null;
    target.linearChartAlarm = null;
    target.linearChartEnergy = null;
    target.txtMoreEmploee = null;
    target.recyEmploeeList = null;
    target.txtEmploeeName = null;
    target.txtWaitWorkerNum = null;
    target.txtHasWorkerNum = null;
    target.txtWaitWorkerRate = null;

    // Detaches the listener so the view no longer calls into the fragment.
    txtMoreEmploeeView.setOnClickListener(null);
    txtMoreEmploeeView = null;
  }
}
