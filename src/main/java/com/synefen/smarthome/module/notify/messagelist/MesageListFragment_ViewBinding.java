/*
 * Binds the fragment's three view fields to views looked up by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.synefen.smarthome.module.notify.messagelist;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MesageListFragment_ViewBinding implements Unbinder {
  private MesageListFragment target;

  public MesageListFragment_ViewBinding(MesageListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.recyMessageList = Utils.findRequiredViewAsType(source, R.id.recy_message_list, "field 'recyMessageList'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.frameNoWorker = Utils.findRequiredViewAsType(source, R.id.frame_no_worker, "field 'frameNoWorker'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MesageListFragment target = this.target;
    // unbind works once per binding; the target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMessageList = null;
    target.ptrClassicFrameLayout = null;
    target.frameNoWorker = null;
  }
}
