/*
 * Looks up the fragment's title view and switch list in the inflated layout and assigns them to
 * its fields; unbind clears those fields and may run only once.
 */
package com.synefen.smarthome.module.smarthome.smartequip.multiplewayswitch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.AlphaTitleView;

public class MultipleWaySwitchFragment_ViewBinding implements Unbinder {
  private MultipleWaySwitchFragment target;

  public MultipleWaySwitchFragment_ViewBinding(MultipleWaySwitchFragment target, View source) {
    this.target = target;

    // Throws if either view is absent or of another type.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", AlphaTitleView.class);
    target.recyMuiltSwitch = Utils.findRequiredViewAsType(source, R.id.recy_muilt_switch, "field 'recyMuiltSwitch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultipleWaySwitchFragment target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.recyMuiltSwitch = null;
  }
}
