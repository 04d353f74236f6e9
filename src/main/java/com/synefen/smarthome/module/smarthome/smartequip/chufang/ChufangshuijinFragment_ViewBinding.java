/*
 * Connects the fragment's @BindView fields to views in an inflated layout and later releases them.
 * The constructor looks up each id in source and casts the view to its field's type. unbind nulls
 * every field and the stored target, so the fragment no longer holds the views.
 */
package com.synefen.smarthome.module.smarthome.smartequip.chufang;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.AlphaTitleView;

public class ChufangshuijinFragment_ViewBinding implements Unbinder {
  private ChufangshuijinFragment target;

  public ChufangshuijinFragment_ViewBinding(ChufangshuijinFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type. The quoted
    // field name goes into that exception's message.
    target.titleViewInfo = Utils.findRequiredViewAsType(source, R.id.title_view_info, "field 'titleViewInfo'", AlphaTitleView.class);
    target.txtTargetStatus = Utils.findRequiredViewAsType(source, R.id.txt_target_status, "field 'txtTargetStatus'", TextView.class);
    target.txtChuanganqi = Utils.findRequiredViewAsType(source, R.id.txt_chuanganqi, "field 'txtChuanganqi'", TextView.class);
    target.txtTargetTitle = Utils.findRequiredViewAsType(source, R.id.txt_target_title, "field 'txtTargetTitle'", TextView.class);
    target.txtTargetUnit = Utils.findRequiredViewAsType(source, R.id.txt_target_unit, "field 'txtTargetUnit'", TextView.class);
    target.txtTargetName = Utils.findRequiredViewAsType(source, R.id.txt_target_name, "field 'txtTargetName'", TextView.class);
    target.recyParamsList = Utils.findRequiredViewAsType(source, R.id.recy_params_list, "field 'recyParamsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChufangshuijinFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewInfo = null;
    target.txtTargetStatus = null;
    target.txtChuanganqi = null;
    target.txtTargetTitle = null;
    target.txtTargetUnit = null;
    target.txtTargetName = null;
    target.recyParamsList = null;
  }
}
