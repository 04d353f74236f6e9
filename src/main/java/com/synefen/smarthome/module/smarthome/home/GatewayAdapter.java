/*
 * Renders each gateway row as one text view: the name gets an offline suffix when the gateway
 * reports offline, and the text colour shows whether that row is the checked one.
 */
package com.synefen.smarthome.module.smarthome.home;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.GatewayManagementBean;

/**
 * 网关列表
 */

public class GatewayAdapter extends RcvBaseAdapter<GatewayManagementBean> {
    /**
     * Offline label read once from resources in the constructor, so binding a row does not look
     * the string up again.
     */
    private final String offLine;

    public GatewayAdapter(Context context1, int layoutRes) {
        super(context1, layoutRes);
        offLine = context1.getString(R.string.offline);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, GatewayManagementBean bean, int position) {
        TextView txtStatus = holder.findViewById(R.id.txt_name);
        String name = bean.getName();
        // Only an isOnLine value of 0 counts as offline; any other value shows the bare name, e.g.
        // a gateway named "Hall" with 0 shows as "Hall(" + offline label + ")".
        if (bean.getIsOnLine() == 0) {
            txtStatus.setText(name + "(" + offLine + ")");
        } else {
            txtStatus.setText(name);
        }
        // Both branches set a colour because row views can be reused for other gateways and would
        // otherwise keep the previous row's colour.
        if (bean.isChecked()) {
            txtStatus.setTextColor(context.getResources().getColor(R.color.color_blue3));
        } else {
            txtStatus.setTextColor(context.getResources().getColor(R.color.color_black1));
        }
    }
}
