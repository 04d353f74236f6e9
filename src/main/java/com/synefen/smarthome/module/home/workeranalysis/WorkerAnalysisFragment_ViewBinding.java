/*
 * Binds the fragment's annotated fields to views in its layout and wires both arrow buttons to
 * onViewClicked through a debouncing click listener. The constructor does every lookup at once,
 * and unbind reverses it by nulling the fields and detaching the two click listeners.
 */
package com.synefen.smarthome.module.home.workeranalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.HomeoneContentView;
import com.synefen.smarthome.utils.widget.HomeoneRateView;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class WorkerAnalysisFragment_ViewBinding implements Unbinder {
  private WorkerAnalysisFragment target;

  /**
   * The arrow views are also kept here so that unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View ivLeftTo7View;

  private View ivRightTo7View;

  public WorkerAnalysisFragment_ViewBinding(final WorkerAnalysisFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.homeContentView = Utils.findRequiredViewAsType(source, R.id.home_content_view, "field 'homeContentView'", HomeoneContentView.class);
    View view;
    // Required lookups throw if the id is missing from the layout; the message names both the
    // field and the method that needs it.
    view = Utils.findRequiredView(source, R.id.iv_left_to7, "field 'ivLeftTo7' and method 'onViewClicked'");
    target.ivLeftTo7 = Utils.castView(view, R.id.iv_left_to7, "field 'ivLeftTo7'", ImageView.class);
    ivLeftTo7View = view;
    // DebouncingOnClickListener drops clicks that come too close together, so rapid taps on an
    // arrow don't each move the strip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyDateWeibao = Utils.findRequiredViewAsType(source, R.id.recy_date_weibao, "field 'recyDateWeibao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_to7, "field 'ivRightTo7' and method 'onViewClicked'");
    target.ivRightTo7 = Utils.castView(view, R.id.iv_right_to7, "field 'ivRightTo7'", ImageView.class);
    ivRightTo7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeRateView = Utils.findRequiredViewAsType(source, R.id.home_rate_view, "field 'homeRateView'", HomeoneRateView.class);
    target.linearChartBox = Utils.findRequiredViewAsType(source, R.id.linear_chart_box, "field 'linearChartBox'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkerAnalysisFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.homeContentView = null;
    target.ivLeftTo7 = null;
    target.recyDateWeibao = null;
    target.ivRightTo7 = null;
    target.homeRateView = null;
    target.linearChartBox = null;

    ivLeftTo7View.setOnClickListener(null);
    ivLeftTo7View = null;
    ivRightTo7View.setOnClickListener(null);
    ivRightTo7View = null;
  }
}
