/*
 * Binds the fragment's title view and recycler view from the inflated layout, and clears both
 * fields on unbind. The constructor looks up each view by id and type and fails if either is
 * missing. unbind works once only: it nulls the target, so a second call throws
 * IllegalStateException.
 */
package com.synefen.smarthome.module.home.functionlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

public class FunctionListFragment_ViewBinding implements Unbinder {
  private FunctionListFragment target;

  public FunctionListFragment_ViewBinding(FunctionListFragment target, View source) {
    this.target = target;

    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", OperationalTitleView.class);
    target.recyFunctionList = Utils.findRequiredViewAsType(source, R.id.recy_function_list, "field 'recyFunctionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FunctionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyFunctionList = null;
  }
}
