/*
 * Connects the fragment's annotated fields to the views in its inflated layout and wires the
 * learning button to onViewClicked. The constructor looks up each id in the source view and casts
 * it, and unbind later clears every reference. Binding must come before any use of the fields, and
 * unbind may run only once.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfraredSensorListFragment_ViewBinding implements Unbinder {
  private InfraredSensorListFragment target;

  private View butLearningModelClickView;

  public InfraredSensorListFragment_ViewBinding(final InfraredSensorListFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.txtStudyTitle = Utils.findRequiredViewAsType(source, R.id.txt_study_title, "field 'txtStudyTitle'", TextView.class);
    target.recyInfraredList = Utils.findRequiredViewAsType(source, R.id.recy_infrared_list, "field 'recyInfraredList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
    target.frameNoArea = Utils.findRequiredViewAsType(source, R.id.frame_no_area, "field 'frameNoArea'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.but_learning_model, "field 'butLearningModel' and method 'onViewClicked'");
    target.butLearningModel = Utils.castView(view, R.id.but_learning_model, "field 'butLearningModel'", Button.class);
    // The button is kept so unbind can detach its listener; the debouncing listener drops rapid
    // repeat taps.
    butLearningModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearHasInfrared = Utils.findRequiredViewAsType(source, R.id.linear_has_infrared, "field 'linearHasInfrared'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfraredSensorListFragment target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.txtStudyTitle = null;
    target.recyInfraredList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoArea = null;
    target.butLearningModel = null;
    target.linearHasInfrared = null;

    // Detaching the listener stops the button from calling into a fragment whose fields are now
    // null.
    butLearningModelClickView.setOnClickListener(null);
    butLearningModelClickView = null;
  }
}
