/*
 * Binds infrared entries to list rows. Each row shows the entry's name and forwards taps on its
 * control text and edit icon to an OnEditAndCotrol callback set by the owning screen. Row data
 * comes from RcvBaseAdapter's list, and only the callback is stored here.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.InfraredListBean;

public class InfraredSensorListAdapter extends RcvBaseAdapter<InfraredListBean.DataBean> {


    public void setEditAndCotrol(OnEditAndCotrol editAndCotrol) {
        this.editAndCotrol = editAndCotrol;
    }

    private OnEditAndCotrol editAndCotrol;
    public InfraredSensorListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, InfraredListBean.DataBean datas, int postion) {
        TextView txt_infrared_name = (TextView) holder.findViewById(R.id.txt_infrared_name);
        TextView txt_str_control = (TextView) holder.findViewById(R.id.txt_str_control);
        ImageView icon_infrared_edit = (ImageView) holder.findViewById(R.id.icon_infrared_edit);
        String name = (TextUtils.isEmpty(datas.getName()) ? "" : datas.getName());
        txt_infrared_name.setText(name);
        if (editAndCotrol!=null){
            // 控制
            txt_str_control.setOnClickListener(view -> editAndCotrol.onControl(datas,postion));
            // 点击编辑按钮
            icon_infrared_edit.setOnClickListener(view -> editAndCotrol.onEdit(datas,postion));
        }
    }


    /**
     * Implemented by the list screen to open the edit page or send a control command for the
     * tapped entry.
     */
    public interface OnEditAndCotrol {


        /**
         * 点击编辑
         *
         * @param datas
         * @param postion
         */
        public void onEdit(InfraredListBean.DataBean datas, int postion);

        /**
         * 点击控制
         *
         * @param datas
         * @param postion
         */
        public void onControl(InfraredListBean.DataBean datas, int postion);
    }
}
