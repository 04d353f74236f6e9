/*
 * Connects the activity's annotated view fields to views found in its window, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is missing or the view has another type. Unbind nulls every field once.
 */
package com.synefen.smarthome.module.user.mycircle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCircleActivity_ViewBinding(MyCircleActivity target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyCircleList = Utils.findRequiredViewAsType(source, R.id.recy_circle_list, "field 'recyCircleList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
    target.txtNodataHint = Utils.findRequiredViewAsType(source, R.id.txt_nodata_hint, "field 'txtNodataHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCircleActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyCircleList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoWorker = null;
    target.txtNodataHint = null;
  }
}
