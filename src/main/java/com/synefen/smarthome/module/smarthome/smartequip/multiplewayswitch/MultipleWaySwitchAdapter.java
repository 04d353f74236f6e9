/*
 * Binds one row per switch channel of a multi-way device. It parses each channel's state JSON to
 * show its label and on/off icon, and shows the brightness area only for type 3. Icon taps go to
 * the listener registered by the hosting fragment.
 */
package com.synefen.smarthome.module.smarthome.smartequip.multiplewayswitch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.EquipmentGatewayDetailBean;
import com.synefen.smarthome.utils.logs.LogTag;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipleWaySwitchAdapter extends RcvBaseAdapter<EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean> {

    /**
     * Layout mode taken from the device; only the value 3 shows the progress area, and any other
     * value, including the default 7, hides it.
     */
    private int type = 7;
    /**
     * 开关监听
     */
    private OnOperaListener operaListener;

    public MultipleWaySwitchAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean bean, int position) {

        TextView textName = (TextView) holder.findViewById(R.id.txt_line_name);
        ImageView ivStatus = (ImageView) holder.findViewById(R.id.iv_status_show);
        SeekBar seeekBar = (SeekBar) holder.findViewById(R.id.seek_light_progress);
        TextView txtProgress = (TextView) holder.findViewById(R.id.txt_light_progress);
        View viewArea = holder.findViewById(R.id.linear_progress_area);

        // Stays false, shown as off, when the JSON has no "on" key or fails to parse.
        final boolean[] isOpen = {false};
        try {
            JSONObject jsonObject = new JSONObject(bean.getSt().getValue());
            if (jsonObject.has("on")) {
                isOpen[0] = jsonObject.getBoolean("on");
            }
            if (jsonObject.has("fac")) {
                // The label is the "fac" text followed by the channel number, e.g. fac "Switch"
                // and ep 2 give "Switch2"; without "fac" only the number shows.
                textName.setText(jsonObject.getString("fac") + bean.getEp());
            } else {
                textName.setText("" + bean.getEp());
            }


        } catch (JSONException e) {
            LogTag.d(e.getLocalizedMessage());
            e.printStackTrace();
            textName.setText("");

        }

        if (type == 3) {
            viewArea.setVisibility(View.VISIBLE);
        } else {
            viewArea.setVisibility(View.GONE);
        }


        if (isOpen[0]) {
            ivStatus.setImageResource(R.mipmap.icon_onoff_on_yello);
        } else {
            ivStatus.setImageResource(R.mipmap.icon_onoff_off_yello);
        }

        // The click handler is attached only while a listener is set, so rows bound before
        // setOperaListener do nothing on tap until they are rebound.
        if (operaListener != null) {
            //多单路，点击开关操作
            ivStatus.setOnClickListener(v -> {
                operaListener.onSwitch(bean, position);
            });
        }

    }

    public void setOperaListener(OnOperaListener operaListener) {
        this.operaListener = operaListener;
    }

    public interface OnOperaListener {
        void onSwitch(EquipmentGatewayDetailBean.DataBean.DeviceInfoAttrVosBean bean, int position);
    }

    public OnOperaListener getOperaListener() {
        return operaListener;
    }
}
