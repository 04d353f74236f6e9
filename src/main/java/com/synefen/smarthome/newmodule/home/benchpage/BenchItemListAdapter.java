/*
 * Draws one function tile of a bench section: an icon, a count badge and a name. A bean with no
 * function title gets placeholders on all three views instead.
 */
package com.synefen.smarthome.newmodule.home.benchpage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.common.UiUtils;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class BenchItemListAdapter extends RcvBaseAdapter<BenchListBean> {
    public BenchItemListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, BenchListBean itemBean, int position) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_function_image);
        TextView tv_number = (TextView) holder.findViewById(R.id.txt_rounded_num);
        TextView tv_title = (TextView) holder.findViewById(R.id.txt_function_name);
        // The placeholder branch casts context to Activity, so this adapter must be built with an
        // Activity context.
        if(itemBean.getFunctionTitle().isEmpty()){
            UiUtils.clearPlaceHolder();
            UiUtils.initViewPlaceholder((Activity) context, imageView);
            UiUtils.initViewPlaceholder((Activity) context,tv_number);
            UiUtils.initViewPlaceholder((Activity) context, tv_title);
        }else{
            UiUtils.clearPlaceHolder();
            GlideApp.with(context).load(itemBean.getFunctionImage()).into(imageView);
            // Example: a count of 0 hides the badge; a count of 5 shows it with the text "5".
            tv_number.setVisibility(itemBean.getRoundedNum() == 0 ? View.GONE : View.VISIBLE );
            tv_number.setText(StringUtil.buildStringNoNull("" + itemBean.getRoundedNum()));
            tv_title.setText(StringUtil.buildStringNoNull(itemBean.getFunctionTitle()));
        }
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the bean's hashCode, so two beans with equal hashes share an id.
        return getDataList().get(position).hashCode();
    }

}
