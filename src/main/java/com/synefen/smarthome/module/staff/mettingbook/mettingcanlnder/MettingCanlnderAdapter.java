/*
 * Adapter for the horizontal day strip: each cell shows the day number and, under it, either the
 * "today" label or the week name. The highlighted cell is the base adapter's checked position,
 * which is drawn with a blue circle and white text. setToday supplies the date that isToday
 * compares against. nowPosition is a separate scroll index that the fragment reads and writes, and
 * it is kept inside the list bounds.
 */
package com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.DateInfoBean;
import com.synefen.smarthome.utils.common.AppCommonUtils;
import com.synefen.smarthome.utils.common.StringUtil;

public class MettingCanlnderAdapter extends RcvBaseAdapter<DateInfoBean> {
    /**
     * Today's date as given by setToday; until it is set, isToday returns false for every item.
     */
    private DateInfoBean infoBean;
    private final String strToday = StringUtil.getStringByResource(R.string.str_today);
    /**
     * -1 means no position has been set yet; the fragment checks for this to pick today on the
     * first build.
     */
    private int nowPosition = -1;  //记录当前位置，

    public void setToday(DateInfoBean infoBean) { // 设置今天日期
        this.infoBean = infoBean;
    }

    public MettingCanlnderAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, DateInfoBean dateInfoBean, int position) {
        TextView txtDayMouth = holder.findViewById(R.id.tv_day1);
        TextView txtLunar = holder.findViewById(R.id.tv_lunar_day1);
        txtDayMouth.setText(dateInfoBean.getDay() + "");

        if (getCheckPoi() == position) {  // 当前选择了当前项
            if (isToday(dateInfoBean)) {  // 今天
                txtLunar.setText(strToday);
            } else {
                txtLunar.setText(dateInfoBean.getWeekName() + "");
            }
            txtDayMouth.setBackgroundResource(R.drawable.shape_circle_blue);
            txtDayMouth.setTextColor(context.getResources().getColor(R.color.color_white));
        } else { //当前没有选择阿
            if (isToday(dateInfoBean)) {
                txtLunar.setText(strToday);
            } else {
                txtLunar.setText(dateInfoBean.getWeekName() + "");
            }
            // Both branches set the background and the text color because holders are reused;
            // passing 0 removes a blue circle left from an earlier bind.
            txtDayMouth.setBackgroundResource(0);
            txtDayMouth.setTextColor(context.getResources().getColor(R.color.color_black1));

        }

    }

    public boolean isToday(DateInfoBean dateInfoBean) {  //判断是否是今天
        if (infoBean == null) {
            return false;
        } else {
            // Compares the day, the 1-based month and the year; the week name plays no part.
            return infoBean.getDay() == dateInfoBean.getDay() && infoBean.getMouth() == dateInfoBean.getMouth() && infoBean.getYear() == dateInfoBean.getYear();
        }


    }

    public void setNowPosition(int index) {
        // An empty list pins the index to 0; otherwise it is clamped to 0..size-1, so in a 31-day
        // list 33 becomes 30 and -2 becomes 0.
        if (AppCommonUtils.arrayIsEmtry(getDataList())) {
            nowPosition = 0;
            return;
        }
        if (index < 0) {
            index = 0;
        } else if (index > getDataList().size() - 1) {
            index = getDataList().size() - 1;
        }
        nowPosition = index;
    }

    public int getNowPosition() {
        return nowPosition;
    }
}
