/*
 * Binds news items to list rows by writing each item's newsTheme into the row's title TextView,
 * using the layout id passed to the base adapter.
 */
package com.synefen.smarthome.module.home.homeone;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;

/**
 * 首页滚动新闻适配器
 */
public class HomeNewsAdapter extends RcvBaseAdapter<AppNewsDetailBean.DataBean> {

    public HomeNewsAdapter(Context mContext, @LayoutRes int mLayoutId) {
        super(mContext, mLayoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AppNewsDetailBean.DataBean item, int position) {
        TextView txt_func_name = (TextView)holder.findViewById(R.id.txt_news_title);
        String title = item.getNewsTheme();
        // A null or empty theme is written as an empty string, so a reused row does not keep the
        // previous item's title.
        txt_func_name.setText(TextUtils.isEmpty(title)?"":title);
    }
}
