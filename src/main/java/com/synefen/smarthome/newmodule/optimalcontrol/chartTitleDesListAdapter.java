/*
 * Binds each line name of the chart legend to a row with a colour swatch. Colours are looked up by
 * row position, so setColor must be called before rows bind, with a list at least as long as the
 * names.
 */
package com.synefen.smarthome.newmodule.optimalcontrol;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.utils.common.StringUtil;

import java.util.List;

public class chartTitleDesListAdapter extends RcvBaseAdapter<String> {

    /**
     * Swatch colours, index-aligned with the adapter's name list.
     */
    private List<Integer> mColorList;

    public chartTitleDesListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setColor(List<Integer> colorList){
        mColorList = colorList;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, String data, int position) {
        View viewDesColor = holder.findViewById(R.id.tv_subhead_color);
        TextView tvSubHead = (TextView) holder.findViewById(R.id.tv_subhead);
        // The name goes through StringUtil.buildStringNoNull before it is shown, and the swatch
        // takes the colour at the same position.
        tvSubHead.setText(StringUtil.buildStringNoNull(data));
        viewDesColor.setBackgroundColor(mColorList.get(position));
    }
}
