/*
 * Binds one device row: its image loaded through Glide, its name and type, and two optional
 * badges. One badge shows open or closed and the other shows online or offline. Either badge is
 * hidden when its value is null. Each branch sets visibility, text and icon again, because
 * recycled rows keep the previous device's state.
 */
package com.synefen.smarthome.module.home.equipment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class EquipTwoAdapter  extends RcvBaseAdapter<EquipBean.EquipAreaBean.EquipDetailBean> {

    public EquipTwoAdapter(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void bindViewHolder(final BaseViewHolder holder, final EquipBean.EquipAreaBean.EquipDetailBean bean, int position) {

       // The placeholder icon stays in view until the device image URL has loaded.
       ImageView img_device =  (ImageView) holder.findViewById(R.id.iv_device_img);
        GlideApp.with(context)
                .load(bean.getUrl())
                .placeholder(R.mipmap.icon_nodevice_reange)
                .into(img_device);
        ((TextView) holder.findViewById(R.id.txt_device_name)).setText(bean.getName());
        ((TextView) holder.findViewById(R.id.txt_device_type)).setText(bean.getType());

        ImageView img_status = (ImageView) holder.findViewById(R.id.img_status);
        TextView txt_status = (TextView) holder.findViewById(R.id.txt_status);
        FrameLayout linear_status = (FrameLayout) holder.findViewById(R.id.linear_status);

        // Open status has three states: null hides the badge, true shows "open" and false shows
        // "close". INVISIBLE keeps the badge's space, so rows with and without it line up.
        if (bean.getStatusOpen()== null){
            linear_status.setVisibility(View.INVISIBLE);
        }else{
            linear_status.setVisibility(View.VISIBLE);
            if (bean.getStatusOpen()){
                txt_status.setText(R.string.str_open);
                img_status.setImageResource(R.mipmap.icon_status_open);
            }else{
                txt_status.setText(R.string.str_close);
                img_status.setImageResource(R.mipmap.icon_status_close);
            }
        }
        ImageView img_status_online = (ImageView) holder.findViewById(R.id.img_status_online);
        TextView txt_status_online = (TextView) holder.findViewById(R.id.txt_status_online);
        FrameLayout linear_status_online = (FrameLayout) holder.findViewById(R.id.linear_status_online);

        // As with the open badge, a null value hides the online badge without collapsing its
        // space.
        if (bean.getStatusOnline() == null){
            linear_status_online.setVisibility(View.INVISIBLE);
        }else{
            linear_status_online.setVisibility(View.VISIBLE);
            // Only the value 1 counts as online. Any other number, such as 0 or 2, shows the
            // offline icon and label.
            if (bean.getStatusOnline() == 1){
                img_status_online.setImageResource(R.mipmap.icon_online_ok);
                txt_status_online.setText(R.string.str_online);
            }else{
                img_status_online.setImageResource(R.mipmap.icon_online_error);
                txt_status_online.setText(R.string.offline);
            }
        }
    }
}
