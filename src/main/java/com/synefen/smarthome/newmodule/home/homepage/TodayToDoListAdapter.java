/*
 * Binds each PermissionDataBean to a VerticalAndImageTextView row, showing the count as the name
 * text and the menu name as the description.
 */
package com.synefen.smarthome.newmodule.home.homepage;

import android.content.Context;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.common.PermissionDataBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.widget.text.VerticalAndImageTextView;

public class TodayToDoListAdapter extends RcvBaseAdapter<PermissionDataBean> {

    /**
     * Picked by position % 2, so rows alternate: positions 0 and 2 get #549F93, positions 1 and 3
     * get #245FD4.
     */
    String[] colors = {"#549F93", "#245FD4"};

    public TodayToDoListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, PermissionDataBean bean, int position) {
        VerticalAndImageTextView vai = (VerticalAndImageTextView) holder.findViewById(R.id.vai_);
        // Only the last row hides its line. The explicit true branch resets recycled holders that
        // were last drawn as the final row.
        if(position==getDataList().size()-1){
            vai.setShowVerticalLine(false);
        }else{
            vai.setShowVerticalLine(true);
        }
        vai.setVerticalTextDesc(StringUtil.buildStringNoNull_(bean.getMenuName()));
        vai.setVerticalTextName(String.valueOf(bean.getCount()));
        vai.setVerticalTextNameColor(colors[position%2]);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long, so items with equal hash codes share an
        // id.
        return getDataList().get(position).hashCode();
    }
}
