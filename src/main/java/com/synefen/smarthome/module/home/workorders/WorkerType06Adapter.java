/*
 * Shows order-type chips whose look follows each bean's checked flag, and offers two ways to
 * change that flag. moreCheck toggles one chip on its own, while radio leaves at most one chip
 * checked. mNotifyDataSetChanged refills the adapter's own list and redraws everything.
 */
package com.synefen.smarthome.module.home.workorders;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.WorkerTypeBean;

import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

public class WorkerType06Adapter extends RcvBaseAdapter<WorkerTypeBean.DataBean.OrderTypeVosBean> {

    public WorkerType06Adapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, WorkerTypeBean.DataBean.OrderTypeVosBean item, int position) {
        TextView textView = (TextView) holder.findViewById(R.id.txt_tally_inspection);
        // The unchecked border is set first on every bind, and the checked branch replaces it, so
        // recycled views never keep a blue border.
        textView.setBackground(context.getResources().getDrawable(R.drawable.shape_storke_write1_corner13));
        textView.setText(item.getName());
        if (item.isChecked()) {
            textView.setTextColor(context.getResources().getColor(R.color.color_blue3));
            textView.setBackground(context.getResources().getDrawable(R.drawable.shape_storke_blue21_corner13));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_gray6));
        }
        if (position != 0 || position != (getDataList().size() - 1)) {
            textView.setPadding(PtrLocalDisplay.dp2px(8), 0, PtrLocalDisplay.dp2px(8), 0);
        }


    }

    /**
     * Copies the new items into the existing list object rather than replacing it, then redraws
     * all rows.
     */
    public void mNotifyDataSetChanged(List<WorkerTypeBean.DataBean.OrderTypeVosBean> dataList) {
        getDataList().clear();
        getDataList().addAll(dataList);
        notifyDataSetChanged();
    }

    public void moreCheck(int position) {
        //多选
        boolean checked = getDataList().get(position).isChecked();
        getDataList().get(position).setChecked(!checked);
        notifyItemChanged(position);
    }

    /**
     * Example: with [A checked, B, C], radio(1) gives [false, true, false]; calling radio(1) again
     * turns B off too, so tapping the selected chip clears the selection. A full redraw is needed
     * because up to two rows change.
     */
    public void radio(int position) {
        //单选
        for (int i = 0; i < getDataList().size(); i++) {
            boolean checked = getDataList().get(i).isChecked();
            getDataList().get(i).setChecked(!checked && position == i);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every checked flag without notifying the adapter, so rows only change on their next
     * bind.
     */
    private void initList(int pos) {
        for (int i = 0; i < getDataList().size(); i++) {
            getDataList().get(i).setChecked(false);
        }
    }
}
