/*
 * Shows space child entries as rows with a name and a tick icon, both driven by the bean's check
 * flag: checked rows show the icon with blue text, and other rows hide it and use grey text. The
 * adapter has no click handling.
 */
package com.synefen.smarthome.module.user.person;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.SpaceListBean;

public class SpaceContentAdapter extends RcvBaseAdapter<SpaceListBean.ChildrenBean> {
    public SpaceContentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SpaceListBean.ChildrenBean bean, int position) {
        //名称
        TextView txt_check_title = (TextView) holder.findViewById(R.id.txt_check_title);
        ImageView iv_check_title = (ImageView) holder.findViewById(R.id.iv_check_title);
        txt_check_title.setText(bean.getConfigName());
        //按选中状态显示图标和文字颜色
        if (bean.isCheck()) {
            iv_check_title.setVisibility(View.VISIBLE);
            txt_check_title.setTextColor(context.getResources().getColor(R.color.color_blue3));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the row, so names stay lined up
            // whether or not a row is checked.
            iv_check_title.setVisibility(View.INVISIBLE);
            txt_check_title.setTextColor(context.getResources().getColor(R.color.color_gray6));
        }
    }
}
