/*
 * Shows each String of the list as it is in the txt_envirment_detail text view of its row, with no
 * formatting; the row layout is the one named by the layoutId passed to the constructor.
 */
package com.synefen.smarthome.module.smarthome.OperationalAnalysisReportFragment.report;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;

public class DateAdapter extends RcvBaseAdapter<String> {
    public DateAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
    @Override
    public void bindViewHolder(BaseViewHolder holder, String s,int position) {
        ((TextView)holder.findViewById(R.id.txt_envirment_detail)).setText(s);
    }
}
