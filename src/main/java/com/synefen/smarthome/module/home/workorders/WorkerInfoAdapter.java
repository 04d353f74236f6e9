/*
 * Renders each work-order row in a list and sends row taps and assign-button taps to one listener.
 * bindViewHolder sets the unread dot, the timeout icon, the assign button, the assignee line and
 * the latest-result line itself, then hands the remaining views to
 * AppWorkerElementLayout.layoutWorker with the useResult and useGangyin flags. Both clickable
 * views carry the row position as their tag, and onClick reads it back to find the bean in
 * getDataList(). updateReadFlag changes that same shared list and rebinds one row.
 */
package com.synefen.smarthome.module.home.workorders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.WorkerListBean;
import com.synefen.smarthome.utils.common.AppWorkerElementLayout;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;
import com.synefen.smarthome.utils.logs.LogTag;

public class WorkerInfoAdapter extends RcvBaseAdapter<WorkerListBean.DataBean.ListBean> implements View.OnClickListener {

    /**
     * Passed to layoutWorker on each bind, so a change only shows on rows bound after the setter
     * is called.
     */
    private boolean useResult;
    /**
     * 是否显示杠因
     */
    private boolean useGangyin = true;
    /**
     * Label resolved once in the constructor rather than on every bind.
     */
    private final String strMaintenanceMan;//维保人
    private final String strLatestResults;//最新结果

    public WorkerInfoAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.strMaintenanceMan = StringUtil.getStringByResource(R.string.str_maintenance_man);
        this.strLatestResults = StringUtil.getStringByResource(R.string.str_latest_results);

    }

    public void setUseResult(boolean useResult) {
        this.useResult = useResult;
    }

    public void setUseGangyin(boolean useGangyin) {
        this.useGangyin = useGangyin;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, WorkerListBean.DataBean.ListBean item, int position) {
        ImageView ivEquipImage = (ImageView) holder.findViewById(R.id.iv_equip_image);
        TextView txtMalfunType = (TextView) holder.findViewById(R.id.txt_malfun_type);
        TextView txtEquipName = (TextView) holder.findViewById(R.id.txt_equip_name);
        TextView txtDuration = (TextView) holder.findViewById(R.id.txt_duration);
        TextView txtCulmContent = (TextView) holder.findViewById(R.id.txt_culm_content);
        TextView txtColumLocation = (TextView) holder.findViewById(R.id.txt_colum_location);
        TextView txtEquipType = (TextView) holder.findViewById(R.id.txt_equip_type);
        TextView txtUpTime = (TextView) holder.findViewById(R.id.txt_up_time);
        TextView txtWorkerStatus = (TextView) holder.findViewById(R.id.txt_worker_status);//状态
        View viewLines = holder.findViewById(R.id.view_lines);
        ImageView ivMalfunType = (ImageView) holder.findViewById(R.id.iv_malfun_type);
        ImageView ivLoca1 = (ImageView) holder.findViewById(R.id.iv_loca1);
        TextView butGoAssign = (TextView) holder.findViewById(R.id.but_go_assign);
        TextView txtRedDot = (TextView) holder.findViewById(R.id.txt_red_dot);
        ImageView imgTimeout = (ImageView) holder.findViewById(R.id.img_timeout);

        // Only isRead == 0 shows the dot, and any other value hides it, so updateReadFlag setting
        // 1 clears it on the next bind.
        txtRedDot.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        //是否超时
        boolean timeDifferent = false;
        // The timeout icon is only checked for listFlag 2; every other flag keeps timeDifferent
        // false and the icon hidden.
        if (item.getListFlag() == 2) {
            // createTime is handed to DateUtil.getTimeDifferent with the pattern it is formatted
            // in, and the boolean it returns decides the icon.
            timeDifferent = DateUtil.getTimeDifferent(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        }
        LogTag.d("imgTimeout :" + timeDifferent);
        imgTimeout.setVisibility(timeDifferent ? View.VISIBLE : View.GONE);


        // The assign button appears only for listFlag 4.
        butGoAssign.setVisibility(item.getListFlag() == 4 ? View.VISIBLE : View.GONE);
        // The tag is reset on every bind, so a recycled view always carries its current position
        // for onClick to read.
        holder.getItemView().setTag(position);
        holder.getItemView().setOnClickListener(this);
        butGoAssign.setOnClickListener(this);
        butGoAssign.setTag(position);
        TextView txtMaintenanceMan = (TextView) holder.findViewById(R.id.txt_maintenance_man);

        txtMaintenanceMan.setText(strMaintenanceMan + ":" + StringUtil.buildStringNoNull(item.getAssignName()));

        TextView txtLatestResults = (TextView) holder.findViewById(R.id.txt_latest_results);

        String workerResultNameByType = WorkerConstant.getWorkerResultNameByType(item.getMaintenanceType());
        // An empty result name clears the text rather than leaving it as is, so a recycled row
        // does not keep another item's result.
        txtLatestResults.setText(TextUtils.isEmpty(workerResultNameByType) ? "" : strLatestResults + ": " + workerResultNameByType);

        AppWorkerElementLayout.layoutWorker(item, ivEquipImage, useResult, ivMalfunType, txtMalfunType,
                txtEquipName, ivLoca1, txtColumLocation, txtCulmContent, txtDuration, txtEquipType, txtUpTime, useGangyin, txtWorkerStatus, viewLines);

    }

    /**
     * position must be a valid index in getDataList(). The bean is changed in place and only that
     * row is rebound, which hides its red dot.
     */
    public void updateReadFlag(int position) {
        WorkerListBean.DataBean.ListBean listBean = getDataList().get(position);
        listBean.setIsRead(1);
        notifyItemChanged(position);
    }


    @Override
    public void onClick(View v) {
        // Every view using this listener must hold an Integer tag, or the cast fails;
        // bindViewHolder sets it on both views.
        int id = (int) (v.getTag());
        boolean isButton = v.getId() == R.id.but_go_assign;
        LogTag.d("WorkerInfoAdapter_onClick:" + isButton + v.getTransitionName());
        WorkerListBean.DataBean.ListBean listBean = getDataList().get(id);
        // With no listener set, taps are ignored. The button id picks onItemGoAssignClick, and any
        // other view, meaning the row itself, gets onItemClick.
        if (OnItemGoAssignClickListener != null) {
            if (v.getId() != R.id.but_go_assign)
                OnItemGoAssignClickListener.onItemClick(v, id, listBean);
            else
                OnItemGoAssignClickListener.onItemGoAssignClick(v, id, listBean);
        }
    }

    private OnItemGoAssignClickListener OnItemGoAssignClickListener;

    public void setItemOnClickListener(OnItemGoAssignClickListener OnItemGoAssignClickListener) {
        this.OnItemGoAssignClickListener = OnItemGoAssignClickListener;
    }

    /**
     * onItemClick covers taps on the row and onItemGoAssignClick covers the assign button; both
     * receive the position and its bean.
     */
    public interface OnItemGoAssignClickListener {
        void onItemClick(View v, int i, WorkerListBean.DataBean.ListBean bean);

        void onItemGoAssignClick(View v, int i, WorkerListBean.DataBean.ListBean bean);
    }
}
