/*
 * Shows one row per device listed for a gateway. Each row has the device name and a checked or
 * unchecked blue icon taken from the bean's checked flag, which the fragment flips when a row is
 * tapped.
 */
package com.synefen.smarthome.module.smarthome.gateequip;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.GatewayCheckEquipListBean;

public class GateEquipAdapter extends RcvBaseAdapter<GatewayCheckEquipListBean.DataBean> {
    public GateEquipAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, final GatewayCheckEquipListBean.DataBean bean, int position) {
        TextView txt_gateequip_name = (TextView) holder.findViewById(R.id.txt_gateequip_name);
        ImageView iv_status = (ImageView) holder.findViewById(R.id.iv_img_status);
        txt_gateequip_name.setText(bean.getDeviceName());
        // Only the value 1 draws the checked icon, the same test the presenter uses when counting
        // selected devices.
        if (bean.getChecked() == 1) {
            iv_status.setImageResource(R.mipmap.icon_blue_checked);
        } else {
            iv_status.setImageResource(R.mipmap.icon_blue_checkno);
        }
    }
}
