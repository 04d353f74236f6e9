/*
 * Shows the repeat options as rows, each with a name and a check mark, and supports single
 * selection through setCheckOnly.
 */
package com.synefen.smarthome.module.smarthome.sceneedit;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.module.notify.feedback.FunctionListBean;

import java.util.List;

public class TimeListAdapter extends RcvBaseAdapter<FunctionListBean> {

    public TimeListAdapter(Context context, int layoutID) {
        super(context, layoutID);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, FunctionListBean object, int position) {
        TextView txtFuncName = (TextView) holder.findViewById(R.id.txt_func_name);
        ImageView ivCheck = (ImageView) holder.findViewById(R.id.iv_function_check);

        txtFuncName.setText(object.getName());

        if (object.isChecked()) {
            ivCheck.setImageResource(R.mipmap.icon_goudui_blue);
        } else {
            // Resource 0 clears the image, so unchecked rows show no mark even when the view is
            // recycled.
            ivCheck.setImageResource(0);
        }
    }

    /**
     * Checks the row at index, unchecks all others, then redraws the whole list.
     */
    public void setCheckOnly(int index) {
        List<FunctionListBean> dataList = getDataList();
        // With 3 rows, index 4 returns with no change, while index 3 passes this check and the
        // loop unchecks every row.
        if(dataList.size() < index) return;
        for (int i = 0; i < dataList.size(); i++) {
            FunctionListBean bean = dataList.get(i);
            if (i == index) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
        }

        notifyDataSetChanged();
    }

}
