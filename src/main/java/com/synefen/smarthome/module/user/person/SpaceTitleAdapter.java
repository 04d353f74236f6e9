/*
 * Binds one SpaceListTitleBean to each row of a RecyclerView built on RcvBaseAdapter. The row text
 * shows the title entry's config name, or a "please choose" string when that name is empty. The
 * entry's checked flag decides whether the underline view shows and whether the text is blue or
 * gray.
 */
package com.synefen.smarthome.module.user.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;

public class SpaceTitleAdapter extends RcvBaseAdapter<SpaceListTitleBean> {

    public SpaceTitleAdapter(Context context, int resLayoutId) {
        super(context, resLayoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, SpaceListTitleBean data, int position) {
        SpaceListBean.ChildrenBean title = data.getTitle();
        TextView txtCompanyName = ((TextView) viewHolder.findViewById(R.id.txt_check_title));
        View viewLine = viewHolder.findViewById(R.id.v_check_title);
        // TextUtils.isEmpty counts both null and an empty name as empty, so an unnamed entry shows
        // the prompt instead.
        if (TextUtils.isEmpty(title.getConfigName())) {
            txtCompanyName.setText(R.string.str_please_choose);
        } else {
            txtCompanyName.setText(title.getConfigName());
        }
        if(title.isCheck()){
            viewLine.setVisibility(View.VISIBLE);
            txtCompanyName.setTextColor(context.getResources().getColor(R.color.color_blue3));

        }else{
            // INVISIBLE rather than GONE keeps the underline's space, so the row's height stays
            // the same when the check moves to another row.
            viewLine.setVisibility(View.INVISIBLE);
            txtCompanyName.setTextColor(context.getResources().getColor(R.color.color_gray6));
        }
    }
}
