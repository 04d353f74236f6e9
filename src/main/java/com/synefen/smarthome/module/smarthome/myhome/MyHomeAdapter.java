/*
 * Binds each room entry into a list row. It shows the room name, or "-" when the name is empty. It
 * formats the device count with a singular or plural string resource. It switches between edit
 * mode (delete icon shown, check mark hidden but keeping its space) and normal mode (check mark
 * shown at a fixed small size). Taps on the delete icon go to the OnDeleteHomeListener with the
 * row position and bean. Callers set useEdit and the listener from outside, and a change to
 * useEdit shows only once rows are bound again.
 */
package com.synefen.smarthome.module.smarthome.myhome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.SmartHomeBean;
import com.synefen.smarthome.utils.common.DensityUtils;

public class MyHomeAdapter extends RcvBaseAdapter<SmartHomeBean.DataBean> {

    /**
     * 是编辑
     */
    public boolean useEdit = false;

    /**
     * widthI and heightI hold the check-mark size in pixels, converted once from 5 dp and 8 dp, so
     * every bind compares against the same values.
     */
    private final int widthI = DensityUtils.dip2px(5);
    private final int heightI = DensityUtils.dip2px(8);

    public OnDeleteHomeListener deleteHomeListener;

    /**
     * Holds the format string chosen for the row being bound; it is overwritten on every bind, so
     * nothing carries over between rows.
     */
    private String strDevices;

    public MyHomeAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SmartHomeBean.DataBean bean, int i) {
        ImageView ivDelete = (ImageView) holder.findViewById(R.id.iv_delete_gateway);
        TextView txt_gateway_name = (TextView) holder.findViewById(R.id.txt_gateway_name);
        TextView txt_gateway_addr = (TextView) holder.findViewById(R.id.txt_gateway_addr);
        ImageView iv_checked_this = (ImageView) holder.findViewById(R.id.iv_checked_this);


        ivDelete.setVisibility(useEdit ? View.VISIBLE : View.GONE);

        // The listener field is read when the click happens, so a listener set after binding still
        // gets the click; the position i is the one captured at bind time.
        ivDelete.setOnClickListener((View v) -> {
            if (deleteHomeListener != null) {
                deleteHomeListener.onDelete(i, bean);
            }
        });


        txt_gateway_name.setText(TextUtils.isEmpty(bean.getRoomName()) ? "-" : bean.getRoomName());

        // Only counts above 1 use the plural string; 0 and 1 both use the singular one, so 3 gives
        // str_devices with "3" and 1 gives str_devices_one with "1".
        if (bean.getDeviceCount() > 1) {
            strDevices = context.getString(R.string.str_devices);
        } else {
            strDevices = context.getString(R.string.str_devices_one);
        }

        // The count is passed as a String, for example "3", so the placeholder in both resources
        // receives text, not a number.
        txt_gateway_addr.setText(String.format(strDevices, "" + bean.getDeviceCount()));

        if (useEdit) {
            // INVISIBLE rather than GONE keeps the check mark's space, so the row text does not
            // shift when edit mode is toggled.
            iv_checked_this.setVisibility(View.INVISIBLE);
        } else {
            iv_checked_this.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = iv_checked_this.getLayoutParams();
            // The params are written only when the width differs, so later binds of a sized row
            // skip setLayoutParams; height is set only together with width.
            if (layoutParams.width != widthI) {
                layoutParams.width = widthI;
                layoutParams.height = heightI;
                iv_checked_this.setLayoutParams(layoutParams);
            }
            iv_checked_this.setImageResource(R.mipmap.icon_right);

        }


    }

    public void setDeleteHomeListener(OnDeleteHomeListener deleteHomeListener) {
        this.deleteHomeListener = deleteHomeListener;
    }

    /**
     * Receives the bound position and bean of the row whose delete icon was tapped.
     */
    public interface OnDeleteHomeListener {
        void onDelete(int i, SmartHomeBean.DataBean bean);
    }

}
