/*
 * Binds one meeting search result to a list row and lets the current user cancel it. An empty
 * topic or room name falls back to a "not available" string. The status text and background both
 * come from MettingConstant for the same status value. The start and end timestamps form one time
 * range. A cancel button appears only on meetings the current user booked that have not ended, and
 * its clicks go to an OnCancelListener registered through setCancelListener.
 */
package com.synefen.smarthome.module.staff.metting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.MettingSearchListBean;
import com.synefen.smarthome.utils.common.DateUtil;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.MettingConstant;

public class MettingStatusAdapter extends RcvBaseAdapter<MettingSearchListBean.DataBean.ListBean> {


    private final String strTheme;
    private final String strCreationTime;
    private final int employeeId;
    private final String zanwu;
    private MettingStatusAdapter.OnCancelListener cancelListener;

    public void setCancelListener(MettingStatusAdapter.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The format strings and fallback text are resolved once here, so each bind only formats and
     * never looks up resources.
     */
    public MettingStatusAdapter(Context context, int layoutId) {
        super(context, layoutId);
        strTheme = context.getString(R.string.str_theme);
        strCreationTime = context.getString(R.string.str_creation_time);
        employeeId = LoginBean.EmployeeBean.getEmployeeId();
        zanwu = StringUtil.getStringByResource(R.string.str_not_available);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MettingSearchListBean.DataBean.ListBean bean, final int position) {

        TextView txtTopic = (TextView) holder.findViewById(R.id.txt_meting_topic);
        TextView txtStatus = (TextView) holder.findViewById(R.id.txt_meting_status);
        TextView txtName = (TextView) holder.findViewById(R.id.txt_metting_name);
        TextView txtTimeIn = (TextView) holder.findViewById(R.id.txt_metting_timein);
        TextView txtCreateTime = (TextView) holder.findViewById(R.id.txt_meting_create_time);
        TextView txtCancel = (TextView) holder.findViewById(R.id.txt_meting_cancle);

        // strTheme is a format string with one placeholder, filled with the topic or, when the
        // topic is null or empty, with the fallback text.
        txtTopic.setText(String.format(strTheme, TextUtils.isEmpty(bean.getTopic()) ? zanwu : bean.getTopic()));
        txtStatus.setText(MettingConstant.getMettingStatus(bean.getStatusX()));
        txtName.setText(TextUtils.isEmpty(bean.getRoomName()) ? zanwu : bean.getRoomName());
        txtStatus.setBackgroundResource(MettingConstant.getMettingStatusBg(bean.getStatusX()));
        // The start shows date and time but the end shows only hours and minutes, so an end on a
        // later day appears without its date.
        txtTimeIn.setText(DateUtil.getStringForMillis(bean.getStartTimestamp(), "yyyy-MM-dd HH:mm") + "-" + DateUtil.getStringForMillis(bean.getEndTimestamp(), "HH:mm"));
        txtCreateTime.setText(String.format(strCreationTime, bean.getCreateTime()));

        //不是本人预订 或 已结束
        if (bean.getIsMe() == 0 || MettingConstant.isMettingEnd(bean.getStatusX())) {
            txtCancel.setVisibility(View.GONE);
        } else {
            txtCancel.setVisibility(View.VISIBLE);
            // The listener is read at bind time, so it must be set before rows are bound for their
            // cancel buttons to respond.
            if (cancelListener != null) {
                // The position passed on is the one captured when this row was bound.
                txtCancel.setOnClickListener(v -> cancelListener.onCancel(bean, position));
            }
        }

    }

    public interface OnCancelListener {

        /**
         * 点击取消
         *
         * @param mettingDataBean 数据
         * @param position        item 位置
         */
        void onCancel(MettingSearchListBean.DataBean.ListBean mettingDataBean, int position);

    }


}
