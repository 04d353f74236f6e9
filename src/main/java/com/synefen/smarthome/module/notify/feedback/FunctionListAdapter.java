/*
 * Binds FunctionListBean rows to a name and a checked or unchecked circle icon, and supports
 * single choice by checking one position and clearing every other one.
 */
package com.synefen.smarthome.module.notify.feedback;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;

import java.util.List;

public class FunctionListAdapter extends RcvBaseAdapter<FunctionListBean> {
    public FunctionListAdapter(Context context, int layout_item) {
        super(context, layout_item);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, FunctionListBean data, int i) {
        TextView textView = (TextView) holder.findViewById(R.id.txt_func_name);
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_function_check);
        textView.setText(data.getName());
        if (data.isChecked()) {
            imageView.setImageResource(R.mipmap.icon_circle_blue_check);
        } else {
            imageView.setImageResource(R.mipmap.icon_circle_blue_nocheck);
        }
    }


    /**
     * @param position 在data中对应的position
     */
    public void setCheckOnly(int position) {
        List<FunctionListBean> dataList = getDataList();
        // A position greater than the size returns without change; otherwise the row at that
        // index, if there is one, is checked and all others are cleared.
        if (dataList.size() < position) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            FunctionListBean data = dataList.get(i);
            if (i == position) {
                data.setChecked(true);
            } else {
                data.setChecked(false);
            }
        }

        // The whole list is redrawn because both the newly checked row and the previously checked
        // row change.
        notifyDataSetChanged();
    }
}
