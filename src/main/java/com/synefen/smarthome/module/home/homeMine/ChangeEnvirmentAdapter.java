/*
 * Lists network environments as "name:url" rows in a recycler. The row whose URL equals
 * NetConstant.API_BASE_TEST, the current environment, gets a gray background. Every other row gets
 * white. Both branches set a color so that a recycled row view never keeps the previous row's
 * background.
 */
package com.synefen.smarthome.module.home.homeMine;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvArrBaseAdapter;
import com.synefen.smarthome.utils.constant.NetConstant;

public class ChangeEnvirmentAdapter extends RcvArrBaseAdapter<NetConstant.NetEnvirment> {


    public ChangeEnvirmentAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, NetConstant.NetEnvirment item, int position) {
        TextView txt_envirment_detail = (TextView) viewHolder.findViewById(R.id.txt_envirment_detail);
        txt_envirment_detail.setText(item.getName() + ":" + item.getUrl());
        if (item.getUrl().equals(NetConstant.API_BASE_TEST)) {
            //当前环境
            txt_envirment_detail.setBackgroundColor(context.getResources().getColor(R.color.color_gray4));
        } else {
            txt_envirment_detail.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        }
    }
}
