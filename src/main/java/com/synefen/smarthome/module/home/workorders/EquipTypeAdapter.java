/*
 * Binds device-type filter chips: each item shows its type name, and its checked flag alone picks
 * white text on a solid blue rounded background or gray text on the unchecked shape.
 */
package com.synefen.smarthome.module.home.workorders;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;

public class EquipTypeAdapter extends RcvBaseAdapter<WorkerTypeBean.DataBean.DeviceTypeVosBean> {

    public EquipTypeAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, WorkerTypeBean.DataBean.DeviceTypeVosBean bean, int position) {
        TextView text = holder.findViewById(R.id.txt_tally_inspection);
        text.setText(bean.getDeviceTypeName());
        // Both branches set the color and the background, so a recycled view never keeps the look
        // of the item it showed before.
        if (bean.isChecked()) {
            text.setTextColor(context.getResources().getColor(R.color.white));
            text.setBackgroundResource(R.drawable.shape_solid_blue_corner);
        } else {
            text.setTextColor(context.getResources().getColor(R.color.color_gray6));
            text.setBackgroundResource(R.drawable.shape_type_checkno);
        }

    }
}
