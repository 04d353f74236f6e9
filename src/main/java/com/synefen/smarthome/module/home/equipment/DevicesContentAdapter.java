/*
 * Binds each equipment-status option as a row whose check mark and title colour follow its checked
 * flag.
 */
package com.synefen.smarthome.module.home.equipment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;

public class DevicesContentAdapter extends RcvBaseAdapter<EquipStatusBean> {

    public DevicesContentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, EquipStatusBean equipStatusBean, int position) {
        TextView textView = (TextView) holder.findViewById(R.id.txt_check_title);
        View textViewImg = holder.findViewById(R.id.iv_check_title);
        textView.setText(equipStatusBean.getName());
        // Checked rows show the mark and blue text, and unchecked rows show gray text. INVISIBLE
        // is used rather than GONE so the mark keeps its space and the titles stay aligned. Both
        // branches set both properties because a recycled holder still carries the previous row's
        // state.
        if (equipStatusBean.isChecked()) {
            textViewImg.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.color_blue3));
        } else {
            textViewImg.setVisibility(View.INVISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.color_gray6));
        }
    }
}
