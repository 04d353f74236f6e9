/*
 * Binds each scene in a RecyclerView list to one of two layouts. A scene whose sceneModel is not 3
 * shows an enabled or disabled icon that Glide loads from the bean. A scene with sceneModel 3
 * shows a local icon matched by its background icon name, plus a perform text or a progress bar
 * chosen by ifEnable. While deleteStatus is true each row shows a delete icon, and clicks go to
 * the delete listener or SceneManagementListener with the position captured at bind time. The
 * perform text and progress bar are kept in fields that each bind overwrites, so they refer to the
 * row bound last; timer works on those fields.
 */
package com.synefen.smarthome.module.smarthome.scenemanagement;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.AllSceneIconListBean;
import com.synefen.smarthome.bean.responcebean.AllSceneModeBean;
import com.synefen.smarthome.utils.logs.LogTag;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

import java.util.ArrayList;

public class SceneManagementAdapter extends RcvBaseAdapter<AllSceneModeBean.DataBean> {

    /**
     * Read only when a row is bound, so a change shows only in rows bound afterwards.
     */
    public boolean deleteStatus = false;
   public OnDeleteListener deleteListener;
    /**
     * Reassigned on every bindViewHolder call, so it holds the view of the row bound last.
     */
    private TextView txtSceneAddr1;
    private ProgressBar ivEquipProgress;

    public SceneManagementAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    public interface OnDeleteListener {
        void onDelete(int position);
    }
    public SceneManagementListener sceneManagementListener;

    public void setSceneManagementListener(SceneManagementListener sceneManagementListener) {
        this.sceneManagementListener = sceneManagementListener;
    }

    public interface SceneManagementListener {
        /**
         * 点击item事件
         *
         * @param position
         */
        void onItemCheck(AllSceneModeBean.DataBean dataBean, int position);
        /**
         * 点击执行情景事件
         *
         * @param position
         */
        void onChecked(AllSceneModeBean.DataBean dataBean, int position);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AllSceneModeBean.DataBean bean, final int position) {
        // Views are looked up again on each bind, since a recycled holder may carry another scene.
        ImageView ivDelete = (ImageView) holder.findViewById(R.id.iv_delete_scene);
        LinearLayout linearContent = (LinearLayout) holder.findViewById(R.id.linear_item_content);
        ImageView ivSceneLogo = (ImageView) holder.findViewById(R.id.iv_scene_logo);
        TextView txtSceneName = (TextView) holder.findViewById(R.id.txt_scene_name);
        TextView txtSceneAddr = (TextView) holder.findViewById(R.id.txt_scene_addr);
        FrameLayout linearContent1 = (FrameLayout) holder.findViewById(R.id.linear_item_content1);
        ImageView ivSceneEmImg = (ImageView) holder.findViewById(R.id.iv_scene_em_img);
        TextView txtSceneEmImgName = (TextView) holder.findViewById(R.id.txt_scene_em_img_name);
         txtSceneAddr1 = (TextView) holder.findViewById(R.id.txt_equip_em_error_type);
         ivEquipProgress = (ProgressBar) holder.findViewById(R.id.iv_equip_progress);
        //判断是否显示删除图标
        if(deleteStatus){
            ivDelete.setVisibility(View.VISIBLE);

            // The listener is checked at click time, so one set after binding still receives this
            // row's clicks.
            ivDelete.setOnClickListener(v -> {
                if(deleteListener != null){
                    deleteListener.onDelete(position);
                }
            });
        }else {
            ivDelete.setVisibility(View.GONE);
        }
        // One container is shown and the other hidden on every bind, so a recycled row never shows
        // both layouts.
        if(bean.getSceneModel()!=3){
            linearContent.setVisibility(View.VISIBLE);
            linearContent1.setVisibility(View.GONE);

            //设置情景模式图标
            if (bean.getIfEnable() == 1) {
                //使能图标
                GlideApp.with(context)
                        .load(bean.getEnableIcon())
                        .placeholder(R.mipmap.icon_noimge)
                        .into(ivSceneLogo);
            }else {
                //禁用图标
                GlideApp.with(context)
                        .load(bean.getDisableIcon())
                        .placeholder(R.mipmap.icon_noimge)
                        .into(ivSceneLogo);
            }
            txtSceneName.setText(bean.getSceneName());
            // The address field also shows the scene name.
            txtSceneAddr.setText(bean.getSceneName());
        }else {
            linearContent.setVisibility(View.GONE);
            linearContent1.setVisibility(View.VISIBLE);
            // If getIconName() or the lookup throws, the error is only logged. The name below is
            // still set. If no icon name equals bgIcon, nothing is loaded and the view shows the
            // placeholder image.
            GlideApp.with(context).clear(ivSceneEmImg);
            ivSceneEmImg.setImageResource(R.mipmap.icon_noimge);
            try {
                //按背景图标名称设置本地情景图标
                ArrayList<AllSceneIconListBean.DataBean> allSceneOneClickGo = sceneAllOneClickGoIcon();
                for(AllSceneIconListBean.DataBean str: allSceneOneClickGo){
                    // The match is an exact, case-sensitive string comparison, and the first match
                    // wins.
                    if(str.getIconName().equals(bean.getBgIcon())){
                       GlideApp.with(context).load(str.getLocalIcon())
                               .placeholder(R.mipmap.icon_noimge).into(ivSceneEmImg);
                       break;
                    }
               }
            }catch (Exception e){
               LogTag.d("ContextualAdapter"+e.toString());
            }
            txtSceneEmImgName.setText(bean.getSceneName());
           //设置执行按钮与进度条
            if(bean.getIfEnable()==0){
                txtSceneAddr1.setText(R.string.str_perform);
                ivEquipProgress.setVisibility(View.VISIBLE);
                txtSceneAddr1.setVisibility(View.INVISIBLE);
            }else {
                txtSceneAddr1.setText(R.string.str_perform);
                txtSceneAddr1.setVisibility(View.VISIBLE);
                ivEquipProgress.setVisibility(View.GONE);
            }
            // For 2 this repeats what the else branch above already set, so 2 looks the same as 1.
            if(bean.getIfEnable()==2){
                ivEquipProgress.setVisibility(View.GONE);
                txtSceneAddr1.setVisibility(View.VISIBLE);
            }
        }

        // Click handlers are attached only if the listener is set at bind time; a listener set
        // later reaches only rows bound afterwards.
        if(sceneManagementListener!=null){
            linearContent1.setOnClickListener(v->sceneManagementListener.onItemCheck(bean, position));
           // Attached on every row, including ordinary scenes whose text view sits in the hidden
           // container.
           txtSceneAddr1.setOnClickListener(v->sceneManagementListener.onChecked(bean,position));
           linearContent.setOnClickListener(v->sceneManagementListener.onItemCheck(bean,position));
        }
    }
    /**
     * 本地情景图标列表
     */
    private ArrayList<AllSceneIconListBean.DataBean> sceneAllOneClickGoIcon() {
        // Builds a new list of ten entries on each call, mapping the names icon_scene1 to
        // icon_scene10 to the matching mipmap resources.
        ArrayList<AllSceneIconListBean.DataBean> list = new ArrayList<>();
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene1", R.mipmap.icon_scene1,false));
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene2", R.mipmap.icon_scene2,false));
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene3", R.mipmap.icon_scene3,false));
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene4", R.mipmap.icon_scene4,false));
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene5", R.mipmap.icon_scene5,false));
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene6", R.mipmap.icon_scene6,false));
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene7", R.mipmap.icon_scene7,false));
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene8", R.mipmap.icon_scene8,false));
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene9", R.mipmap.icon_scene9,false));
        list.add(new AllSceneIconListBean.DataBean("111","icon_scene10", R.mipmap.icon_scene10,false));
        return list;
    }
    private void timer() {
        // Runs for 3000 ms with a tick every 1000 ms, showing the progress bar on each tick, then
        // hides it and shows the perform text of the row bound last.
        new CountDownTimer(3000, 1000) {
            public void onTick(long arg0) {
                ivEquipProgress.setVisibility(View.VISIBLE);
            }
            public void onFinish() {
                ivEquipProgress.setVisibility(View.GONE);
                txtSceneAddr1.setVisibility(View.VISIBLE);
            }
        }
                .start();
    }
}
