/*
 * Binds each device row in the area list. It sets the device name, an online or abnormal
 * indicator, and an on/off status that is shown only while the device is online. Rows are
 * recycled, so every bind sets the visibility of the status section explicitly.
 */
package com.synefen.smarthome.module.worker.area;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.AreaDetailBean;

public class AreaEquipAdapter extends RcvBaseAdapter<AreaDetailBean.DataBean.DeviceListBean> {
    public AreaEquipAdapter(Context context, int layoutID) {
        super(context, layoutID);
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, AreaDetailBean.DataBean.DeviceListBean dataBean, int position) {


        // Each view is looked up through the holder on every bind.
        TextView equipName = viewHolder.findViewById(R.id.txt_item_equip_name);

        TextView status = viewHolder.findViewById(R.id.txt_status);
        TextView online = viewHolder.findViewById(R.id.txt_status_online);

        ImageView statusImg = viewHolder.findViewById(R.id.img_status);
        ImageView onlineImg = viewHolder.findViewById(R.id.img_status_online);

        FrameLayout statusLine = viewHolder.findViewById(R.id.linear_item_status);
        FrameLayout onlineLine = viewHolder.findViewById(R.id.linear_item_online);

        // 设备名称
        equipName.setText(TextUtils.isEmpty(dataBean.getDeviceName()) ? "" : dataBean.getDeviceName());

        // A running status of exactly 1 counts as online. Any other value, for example 0 or 2,
        // takes the abnormal branch.
        if (dataBean.getRunningStatus() == 1) {
            // 在线
            online.setText(context.getString(R.string.str_online));
            onlineImg.setImageResource(R.mipmap.icon_online_ok);
            // Must be set back to visible here, because a recycled row may last have been bound to
            // an offline device and hidden.
            statusLine.setVisibility(View.VISIBLE);

            // A disable flag of 0 shows "open"; any other value shows "close".
            if (dataBean.getDisable() == 0) {
                // 开
                status.setText(context.getString(R.string.str_open));
                statusImg.setImageResource(R.mipmap.icon_status_open);
            } else {
                // 关
                status.setText(context.getString(R.string.str_close));
                statusImg.setImageResource(R.mipmap.icon_status_close);
            }
        } else {
            // 异常
            online.setText(context.getString(R.string.str_unusual));
            // The status text and icon are left untouched in this branch. They are hidden with
            // `INVISIBLE` rather than `GONE`, so the row keeps its layout space.
            onlineImg.setImageResource(R.mipmap.icon_online_error);

            // 状态隐藏
            statusLine.setVisibility(View.INVISIBLE);

        }

    }
}
