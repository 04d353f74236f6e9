/*
 * Binds each MyIntegralBean to a list row showing the type name, a description and an optional
 * time line. A bean with STATUS_NO shows the unfinished text and hides the time line. Any other
 * status shows "+" plus points plus unit text, so integral 5 gives "+5" followed by the unit, and
 * it shows the date only if the date is non-empty.
 */
package com.synefen.smarthome.module.user.integral.myintegral;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.utils.common.StringUtil;

public class MyIntegralAdapter extends RcvBaseAdapter<MyIntegralBean> {

    public MyIntegralAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MyIntegralBean myIntegralBean, int position) {

        TextView txtIntegralName = (TextView) holder.findViewById(R.id.txt_integral_name);
        TextView txtIntegralDesc = (TextView) holder.findViewById(R.id.txt_integral_desc);
        LinearLayout linearTimeIntegralContent = (LinearLayout) holder.findViewById(R.id.linear_time_integral_content);
        TextView txtTimeInfo = (TextView) holder.findViewById(R.id.txt_time_info);
        txtIntegralName.setText(myIntegralBean.getTypeName());
        String des;
        if (myIntegralBean.getStatus() == MyIntegralBean.STATUS_NO) {
//            未完成视为0分
            des = StringUtil.getStringByResource(R.string.str_unfinished);
            linearTimeIntegralContent.setVisibility(View.GONE);
        } else {

            des = "+" + myIntegralBean.getIntegral() + myIntegralBean.getDanwei();
            // An empty or null date hides the whole time container rather than leaving a blank
            // line. Rows are recycled, so both visibilities are set explicitly.
            if (TextUtils.isEmpty(myIntegralBean.getDate())) {
                linearTimeIntegralContent.setVisibility(View.GONE);
            } else {
                linearTimeIntegralContent.setVisibility(View.VISIBLE);
                txtTimeInfo.setText(myIntegralBean.getDate());
            }
        }

        txtIntegralDesc.setText(des);
    }
}
