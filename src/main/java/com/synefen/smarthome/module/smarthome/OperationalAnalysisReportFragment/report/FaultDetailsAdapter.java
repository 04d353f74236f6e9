/*
 * Fills one row of the fault list from a FaultDetailbean. The device name, duration, fault name,
 * device system and severity go into five text views, and a tab image is coloured yellow or red by
 * severity. Every shown field passes through StringUtil.buildStringNoNull before it is displayed.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment.report;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.FaultDetailbean;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.StringUtil;

public class FaultDetailsAdapter extends RcvBaseAdapter<FaultDetailbean> {
    public FaultDetailsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    public void bindViewHolder(BaseViewHolder holder, FaultDetailbean data, int position) {
        // All six views are looked up again on every bind, so the row layout must contain each of
        // these ids or the casts and setText calls below fail.
        TextView equipName = (TextView) holder.findViewById(R.id.txt_equip_name);
        TextView duration = (TextView) holder.findViewById(R.id.txt_duration);
        TextView QuestionContent = (TextView) holder.findViewById(R.id.txt_question_content);
        TextView clumContent = (TextView) holder.findViewById(R.id.txt_culm_content);
        TextView culmType = (TextView) holder.findViewById(R.id.txt_culm_type);
        ImageView tabView = (ImageView) holder.findViewById(R.id.iv_tab);
        equipName.setText(StringUtil.buildStringNoNull(data.getDeviceName()));
        // The result of stampToDate is joined to an empty string before display, so a null result
        // would show as the text null.
        duration.setText(StringUtil.buildStringNoNull(""+ BasisTimesUtils.stampToDate(data.getDuration())));
        QuestionContent.setText(StringUtil.buildStringNoNull(data.getFailureName()));
        clumContent.setText(StringUtil.buildStringNoNull(data.getDeviceSystem()));
        culmType.setText(StringUtil.buildStringNoNull(data.getSeverity()));

        // The colour rests on an exact, case- and whitespace-sensitive match with the literal
        // below; any other severity, including an empty one, takes the red branch.
        String severity = StringUtil.buildStringNoNull(data.getSeverity());
        if(severity.equals("一般问题")){
            tabView.setBackgroundColor(context.getResources().getColor(R.color.color_yellow10));
        }else {
            tabView.setBackgroundColor(context.getResources().getColor(R.color.color_red1));
        }

    }
}
