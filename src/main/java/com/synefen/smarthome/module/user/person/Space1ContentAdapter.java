/*
 * Shows space child entries as rows, each with a name and a round check icon. The text colour
 * follows the bean's check flag and the icon follows its check2 flag. Tapping the text only passes
 * the click to a listener. Tapping the icon passes the click to a listener and then toggles a
 * single selection across the whole data list, so at most one entry has check2, and with it check,
 * set to true. setCheckImgPoi only changes the beans; it makes no refresh call itself, so rows
 * show the change once they are bound again.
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
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class Space1ContentAdapter extends RcvBaseAdapter<SpaceListBean.ChildrenBean> {
    private ItemTxtOnClickListener mItemTxtOnClickListener;
    private ItemImgOnClickListener mItemImgOnClickListener;

    public Space1ContentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SpaceListBean.ChildrenBean bean, int position) {
        //名称
        TextView txt_check_title = (TextView) holder.findViewById(R.id.txt_check_title);
        ImageView iv_check_title = (ImageView) holder.findViewById(R.id.iv_check_title);
        txt_check_title.setText(bean.getConfigName());
        //按选中状态设置文字颜色
        if (bean.isCheck()) {
            txt_check_title.setTextColor(context.getResources().getColor(R.color.color_blue3));
        } else {
            txt_check_title.setTextColor(context.getResources().getColor(R.color.black));
        }
        //展示图标状态
        GlideApp.with(context).load(bean.isCheck2() ? R.mipmap.icon_circle_blue_check : R.mipmap.icon_circle_blue_nocheck).into(iv_check_title);
        //注册点击事件
        txt_check_title.setOnClickListener(v -> {
            if (mItemTxtOnClickListener != null) {
                mItemTxtOnClickListener.onClick(v,bean,position);
            }
        });
        iv_check_title.setOnClickListener(v -> {
            if (mItemImgOnClickListener != null) {
                mItemImgOnClickListener.onClick(v,bean,position);
            }
            // The listener runs before the toggle, so it sees the bean's state from before this
            // click.
            setCheckImgPoi(position);
        });
    }

    //改变选中位置
    protected void setCheckImgPoi(int position) {
        // Example with three entries where entry 1 has check2 true: tapping entry 1 sets all three
        // to false, which clears the selection; tapping entry 2 sets entry 2 to true and entries 0
        // and 1 to false. check is then copied from check2, so the text colour matches the icon.
        for (int i = 0; i < getDataList().size(); i++) {
            SpaceListBean.ChildrenBean childrenBean = getDataList().get(i);
            childrenBean.setCheck2(position == i && !childrenBean.isCheck2() ? true : false);
            childrenBean.setCheck(childrenBean.isCheck2());
        }
    }

    public void setItemImgOnClickListener(ItemImgOnClickListener mItemImgOnClickListener) {
        this.mItemImgOnClickListener = mItemImgOnClickListener;
    }

    public void setItemTxtOnClickListener(ItemTxtOnClickListener mItemTxtOnClickListener) {
        this.mItemTxtOnClickListener = mItemTxtOnClickListener;
    }

    public interface ItemTxtOnClickListener{
        void onClick(View v, SpaceListBean.ChildrenBean bean, int position);
    }

    public interface ItemImgOnClickListener{
        void onClick(View v, SpaceListBean.ChildrenBean bean, int position);
    }
}
