/*
 * Adapter that shows each EquipmentAttrBean as a text row, with a left icon marking whether that
 * row is the selected position held by the base class. Callers read the selected item through
 * getCheckId and getCheckAttrName. Both fall back to fixed defaults while the selection index is
 * -1. mNotifyDataSetChanged swaps in a new list and resets that index.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.module.worker.equipment.EquipmentAttrBean;

import java.util.List;

/**
 * @describe: 工作管理维修结果区域适配器
 */
public class ResultAreaAdapter extends RcvBaseAdapter<EquipmentAttrBean> {
  private boolean isCheck;
  public ResultAreaAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }
  
  /**
   * 设置子布局选中
   */
  @Override
  public void bindViewHolder(BaseViewHolder holder, EquipmentAttrBean data, int pos) {
    TextView childTextView = (TextView) holder.findViewById(R.id.text_linear_child);
      childTextView.setText(data.getAttrName());
      // Only the row whose position equals getCheckPoi() gets the checked icon. Every other row is
      // set back to the unchecked icon, because a recycled view may still show the icon it had for
      // a different row.
      if(getCheckPoi() == pos) {
          childTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_blue_checked, 0, 0, 0);
      } else {
          childTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_blue_checkno, 0, 0, 0);
      }
    }

    /**
     * 未选中时的默认值
     */
    public final String defID = "-2";
    public final String defAttrName = "";
  
    /**
     * 获取选中值ID
     */
    public String getCheckId(){
        // An index of -1 means nothing is selected; any other value is used directly as an index
        // into the data list.
        if(getCheckPoi() != -1){
            return getDataList().get(getCheckPoi()).getId2();
        }
        return defID;
    }

    public String getCheckAttrName(){
      if(getCheckPoi() != -1){
         return getDataList().get(getCheckPoi()).getAttrName();
      }
      return defAttrName;
    }

    /**
     * Replaces the list contents in place. The selection is cleared, since its index belonged to
     * the old items.
     */
    public void mNotifyDataSetChanged(List<EquipmentAttrBean> groupItems){
        getDataList().clear();
        getDataList().addAll(groupItems);
        setCheckPoi(-1);
        notifyDataSetChanged();
    }
}
