/*
 * Binds each child-department row of a list: it shows the department name, and when the
 * department's check flag is set it shows the check icon and colours the text color_blue3,
 * otherwise it hides the icon and uses black. The layout id given to the constructor is handed on
 * to RcvBaseAdapter.
 */
package com.synefen.smarthome.module.user.person;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.WorkerAreaBean;

public class DepartContentAdapter extends RcvBaseAdapter<WorkerAreaBean.ChildDepartments> {
    public DepartContentAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, WorkerAreaBean.ChildDepartments bean, int position) {
        TextView title = holder.findViewById(R.id.txt_check_title);
        ImageView checkIcon=holder.findViewById(R.id.iv_check_title);
        title.setText(bean.getDepartmentName());
        // Both branches set both the icon and the colour because holders are reused, so a row
        // scrolled back in would otherwise keep the previous department's checked look.
        if (bean.isCheck()) {
            checkIcon.setVisibility(View.VISIBLE);
            title.setTextColor(context.getResources().getColor(R.color.color_blue3));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
            // the check state changes.
            checkIcon.setVisibility(View.INVISIBLE);
            title.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
