/*
 * Binds each device parameter handed to it to a row with a name label and a value label.
 */
package com.synefen.smarthome.module.smarthome.smartequip.chufang;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.SmartDeviceParamsBean;

public class ShuijinAdapter extends RcvBaseAdapter<SmartDeviceParamsBean> {
  public ShuijinAdapter(Context context,int layoutId) {
    super(context, layoutId);
  }

  @Override
  public void bindViewHolder(BaseViewHolder holder, SmartDeviceParamsBean model, int position) {
    TextView name = (TextView) holder.findViewById(R.id.txt_envir_name);
    TextView value = (TextView) holder.findViewById(R.id.txt_envir_value);

    String name1 = model.getName();
    // The unit is appended in parentheses only when it is non-empty: name "Humidity" with unit "%"
    // shows "Humidity(%)".
    if (!TextUtils.isEmpty(model.getUnit())) {
      name1 += "(" + model.getUnit() + ")";
    }
    name.setText(name1);
    // "batpt" values are parsed as integers and halved with integer division, so "7" shows "3".
    // All other values are shown unchanged.
    if ("batpt".equals(model.getNameCode())){
      value.setText(Integer.valueOf(model.getValue()) / 2 + "");
    }else {
      value.setText(model.getValue());
    }

  }
}
