/*
 * Fills each row of the submitted-report list with the title, detail text, creation time and a
 * status label whose text and color come from WorkerConstant, both chosen by the report's current
 * status.
 */
package com.synefen.smarthome.module.submittedministry;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.MySubmittedListBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.constant.WorkerConstant;

public class SubmittedAdapter extends RcvBaseAdapter<MySubmittedListBean.DataBean.ListBean> {

    /**
     * Both labels are read from resources once in the constructor rather than in every bind;
     * strTime already carries the trailing colon, so a row reads the label, a colon, then
     * createTime.
     */
    private final String strDetailFormat;
    private final String strTime;

    public SubmittedAdapter(Context context, int itemId) {
        super(context, itemId);
        strDetailFormat = context.getString(R.string.str_detail_format);
        strTime = context.getString(R.string.str_time) + ":";
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MySubmittedListBean.DataBean.ListBean bean, int position) {
        TextView txt_submit_title = (TextView) holder.findViewById(R.id.txt_submit_title);
        TextView txt_desc_title = (TextView) holder.findViewById(R.id.txt_desc_title);
        TextView txt_desc_time = (TextView) holder.findViewById(R.id.txt_desc_time);
        TextView txt_worker_status = (TextView) holder.findViewById(R.id.txt_worker_status);
        txt_submit_title.setText(bean.getReportTitle());
        // strDetailFormat is not passed to String.format; its text is simply joined in front of
        // the report content.
        txt_desc_title.setText(strDetailFormat + bean.getReportContent());
        txt_desc_time.setText(strTime + bean.getCreateTime());
        // The status label is read through StringUtil rather than the context used for the other
        // labels, and the same status value picks both the name and the color.
        txt_worker_status.setText(StringUtil.getStringByResource(R.string.str_status) + ":" + WorkerConstant.getSubmitWorkerResultNameByType(bean.getCurrentStatus()));
        txt_worker_status.setTextColor(WorkerConstant.getSubmitWorkerStatus(bean.getCurrentStatus()));
    }

}
