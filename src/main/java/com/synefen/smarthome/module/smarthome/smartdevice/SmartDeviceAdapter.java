/*
 * Binds one smart device entry to a list row: it sets the device name, picks a type icon from the
 * device's dsp value, loads an image through Glide and dims rows whose device is not online.
 */
package com.synefen.smarthome.module.smarthome.smartdevice;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.SmartDeviceBean;
import com.synefen.smarthome.utils.constant.SmartEquipConstant;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class SmartDeviceAdapter extends RcvBaseAdapter<SmartDeviceBean> {
    private final String strOnline;
    private final String offline;

    public SmartDeviceAdapter(Context context, int layoutId) {
        super(context, layoutId);
        strOnline = context.getString(R.string.str_online);
        offline = context.getString(R.string.offline);
    }


    @Override
    public void bindViewHolder(BaseViewHolder holder, SmartDeviceBean bean, int position) {
        ImageView ivEquipImage = (ImageView) holder.findViewById(R.id.iv_equip_image);
        TextView txtEquipName = (TextView) holder.findViewById(R.id.txt_equip_name);

        TextView txtEquipTypestatus = (TextView) holder.findViewById(R.id.txt_equip_typestatus);
        ImageView ivEquipOpera = (ImageView) holder.findViewById(R.id.iv_equip_opera);
        // Glide is given the whole bean as its load model, and icon_noimge is shown in this image
        // view until a result arrives.
        GlideApp.with(ivEquipOpera).load(bean).placeholder(R.mipmap.icon_noimge).into(ivEquipOpera);
        txtEquipName.setText(bean.getDeviceName());
        // Only an ol value of exactly 1 counts as online; 0 or any other number, such as 2, takes
        // the else branch and draws the whole row at 60% opacity.
        if (bean.getOl() == 1) {//上线
            holder.getItemView().setAlpha(1f);
        } else {//不在线
            holder.getItemView().setAlpha(0.6f);
        }
        // The type icon comes from a constant lookup keyed by dsp, separate from the Glide load
        // above, so it follows the device type.
        ivEquipImage.setImageResource(SmartEquipConstant.getSmartEquipIconByDsp(bean.getDsp()));
    }
}
