/*
 * Binds one BenchListBean as a grid cell. The description is split around the full-width "（" into
 * a label and a unit, and the unit view is hidden when that part is empty. The value goes to a
 * read view or a write view chosen by the item type, and only one of the two is visible.
 */
package com.synefen.smarthome.newmodule.controlstrategypush;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.utils.common.StringUtil;

public class ControlStrategyPushItemListAdapter extends RcvBaseAdapter<BenchListBean> {
    private boolean mIsh;
    /**
     * Item type value that marks a read cell; every other type is shown in the write view.
     */
    private int read=1;

    public ControlStrategyPushItemListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, final BenchListBean item, int position) {
        TextView txt_item_title_r = holder.findViewById(R.id.txt_item_title_r);
        TextView txt_item_title_w = holder.findViewById(R.id.txt_item_title_w);
        TextView txt_item_title_desc = holder.findViewById(R.id.txt_item_title_desc);
        TextView txt_item_title_desc_unit = holder.findViewById(R.id.txt_item_title_desc_unit);
        txt_item_title_desc.setText(StringUtil.StringSplitBefore(item.getItemTitleDesc(),"（"));
        txt_item_title_desc_unit.setText(StringUtil.StringSplitAfter(item.getItemTitleDesc(),"（"));
        // The visibility is set on each bind in both directions, so a recycled cell does not keep
        // the unit state of an earlier item.
        txt_item_title_desc_unit.setVisibility(txt_item_title_desc_unit.getText().toString().isEmpty()?View.GONE:View.VISIBLE);
        if(item.getItemType()==read){
            txt_item_title_w.setVisibility(View.GONE);
            txt_item_title_r.setVisibility(View.VISIBLE);
            // Numeric read values are passed through getDecimalsStr after buildStringNoNull; any
            // other text is shown through buildStringNoNullStr.
            if(StringUtil.isNumeric(item.getItemTitle())){
                txt_item_title_r.setText(StringUtil.getDecimalsStr(StringUtil.buildStringNoNull(item.getItemTitle())));
            }else {
                txt_item_title_r.setText(StringUtil.buildStringNoNullStr(item.getItemTitle()));
            }
        }else{
            txt_item_title_r.setVisibility(View.GONE);
            txt_item_title_w.setVisibility(View.VISIBLE);
            // Write cells always pass the raw title to getDecimalsStr, with no numeric check
            // first.
            txt_item_title_w.setText(StringUtil.getDecimalsStr(item.getItemTitle()));
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so two items with equal hashes get the same id.
        return getDataList().get(position).hashCode();
    }

}
