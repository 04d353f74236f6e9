/*
 * Binds SubmittedMinistryFragment's title view, list, refresh layout and no-data frame from its
 * inflated layout into the fragment's fields, and clears them again on unbind. No click listeners
 * are attached, so unbind only needs to null the four fields.
 */
package com.synefen.smarthome.module.submittedministry;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubmittedMinistryFragment_ViewBinding implements Unbinder {
  private SubmittedMinistryFragment target;

  public SubmittedMinistryFragment_ViewBinding(SubmittedMinistryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has another type, naming
    // the field in the message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recySubmittedministryList = Utils.findRequiredViewAsType(source, R.id.recy_submittedministry_list, "field 'recySubmittedministryList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubmittedMinistryFragment target = this.target;
    // Only one unbind is allowed; a second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recySubmittedministryList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoWorker = null;
  }
}
