/*
 * Shows a list of strings, setting each item as the text of the txt_envirment_detail view in the
 * row layout whose id is passed to the constructor.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport.report;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;

public class DateAdapter extends RcvBaseAdapter<String> {

    public DateAdapter(Context context,int layoutId) {
        super(context,layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, String item, int position) {

        // The row layout given to the constructor must contain this id for the item text to be
        // shown.
        final TextView txt_envirment_detail = holder.findViewById(R.id.txt_envirment_detail);
        txt_envirment_detail.setText(item);
    }




}
