/*
 * Binds each alarm content type to a text row, showing its name and styling it by its checked
 * flag: blue-bordered with blue text when set, gray with black text and a disabled view when not.
 * Binding a checked row clears the flag on every item in the list and then sets it back on that
 * row, so after that bind it is the only flagged item.
 */
package com.synefen.smarthome.module.smarthome.securityalarm;

import android.content.Context;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.SecurityAlarmBean;

import java.util.List;

public class SecurityAlarmAdapter extends RcvBaseAdapter<SecurityAlarmBean> {

    private textItemOnClick itemOnclick;

    public SecurityAlarmAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SecurityAlarmBean item, int position) {
        TextView txtContent = holder.findViewById(R.id.txt_alarm_content);
        txtContent.setText(item.getName());
        boolean isChecked = item.isIschecked();
        textButtonColor(txtContent,isChecked);
        //判断是否选中，不是选中不做相应处理
        if (isChecked){
            // Rows drawn earlier keep their old styling after the flags are cleared; only a later
            // redraw shows the change.
            setOnlychecked();
            item.setIschecked(true);
        }
    }

    private void setOnlychecked() {

        // Resets every item in the adapter's data list, including the one being bound, which the
        // caller flags again right after.
        List<SecurityAlarmBean> dataList = getDataList();
        if (dataList.isEmpty()){
            return;
        }
        //将所有的数据的结果置为false
        for (SecurityAlarmBean securityAlarmBean:dataList){
            securityAlarmBean.setIschecked(false);
        }

    }

    /**
     * Text item onClick
     */
    public interface textItemOnClick {
        void textitemOnClick(String content,int position);
    }

    public void setTextItemOnclick(textItemOnClick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    private void textButtonColor(TextView checkTextView, boolean isChecked) {
        checkTextView.setBackgroundResource(isChecked ? R.drawable.shape_border_blue_orange : R.drawable.shape_solid_gray22_corner20);
        checkTextView.setTextColor(context.getResources().getColor(isChecked ? R.color.color_blue3 : R.color.color_black1));
        checkTextView.setEnabled(isChecked);
    }

}
