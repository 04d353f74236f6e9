/*
 * Shows each equipment attribute as a read-only row, with its name as the title and its value as
 * the text.
 */
package com.synefen.smarthome.module.worker.equipment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;

public class EquipmentDetailAdapter extends RcvBaseAdapter<EquipmentAttrBean> {

    public EquipmentDetailAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, EquipmentAttrBean data, int position) {
        TextView txtTitle = (TextView) holder.findViewById(R.id.txt_info_title);
        // The gray title color is set on every bind, so a recycled row never keeps a color set
        // elsewhere.
        txtTitle.setTextColor(context.getResources().getColor(R.color.color_gray6));
        TextView txtValue = (TextView) holder.findViewById(R.id.txt_edt_content);
        // INVISIBLE keeps the icon's space in the row, so the value text stays in the same place.
        holder.findViewById(R.id.iv_righr_opera).setVisibility(View.INVISIBLE);
        txtTitle.setText(data.getAttrName());
        txtValue.setText(data.getAttrValue());

    }
}
