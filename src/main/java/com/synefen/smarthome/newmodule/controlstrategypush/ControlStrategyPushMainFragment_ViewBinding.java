/*
 * Butter Knife binding that looks up recyBenchList in the source view and assigns it to the
 * fragment; unbind clears the field, and a second unbind throws.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;

public class ControlStrategyPushMainFragment_ViewBinding implements Unbinder {
  private ControlStrategyPushMainFragment target;

  public ControlStrategyPushMainFragment_ViewBinding(ControlStrategyPushMainFragment target,
      View source) {
    this.target = target;

    target.recyBenchList = Utils.findRequiredViewAsType(source, R.id.recy_bench, "field 'recyBenchList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ControlStrategyPushMainFragment target = this.target;
    // Fails once target has been cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyBenchList = null;
  }
}
