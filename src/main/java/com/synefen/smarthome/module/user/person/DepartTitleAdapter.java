/*
 * Binds each DepartTitleBean row of a list using only its title department. The name is shown, or
 * a "please choose" prompt when it is null or empty. The checked title gets a visible marker view
 * and color_blue3 text, and unchecked ones get black text and a hidden marker.
 */
package com.synefen.smarthome.module.user.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.WorkerAreaBean;

public class DepartTitleAdapter extends RcvBaseAdapter<DepartTitleBean> {
    public DepartTitleAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, DepartTitleBean bean, int position) {
        WorkerAreaBean.ChildDepartments title = bean.getTitle();
        TextView textView = holder.findViewById(R.id.txt_check_title);
        View checkIcon=holder.findViewById(R.id.v_check_title);
        // TextUtils.isEmpty is true for both null and "", so an unnamed level shows
        // str_please_choose instead of a blank cell.
        if (TextUtils.isEmpty(title.getDepartmentName())){
            textView.setText(R.string.str_please_choose);
        }else {
            textView.setText(title.getDepartmentName());
        }

        // Both views are reset in each branch because recycled holders would otherwise carry
        // another row's state.
        if (title.isCheck()) {
            checkIcon.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.color_blue3));
        } else {
            checkIcon.setVisibility(View.INVISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
