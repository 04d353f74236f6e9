/*
 * Binds a filter option as a pill-shaped label, showing its name in white on blue when selected
 * and in gray on an unselected background otherwise.
 */
package com.synefen.smarthome.module.home.equipment;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;

public class EquipmentAdapter extends RcvBaseAdapter<EquipStatusBean> {

    public EquipmentAdapter(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void bindViewHolder(final BaseViewHolder holder, EquipStatusBean bean, int position) {

        TextView txt_tally_inspection = (TextView) holder.findViewById(R.id.txt_tally_inspection);
        txt_tally_inspection.setText(bean.getName());
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // previous option's selected look.
        if(bean.isChecked()){
            txt_tally_inspection.setTextColor(context.getResources().getColor(R.color.white));
            txt_tally_inspection.setBackgroundResource(R.drawable.shape_solid_blue_corner);
        }else{
            txt_tally_inspection.setTextColor(context.getResources().getColor(R.color.color_gray6));
            txt_tally_inspection.setBackgroundResource(R.drawable.shape_type_checkno);
        }
    }
}
