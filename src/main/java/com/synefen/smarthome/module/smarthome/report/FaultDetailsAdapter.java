/*
 * Fills each fault row with a FaultDetailbean's device name, duration, failure name, subsystem and
 * severity, and colours a side marker by severity. Each text goes through
 * StringUtil.buildStringNoNull before it is displayed. The duration is first turned into a date
 * string by BasisTimesUtils.stampToDate. The base adapter calls bindViewHolder once per row, with
 * the item at that position.
 */
package com.synefen.smarthome.module.smarthome.report;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.FaultDetailbean;
import com.synefen.smarthome.utils.common.BasisTimesUtils;
import com.synefen.smarthome.utils.common.StringUtil;

/**
 * Fault Details
 */
public class FaultDetailsAdapter extends RcvBaseAdapter<FaultDetailbean> {

    public FaultDetailsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, FaultDetailbean item, int position) {

        TextView txt_equip_name = holder.findViewById(R.id.txt_equip_name);
        TextView txt_duration = holder.findViewById(R.id.txt_duration);
        TextView txt_question_content = holder.findViewById(R.id.txt_question_content);
        TextView txt_culm_content = holder.findViewById(R.id.txt_culm_content);
        TextView txt_culm_type = holder.findViewById(R.id.txt_culm_type);
        ImageView iv_tab = holder.findViewById(R.id.iv_tab);


        txt_equip_name.setText(StringUtil.buildStringNoNull(item.getDeviceName()));
        String stamp = BasisTimesUtils.stampToDate(item.getDuration());
        txt_duration.setText(StringUtil.buildStringNoNull(stamp + ""));
        txt_question_content.setText(StringUtil.buildStringNoNull(item.getFailureName())); //问题内容

        txt_culm_content.setText(StringUtil.buildStringNoNull(item.getDeviceSystem()));//子系统
        txt_culm_type.setText(StringUtil.buildStringNoNull(item.getSeverity()));
        // Only a severity exactly equal to 一般问题 gets the yellow marker. Every other value gets
        // red, including the same label with extra spaces. The colour is looked up from resources
        // on each bind.
        if (StringUtil.buildStringNoNull(item.getSeverity()).equals("一般问题")) {
            iv_tab.setBackgroundColor(context.getResources().getColor(R.color.color_yellow10));
        } else {
            iv_tab.setBackgroundColor(context.getResources().getColor(R.color.color_red1));
        }

    }
}
