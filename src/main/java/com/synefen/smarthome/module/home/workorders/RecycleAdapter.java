/*
 * Binds work-order list rows. For each row it looks up every child view and hands them, with the
 * bean and two display switches, to AppWorkerElementLayout.layoutWorker, which fills them in.
 */
package com.synefen.smarthome.module.home.workorders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.utils.common.AppWorkerElementLayout;

public class RecycleAdapter extends RcvBaseAdapter<WorkerListBean.DataBean.ListBean> {

    /**
     * Passed unchanged to layoutWorker on every bind; stays false until setUseResult is called.
     */
    private boolean useResult;
    /**
     * Starts as true, unlike useResult, and is also passed to layoutWorker on every bind.
     */
    private boolean useGangyin = true;

    public RecycleAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Only rows bound after this call use the new value; this class does not refresh rows already
     * on screen.
     */
    public void setUseResult(boolean useResult) {
        this.useResult = useResult;
    }

    public void setUseGangyin(boolean useGangyin) {
        this.useGangyin = useGangyin;
    }

    /**
     * The argument order must match layoutWorker's parameters. Several arguments are TextViews, so
     * swapping two would still compile but put text in the wrong views.
     */
    @Override
    public void bindViewHolder(BaseViewHolder holder, WorkerListBean.DataBean.ListBean bean, int position) {
        ImageView iv_equip_image = holder.findViewById(R.id.iv_equip_image);
        TextView txt_malfun_type = holder.findViewById(R.id.txt_malfun_type);
        TextView txt_equip_name = holder.findViewById(R.id.txt_equip_name);
        TextView txt_duration = holder.findViewById(R.id.txt_duration);
        TextView txt_culm_content = holder.findViewById(R.id.txt_culm_content);
        TextView txt_colum_location = holder.findViewById(R.id.txt_colum_location);
        TextView txt_equip_type = holder.findViewById(R.id.txt_equip_type);
        TextView txt_up_time = holder.findViewById(R.id.txt_up_time);
        TextView txtWorkerStatus = holder.findViewById(R.id.txt_worker_status);
        View viewLines = holder.findViewById(R.id.view_lines);
        ImageView ivMalfunType = holder.findViewById(R.id.iv_malfun_type);
        ImageView ivLoca1 = holder.findViewById(R.id.iv_loca1);
        AppWorkerElementLayout.layoutWorker(bean, iv_equip_image, useResult, ivMalfunType, txt_malfun_type, txt_equip_name
                , ivLoca1, txt_colum_location, txt_culm_content, txt_duration, txt_equip_type, txt_up_time, useGangyin, txtWorkerStatus, viewLines);
    }
}
