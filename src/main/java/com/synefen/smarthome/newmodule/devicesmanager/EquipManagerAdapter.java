/*
 * Binds each device record to a list row. Its getBName value goes into txt_title and its getName
 * value into txt_title2, both passed through StringUtil.buildStringNoNull before setText.
 */
package com.synefen.smarthome.newmodule.devicesmanager;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.DevicesManagerBean;
import com.synefen.smarthome.utils.common.StringUtil;

/**
 * 设备管理列表适配器
 */
public class EquipManagerAdapter extends RcvBaseAdapter<DevicesManagerBean.DataBean.Bean> {



    public EquipManagerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, DevicesManagerBean.DataBean.Bean data1, int position) {
        TextView title = (TextView) holder.findViewById(R.id.txt_title);//bname
        TextView title2 = (TextView) holder.findViewById(R.id.txt_title2);//name
        title.setText(StringUtil.buildStringNoNull(data1.getBName()));
        title2.setText(StringUtil.buildStringNoNull(data1.getName()));

    }


}
