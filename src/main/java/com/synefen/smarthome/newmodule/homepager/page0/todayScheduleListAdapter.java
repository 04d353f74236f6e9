/*
 * Binds each of the day's schedule entries to a list row, showing its time span, a meeting or
 * visitor badge and a content line. Items with class type 1 are meetings: they show room and topic
 * plus a status label and a status dot. Every other type is shown as a visitor row with liaison
 * and head count, and the status label and dot are hidden. The private arrays map these cases to
 * color resources by index.
 */
package com.synefen.smarthome.newmodule.homepager.page0;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.DayInfoBean;
import com.synefen.smarthome.utils.common.StringUtil;

/**
 * 列表适配器
 */
public class todayScheduleListAdapter extends RcvBaseAdapter<DayInfoBean.DataBean> {

    public todayScheduleListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, DayInfoBean.DataBean model, int position) {

        TextView txt_schedule_time = holder.findViewById(R.id.txt_schedule_time);
        TextView txt_schedule_type = holder.findViewById(R.id.txt_schedule_type);
        TextView txt_schedule_content = holder.findViewById(R.id.txt_schedule_content);
        TextView txt_schedule_dot = holder.findViewById(R.id.txt_schedule_dot);
        TextView txt_schedule_status = holder.findViewById(R.id.txt_schedule_status);

        // Example: start "09:00" and end "10:30" give the text "09:00 ~ 10:30".
        txt_schedule_time.setText(String.format("%s ~ %s", StringUtil.buildStringNoNull(model.getStartTime()),
                StringUtil.buildStringNoNull(model.getEndTime())));
        // Any class type other than 1, including 0 or an unknown code, takes the visitor branch.
        // Index 0 of the type arrays is the meeting look and index 1 is the visitor look.
        boolean isMeeting = model.getClassType() == 1;
        txt_schedule_type.setText(context.getString(isMeeting ? R.string.str_metting : R.string.str_visitor));
        txt_schedule_type.setTextColor(context.getResources().getColor(isMeeting ? typeColors()[0] : typeColors()[1]));
        txt_schedule_type.setBackgroundResource(isMeeting ? typeColorsBg()[0] : typeColorsBg()[1]);
        String text = String.format("%s  %s", StringUtil.buildStringNoNull(model.getRoomLocation()),
                StringUtil.buildStringNoNull(model.getTopic()));
        // This text is built for every row but used only for visitors. str_total_people must hold
        // two %s placeholders, filled with the liaison text and the head count as a string, so 5
        // becomes "5".
        String text2 = String.format(context.getString(R.string.str_total_people), StringUtil.buildStringNoNull(model.getVisitorLiaisons()), model.getNumberPerson() + "");
        txt_schedule_content.setText(isMeeting ? text : text2);
        txt_schedule_status.setVisibility(isMeeting ? View.VISIBLE : View.GONE);
        txt_schedule_dot.setVisibility(isMeeting ? View.VISIBLE : View.GONE);
        // Status codes 1, 2 and 3 map to not started, underway and finished. Any other code leaves
        // an empty label with the not-started color.
        String statusName = "";
        int statusColor1 = fontColors()[0];
        switch (model.getStatus()) {

            case 1:
                statusName = context.getResources().getString(R.string.str_not_started);
                statusColor1 = fontColors()[0];
                break;
            case 2:
                statusName = context.getResources().getString(R.string.str_underway);
                statusColor1 = fontColors()[1];

                break;
            case 3:
                statusName = context.getResources().getString(R.string.str_finished);
                statusColor1 = fontColors()[2];

                break;

        }
        txt_schedule_status.setText(
                statusName);
        txt_schedule_status.setTextColor(context.getResources().getColor(statusColor1));
        // The dot reuses the status color resource as its background, so the dot and the label
        // show the same color.
        txt_schedule_dot.setBackgroundResource(statusColor1);
    }

    /**
     * Index 0 is not started and also the default, 1 is underway and 2 is finished. The arrays
     * hold resource ids, which the caller resolves to actual colors.
     */
    private int[] fontColors() {
        return new int[]{R.color.color_yellow11, R.color.color_green7, R.color.color_gray27};
    }

    private int[] typeColors() {
        return new int[]{R.color.color_blue21, R.color.color_green7};
    }

    private int[] typeColorsBg() {
        return new int[]{R.color.color_blue25, R.color.color_green9};
    }

    @Override
    public long getItemId(int position) {
        // The id is the bound item's hashCode, so it follows whatever equality the bean defines.
        // Items with equal hash codes share an id.
        return getDataList().get(position).hashCode();
    }
}
