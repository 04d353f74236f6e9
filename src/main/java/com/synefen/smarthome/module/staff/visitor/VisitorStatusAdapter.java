/*
 * Binds each visitor list entry into one recycler row, showing its purpose, contact with head
 * count, a start–end time span, its application time and a label for the kind of visit. The
 * constructor reads the localised format strings once, and every call to bindViewHolder reuses
 * them. bindViewHolder looks up the row's five text views and fills each one from the item.
 */
package com.synefen.smarthome.module.staff.visitor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.VisitorListBean;
import com.synefen.smarthome.utils.common.StringUtil;

public class VisitorStatusAdapter extends RcvBaseAdapter<VisitorListBean.DataBean.ListBean> {

    /**
     * Fallback text for an empty or null purpose.
     */
    private final String zanwu;

    private final String strPerson;

    private final String strPurpose;

    private final String strTimeApplication;

    /**
     * Two strings come from the given context and two from StringUtil. The purpose and
     * application-time strings are used as String.format patterns.
     */
    public VisitorStatusAdapter(Context context, int layoutId) {
        super(context, layoutId);
        strPurpose = context.getString(R.string.str_purpose);

        strTimeApplication = context.getString(R.string.str_time_application);
        strPerson = StringUtil.getStringByResource(R.string.str_person);
        zanwu = StringUtil.getStringByResource(R.string.str_not_available);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, VisitorListBean.DataBean.ListBean item, int position) {


        TextView txtTopic = (TextView) holder.findViewById(R.id.txt_meting_topic);
        TextView txtName = (TextView) holder.findViewById(R.id.txt_metting_name);
        TextView txtTime = (TextView) holder.findViewById(R.id.txt_metting_timein);
        TextView txtCreateTime = (TextView) holder.findViewById(R.id.txt_meting_create_time);
        TextView txtCancel = (TextView) holder.findViewById(R.id.txt_meting_cancle);


        // TextUtils.isEmpty counts null as empty, so a null or "" objective shows the fallback
        // text.
        String vistorGetObjective = TextUtils.isEmpty(item.getObjective()) ? zanwu : item.getObjective();
        txtTopic.setText(String.format(strPurpose, vistorGetObjective));

        // Gives "<contacts> <count><person suffix>". For example, "Lee", 3 and suffix "p" give
        // "Lee 3p".
        txtName.setText(item.getVisitorLiaisons() + " " + item.getNumberPerson() + strPerson);
        // The colon index i is taken from the start string only. Start is cut through index i+2
        // (up to minutes), and end is cut from i-2 to i+2. If the colon is at index 13, this gives
        // start[0..15] + "-" + end[11..15], so end must share the start's layout. If start has no
        // colon, or its colon is before index 2, substring throws.
        txtTime.setText(item.getStartTime().substring(0, item.getStartTime().indexOf(":") + 3)
                + "-" + item.getEndTime().substring(item.getStartTime().indexOf(":") - 2, item.getStartTime().indexOf(":") + 3));

        txtCreateTime.setText(String.format(strTimeApplication, item.getCreateTime()));
        // The view is made visible on every bind, so a recycled row always shows it.
        txtCancel.setVisibility(View.VISIBLE);
        int subjectType = item.getSubjectType();
        String strSubjectType = "";
        // Only 0 and 1 map to labels. Any other value leaves the text empty.
        switch (subjectType) {
            case 0: {
                strSubjectType = StringUtil.getStringByResource(R.string.str_appointment_visitor);
                break;
            }
            case 1: {
                strSubjectType = StringUtil.getStringByResource(R.string.str_invite_visitors);
                break;
            }
        }
        txtCancel.setText(strSubjectType);

    }

}
