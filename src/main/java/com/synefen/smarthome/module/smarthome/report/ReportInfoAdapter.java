/*
 * Fills one row of the report fault list from a ReportFaultDetailsListBean list item.
 * RcvBaseAdapter calls bindViewHolder for each position. The method looks up the row's views
 * through the holder, passes every text through StringUtil.buildStringNoNull before display, and
 * sets a colour on the tab image.
 */
package com.synefen.smarthome.module.smarthome.report;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.ReportFaultDetailsListBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.StringUtil;

/**
 * Holds no state of its own; the row layout for every position comes from the caller through the
 * constructor and is handed to RcvBaseAdapter.
 */
public class ReportInfoAdapter extends RcvBaseAdapter<ReportFaultDetailsListBean.DataBean.ListBean> {

    public ReportInfoAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ReportFaultDetailsListBean.DataBean.ListBean item, int position) {
        // Views are looked up again on each bind. The duration text comes from
        // DateUtil.getDiffTime, given the item's create time and the pattern yyyy-MM-dd HH:mm:ss.
        final TextView txtEquipName = holder.findViewById(R.id.txt_equip_name);
        final TextView txtDuration = holder.findViewById(R.id.txt_duration);
        final TextView txtQuestionContent = holder.findViewById(R.id.txt_question_content);
        final TextView txtCulmContent = holder.findViewById(R.id.txt_culm_content);
        final TextView txtCulmType = holder.findViewById(R.id.txt_culm_type);
        final ImageView ivTab = holder.findViewById(R.id.iv_tab);

        // 设备名称
        txtEquipName.setText(StringUtil.buildStringNoNull(item.getAssignName()));
        // 持续时长
        txtDuration.setText(StringUtil.buildStringNoNull(DateUtil.getDiffTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        // 问题内容
        txtQuestionContent.setText(StringUtil.buildStringNoNull(item.getAssignName()));
        // 报警内容
        txtCulmContent.setText(StringUtil.buildStringNoNull(item.getAssignName()));
        txtCulmType.setText(StringUtil.buildStringNoNull(item.getAssignName()));

        //设置标记颜色
        ivTab.setBackgroundColor(context.getResources().getColor(R.color.color_yellow10));
        ivTab.setBackgroundColor(context.getResources().getColor(R.color.color_red8));
    }
}
