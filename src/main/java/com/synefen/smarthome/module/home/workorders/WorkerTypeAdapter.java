/*
 * Binds order-type chips in a single style: a checked bean gets white text on a solid blue shape,
 * and an unchecked one gets gray text on the unchecked shape.
 */
package com.synefen.smarthome.module.home.workorders;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;

public class WorkerTypeAdapter extends RcvBaseAdapter<WorkerTypeBean.DataBean.OrderTypeVosBean> {

    public WorkerTypeAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, WorkerTypeBean.DataBean.OrderTypeVosBean item, int position) {
        TextView textView = (TextView) holder.findViewById(R.id.txt_tally_inspection);
        textView.setText(item.getName());


        // Both branches set the color and the background, so a recycled view never keeps the other
        // state's look.
        if (item.isChecked()) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_solid_blue_corner);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_gray6));
            textView.setBackgroundResource(R.drawable.shape_type_checkno);

        }

    }
}
