/*
 * Binds one scene icon per cell and marks the cell at the adapter's checked position. Entries with
 * the id "111" load their local icon and show selection through the separate iv_scene_back
 * overlay. All other entries load their enabled-icon URL and show selection by swapping the whole
 * item background between the checked image and a white circle.
 */
package com.synefen.smarthome.module.smarthome.sceneedit.sceneicon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.AllSceneIconListBean;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class SceneIconAdapter extends RcvBaseAdapter<AllSceneIconListBean.DataBean> {
    public String iconid;
    public String iconName;

    public SceneIconAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AllSceneIconListBean.DataBean bean, int position) {
        ImageView ivIcon = (ImageView) holder.findViewById(R.id.iv_scene_icon);
        ImageView ivIconChek = (ImageView)holder.findViewById(R.id.iv_scene_back);
        // Each branch sets both the checked and the unchecked look, because recycled cells would
        // otherwise keep the look of the position they showed before.
        if(!bean.getSceneModeIconId().equals("111")){
            GlideApp.with(context).load(bean.getEnableIcon()).into(ivIcon);
            View view = holder.getItemView();
            if (position == getCheckPoi()){
                view.setBackgroundResource(R.mipmap.icon_icon_checked);
            }else {
                view.setBackgroundResource(R.drawable.shape_circle_white);
            }
        }else{
            GlideApp.with(context).load(bean.getLocalIcon()).into(ivIcon);
            View view = holder.getItemView();
            if(position == getCheckPoi()){
                ivIconChek.setVisibility(View.VISIBLE);
            }else{
                ivIconChek.setVisibility(View.GONE);
            }
            if (bean.isChecked()){
            }
        }
    }
}
