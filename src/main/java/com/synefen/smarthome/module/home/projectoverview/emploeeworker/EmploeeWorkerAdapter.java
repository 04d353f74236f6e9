/*
 * Binds one employee work-order row per list item. It looks up four text views in the row and,
 * when enabled, paints alternating white and gray backgrounds by position. It then fills in the
 * name, the waiting count, the handled count and a rate that always ends in a percent sign.
 * Striping is on by default and is turned off with setEnableGrayAndWhite(false).
 */
package com.synefen.smarthome.module.home.projectoverview.emploeeworker;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.EmploeeWorkerBean;

/**
 * @desc 处理工单列表适配器
 */
public class EmploeeWorkerAdapter extends RcvBaseAdapter<EmploeeWorkerBean> {

    private boolean enableGrayAndWhite = true;

    public EmploeeWorkerAdapter(Context context, int resourceId) {
        super(context, resourceId);
    }

    public void setEnableGrayAndWhite(boolean enableGrayAndWhite) {
        this.enableGrayAndWhite = enableGrayAndWhite;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, EmploeeWorkerBean item, int position) {
        TextView name = (TextView) holder.findViewById(R.id.txt_emploee_name);
        TextView waitOrderNum = (TextView) holder.findViewById(R.id.txt_wait_worker_num);
        TextView processOrderNum = (TextView) holder.findViewById(R.id.txt_has_worker_num);
        TextView processRate = (TextView) holder.findViewById(R.id.txt_wait_worker_rate);
        //灰白颜色切换
        if (enableGrayAndWhite) {
            // Odd positions get white and even positions gray, so the first row (position 0) is
            // gray.
            if (position % 2 == 1) {
                holder.getItemView().setBackgroundResource(R.color.color_white);
            } else {
                holder.getItemView().setBackgroundResource(R.color.color_gray9);
            }
        }

        String rate = item.getProcessRate();
        // A null or empty rate shows as 0%. A value of 45 becomes 45%, while 45% is left as it is.
        if (TextUtils.isEmpty(rate)) {
            rate = "0%";
        }
        if (!rate.endsWith("%")) {
            rate = rate + "%";
        }
        processRate.setText(rate);

        name.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        waitOrderNum.setText(TextUtils.isEmpty(item.getWaitWorkerNum()) ? "" : item.getWaitWorkerNum());
        processOrderNum.setText(TextUtils.isEmpty(item.getHasWorkerNum()) ? "" : item.getHasWorkerNum());
    }
}
