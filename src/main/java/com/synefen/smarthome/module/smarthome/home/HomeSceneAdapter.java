/*
 * Binds each scene mode to a list item: Glide loads either the enabled or the disabled icon into
 * the image view, depending on the scene's enable flag, and the scene name goes into the text
 * view.
 */
package com.synefen.smarthome.module.smarthome.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

/**
 * 情景模式适配器
 */

public class HomeSceneAdapter extends RcvBaseAdapter<AllSceneModeBean.DataBean> {
    public HomeSceneAdapter(Context context1, int layoutRes) {
        super(context1, layoutRes);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AllSceneModeBean.DataBean bean, int position) {
        ImageView ivSceneImg = holder.findViewById(R.id.iv_scene_img);
        TextView txtSceneName = holder.findViewById(R.id.txt_scene_name);
        // Only ifEnable == 1 picks the enabled icon; 0 or any other value shows the disabled one,
        // so the list must be re-bound after a toggle before the image changes.
        if (bean.getIfEnable() == 1) {
            GlideApp.with(context).load(bean.getEnableIcon()).into(ivSceneImg);
        } else {
            GlideApp.with(context).load(bean.getDisableIcon()).into(ivSceneImg);
        }
        //情景模式名字
        txtSceneName.setText(bean.getSceneName());
    }
}
