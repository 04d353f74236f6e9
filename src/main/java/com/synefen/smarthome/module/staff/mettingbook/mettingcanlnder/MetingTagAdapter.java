/*
 * Binds each string to a tag cell of the item layout, and every tag gets the same blue text on a
 * white, rounded, blue-outlined background.
 */
package com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;

public class MetingTagAdapter extends RcvBaseAdapter<String> {
    public MetingTagAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Only forwards to the base adapter and adds nothing of its own.
     */
    @Override
    public void setItemOnClickListener(ItemOnClickListener mOnItemClickListener) {
        super.setItemOnClickListener(mOnItemClickListener);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, String childInfoBean, int paosition) {
        TextView textView = holder.findViewById(R.id.text_linear_child);
        textView.setText(childInfoBean);
        // The color and background are set on every bind, so a reused holder never keeps another
        // style.
        textView.setTextColor(Color.parseColor("#2E88F6"));
        textView.setBackgroundResource(R.drawable.shape_solid_white_corsur30_stroke_blue);
    }
}
