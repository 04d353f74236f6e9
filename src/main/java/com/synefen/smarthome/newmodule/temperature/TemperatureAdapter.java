/*
 * Binds temperature rows to a RecyclerView. Each row shows a title and a reading with a Celsius
 * suffix, and the whole list can be replaced in place.
 */
package com.synefen.smarthome.newmodule.temperature;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.TemperatureDataBean;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.List;

public class TemperatureAdapter extends RcvBaseAdapter<TemperatureDataBean> {

    public TemperatureAdapter(Context context, int defItemLayoutId) {
        super(context, defItemLayoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, TemperatureDataBean itemBean, int position) {
        TextView txt_title = (TextView) holder.findViewById(R.id.txt_title);
        TextView txt_title2 = (TextView) holder.findViewById(R.id.txt_title2);
        txt_title.setText(StringUtil.buildStringNoNull(itemBean.getTitle()));
        // A missing reading shows as "0 ℃"; otherwise the suffix is appended to the text, so
        // "21.5" becomes "21.5 ℃".
        txt_title2.setText(itemBean.getDesc() == null ? "0 ℃" : itemBean.getDesc() + " ℃");
    }

    /**
     * Replaces the contents of the adapter's own list rather than the list object, then redraws
     * every row because no finer-grained change is reported.
     */
    public void mNotifyDataSetChanged(List<TemperatureDataBean> lstData) {
        getDataList().clear();
        getDataList().addAll(lstData);
        notifyDataSetChanged();
    }

}
