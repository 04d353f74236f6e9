/*
 * Renders a row of date cells for a plan list, highlighting flagged days and today. Today's date
 * is captured once as yyyy-MM-dd when the adapter is built, so an adapter kept past midnight still
 * treats the earlier day as today. nowPosition is clamped into the range of the current data.
 */
package com.synefen.smarthome.module.home.homeone;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.PlanDateBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.DateUtil;

import java.util.Date;

/**
 * 多任务时间列表
 */

public class PlanDateAdapter extends RcvBaseAdapter<PlanDateBean.DataBean> {

    private int nowPosition = 0;
    private final String forDate;

    {
        // Computed once per adapter instance and compared as a string against each item's date.
        forDate = DateUtil.getStringForDate(new Date(), "yyyy-MM-dd");
    }

    public PlanDateAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public int getNowPosition() {
        return nowPosition;
    }

    public void setNowPosition(int nowPosition) {
        // Empty data resets the position to 0; otherwise out-of-range values are clamped: with 5
        // items, -2 becomes 0 and 9 becomes 4.
        if (AppCommonUtils.arrayIsEmtry(getDataList())) {
            this.nowPosition = 0;
            return;
        }
        if (nowPosition < 0) {
            nowPosition = 0;
        } else if (nowPosition > getDataList().size() - 1) {
            nowPosition = getDataList().size() - 1;
        }
        this.nowPosition = nowPosition;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, PlanDateBean.DataBean data, int position) {
        TextView textDate = (TextView) holder.findViewById(R.id.txt_date);
        int resId = 0;
        int resIdColor = R.color.color_gray11;
        // Today shows a label string; any other date shows only its last two characters, the day
        // of a yyyy-MM-dd value.
        String dateStr = forDate.equals(data.getDate()) ? context.getString(R.string.str_jin) : data.getDate().substring(data.getDate().length() - 2);

        // A flagged cell gets a filled circle with white text; an unflagged today gets an outlined
        // circle; any other cell keeps resId 0, which clears the background a recycled cell may
        // still carry.
        if (data.isFlag()) {
            resId = R.drawable.shape_circle_blue5;
            resIdColor = R.color.color_white;
        } else {
            if (forDate.equals(data.getDate())) {
                resId = R.drawable.shape_circle_blue5_storke;
                resIdColor = R.color.color_blue6;
            }
        }
        textDate.setText(dateStr);
        textDate.setTextColor(context.getResources().getColor(resIdColor));
        textDate.setBackgroundResource(resId);
    }
}
