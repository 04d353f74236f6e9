/*
 * Shows a list of strings, one per row, by putting each item's text into the row's
 * txt_envirment_detail view.
 */
package com.synefen.smarthome.module.smarthome.report;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;

public class DateAdapter extends RcvBaseAdapter<String> {

    public DateAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, String item, int position) {

        // The layout id given to the constructor must contain txt_envirment_detail; the item
        // string is shown as is, with no formatting.
        TextView txt_envirment_detail = holder.findViewById(R.id.txt_envirment_detail);
        txt_envirment_detail.setText(item);
    }
}
