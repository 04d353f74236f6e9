/*
 * Binds each weekday item to a text view that shows its name, with a blue circle background when
 * checked and a gray one otherwise.
 */
package com.synefen.smarthome.module.smarthome.sceneedit;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.GateEquipBean;

public class SceneEditTimeAdapter extends RcvBaseAdapter<GateEquipBean> {

    public SceneEditTimeAdapter(Context context, int layoutID) {
        super(context, layoutID);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, GateEquipBean object, int position) {
        TextView txtName = (TextView) holder.findViewById(R.id.txt_name);

        txtName.setText(object.getName());


        // Both branches set a background, so a recycled view never keeps the previous item's
        // state.
        if (object.isChecked()) {
            txtName.setBackgroundResource(R.drawable.shape_circle_blue6);
        } else {
            txtName.setBackgroundResource(R.drawable.shape_circle_gray17);
        }
    }
}
