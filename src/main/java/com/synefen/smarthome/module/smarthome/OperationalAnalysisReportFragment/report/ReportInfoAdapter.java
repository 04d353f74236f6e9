/*
 * Shows a list of fault-detail entries by filling one row per
 * ReportFaultDetailsListBean.DataBean.ListBean item. The constructor passes its context and the
 * row layout id to RcvBaseAdapter. bindViewHolder, overriding the base adapter's hook, receives
 * one holder and one item at a time, looks up the row's views and writes the item's text into
 * them.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment.report;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.ReportFaultDetailsListBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.StringUtil;

public class ReportInfoAdapter extends RcvBaseAdapter<ReportFaultDetailsListBean.DataBean.ListBean> {

    public ReportInfoAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ReportFaultDetailsListBean.DataBean.ListBean item, int position) {
        TextView txtEquipName = (TextView) holder.findViewById(R.id.txt_equip_name);
        TextView txtDuration = (TextView) holder.findViewById(R.id.txt_duration);
        TextView txtQuestionContent = (TextView) holder.findViewById(R.id.txt_question_content);
        TextView txtCulmContent = (TextView) holder.findViewById(R.id.txt_culm_content);
        TextView txtCulmType = (TextView) holder.findViewById(R.id.txt_culm_type);
        ImageView ivTab = (ImageView) holder.findViewById(R.id.iv_tab);
        txtEquipName.setText(StringUtil.buildStringNoNull(item.getAssignName()));
        // DateUtil.getDiffTime is given the item's creation time together with the pattern
        // yyyy-MM-dd HH:mm:ss, and its result is shown as the duration.
        txtDuration.setText(StringUtil.buildStringNoNull(DateUtil.getDiffTime(item.
                getCreateTime(),"yyyy-MM-dd HH:mm:ss")));
        txtQuestionContent.setText(StringUtil.buildStringNoNull(item.getAssignName()));
        txtCulmContent.setText(StringUtil.buildStringNoNull(item.getAssignName()));
        txtCulmType.setText(StringUtil.buildStringNoNull(item.getAssignName()));
        // Both colors are looked up through the context field supplied by RcvBaseAdapter; the two
        // calls run in order on the same ImageView.
        ivTab.setBackgroundColor(context.getResources().getColor(R.color.color_yellow10));
        ivTab.setBackgroundColor(context.getResources().getColor(R.color.color_red8));
    }

}
