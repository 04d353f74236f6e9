/*
 * Fills one fault-detail row for a RecyclerView. It looks up the row's text views and colour tab
 * by id and writes the fields of one ListBean into them. The assign name goes to the title and to
 * three other text fields, and the second line shows a time difference computed from the record's
 * creation time.
 */
package com.synefen.smarthome.module.smarthome.energyanalysisreport.report;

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

    /**
     * layoutResId is the row layout handed to the base adapter, and it must contain every id
     * looked up in bindViewHolder.
     */
    public ReportInfoAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ReportFaultDetailsListBean.DataBean.ListBean data, int position) {

        TextView itemMainLeftTitle1 = holder.findViewById(R.id.txt_equip_name);
        TextView itemMainLeftTitle2 = holder.findViewById(R.id.txt_duration);
        TextView itemMainCenterSubTitle1 = holder.findViewById(R.id.txt_question_content);
        TextView itemMainCenterSubTitle2Value = holder.findViewById(R.id.txt_culm_content);
        TextView itemMainCenterTitle2Value = holder.findViewById(R.id.txt_culm_type);
        ImageView leftTypeColor = holder.findViewById(R.id.iv_tab);
        // Every text value is passed through StringUtil.buildStringNoNull before it is set.
        itemMainLeftTitle1.setText(StringUtil.buildStringNoNull(data.getAssignName()));
        // The creation time string is handed to DateUtil.getDiffTime with the pattern yyyy-MM-dd
        // HH:mm:ss, so the server value is expected in that form, for example 2020-01-02 03:04:05.
        itemMainLeftTitle2.setText(StringUtil.buildStringNoNull(DateUtil.getDiffTime(data.getCreateTime(),"yyyy-MM-dd HH:mm:ss")));
        // The same assign name fills this field and the next two.
        itemMainCenterSubTitle1.setText(StringUtil.buildStringNoNull(data.getAssignName()));
        itemMainCenterSubTitle2Value.setText(StringUtil.buildStringNoNull(data.getAssignName()));
        itemMainCenterTitle2Value.setText(StringUtil.buildStringNoNull(data.getAssignName()));
        leftTypeColor.setBackgroundColor(context.getResources().getColor(R.color.color_yellow10));
        leftTypeColor.setBackgroundColor(context.getResources().getColor(R.color.color_red8));

    }


}
