/*
 * Binds four views from a layout root onto fields of the history fragment and clears them again on
 * unbind. Each lookup goes through ButterKnife's Utils by id, which fails with the quoted field
 * name if the view is missing or is not of the requested type.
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

public class SubmittedMinistryHistoryFragment_ViewBinding implements Unbinder {
  private SubmittedMinistryHistoryFragment target;

  /**
   * Runs once the fragment's layout is inflated; source is the root view searched for each id, and
   * the target is remembered so unbind can clear the same instance.
   */
  public SubmittedMinistryHistoryFragment_ViewBinding(SubmittedMinistryHistoryFragment target,
      View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recySubmittedhistoryList = Utils.findRequiredViewAsType(source, R.id.recy_submittedhistory_list, "field 'recySubmittedhistoryList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubmittedMinistryHistoryFragment target = this.target;
    // A binding can be cleared only once: after this method nulls target, a second unbind finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recySubmittedhistoryList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoWorker = null;
  }
}
