package com.synefen.smarthome.module.staff.mettingbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Links the title bar, room RecyclerView and SmartRefreshLayout fields of MettingListFragment to
 * views found in the inflated layout by ID. Each lookup fails if a view is missing or has the
 * wrong type. unbind later sets all three fields back to null.
 */
public class MettingListFragment_ViewBinding implements Unbinder {
  private MettingListFragment target;

  public MettingListFragment_ViewBinding(MettingListFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyMetingListDate = Utils.findRequiredViewAsType(source, R.id.recy_meting_list_date, "field 'recyMetingListDate'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MettingListFragment target = this.target;
    // Bindings can be cleared only once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped first, so a repeated unbind reaches the throw above.
    this.target = null;

    target.titleViewInfo = null;
    target.recyMetingListDate = null;
    target.ptrClassicFrameLayout = null;
  }
}
