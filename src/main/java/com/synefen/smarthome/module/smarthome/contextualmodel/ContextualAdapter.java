/*
 * Binds each scene entry into a row with its name, an icon chosen by matching its bgIcon against a
 * fixed list of ten local icons, and a status area whose progress bar and text depend on
 * getIfEnable(). Tapping the row's bottom area passes the entry and its bound position to the
 * ContextualListener given to setOperaListener. The listener is read at bind time, so rows bound
 * before it is set have no click handler until they are bound again.
 */
package com.synefen.smarthome.module.smarthome.contextualmodel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import java.util.HashMap;
import java.util.Map;

/**
 * @description 情景模式的分区域
 */
public class ContextualAdapter extends RcvBaseAdapter<AllSceneModeBean.DataBean> {

    /**
     * Reassigned on every bind, as is the status text field below, so after a pass both point only
     * at the views of the last row bound.
     */
    private ProgressBar ivEquipProgress;

    private TextView txtequipErrorType;

    private ContextualListener operaListener;

    public Map<String, Boolean> stringList = new HashMap<>();

    public ContextualAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setOperaListener(ContextualListener listener) {
        operaListener = listener;
    }

    /**
     * Callback for row actions; inside this adapter only onChecked is invoked, from the
     * bottom-area click.
     */
    public interface ContextualListener {
        void onChecked(AllSceneModeBean.DataBean dataBean, int position);

        void onItemCheck(AllSceneModeBean.DataBean dataBean, int position);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AllSceneModeBean.DataBean dataBean, int position) {
        LogTag.d("ContextualAdapterbindViewHolder");
        ImageView ivSceneEmImg = (ImageView) holder.findViewById(R.id.iv_scene_em_img);
        TextView txtSceneEmImgName = (TextView) holder.findViewById(R.id.txt_scene_em_img_name);
        txtequipErrorType = (TextView) holder.findViewById(R.id.txt_equip_em_error_type);
        ivEquipProgress = (ProgressBar) holder.findViewById(R.id.iv_equip_progress);
        FrameLayout layoutBottom = (FrameLayout) holder.findViewById(R.id.layout_bottom);
        layoutBottom.setTag(position);
        ivEquipProgress.setTag(position);
        // Starts at GONE on every bind so a recycled row does not keep the previous entry's
        // progress bar. The cases then work out as follows: ifEnable 0 shows the progress bar and
        // hides the text while keeping its space. ifEnable 2 shows the text and makes the bar
        // INVISIBLE, so it still takes space. Any other value, such as 1, shows the text and
        // leaves the bar GONE. The text is always str_perform.
        ivEquipProgress.setVisibility(View.GONE);
        if (dataBean.getIfEnable() == 0) {
            txtequipErrorType.setText(R.string.str_perform);
            ivEquipProgress.setVisibility(View.VISIBLE);
            txtequipErrorType.setVisibility(View.INVISIBLE);
        } else {
            txtequipErrorType.setText(R.string.str_perform);
            txtequipErrorType.setVisibility(View.VISIBLE);
        }

        if (dataBean.getIfEnable() == 2) {
            ivEquipProgress.setVisibility(View.INVISIBLE);
            txtequipErrorType.setVisibility(View.VISIBLE);
        }
        // bgIcon is compared against fixed icon names, and a null bgIcon never matches. With no
        // match the image view shows the placeholder image. Any exception is only logged, so
        // binding carries on.
        GlideApp.with(context).clear(ivSceneEmImg);
        // Clearing Glide on this view first and then setting the placeholder stops a recycled row
        // from showing an icon still pending for the entry it held before.
        ivSceneEmImg.setImageResource(R.mipmap.icon_noimge);
        try {
            // The icon list is built fresh on every bind, and the first name equal to bgIcon wins;
            // for example bgIcon "icon_scene3" loads R.mipmap.icon_scene3.
            for (AllSceneIconListBean.DataBean dataBean1 : sceneAllOneClickGoIcon()) {
                if (dataBean1.getIconName().equals(dataBean.getBgIcon())) {
                    LogTag.d("ContextualAdapter" + dataBean.getBgIcon() + "___" + dataBean1.getIconName());
                    GlideApp.with(context).load(dataBean1.getLocalIcon()).into(ivSceneEmImg);
                    break;
                }
            }
        } catch (Exception e) {
            LogTag.d("ContextualAdapter" + e.toString());
        }

        txtSceneEmImgName.setText(dataBean.getSceneName());

        if (operaListener != null) {
            // The lambda captures the position passed to this bind, and that is the position the
            // listener receives.
            layoutBottom.setOnClickListener(v -> {
                operaListener.onChecked(dataBean, position);
            });
        }
    }

    /**
     * Returns a new list of ten entries, icon_scene1 to icon_scene10, each paired with the mipmap
     * of the same name and the same remaining constructor values.
     */
    private ArrayList<AllSceneIconListBean.DataBean> sceneAllOneClickGoIcon() {
        ArrayList<AllSceneIconListBean.DataBean> datas = new ArrayList<>();
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene1", R.mipmap.icon_scene1, false));
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene2", R.mipmap.icon_scene2, false));
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene3", R.mipmap.icon_scene3, false));
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene4", R.mipmap.icon_scene4, false));
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene5", R.mipmap.icon_scene5, false));
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene6", R.mipmap.icon_scene6, false));
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene7", R.mipmap.icon_scene7, false));
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene8", R.mipmap.icon_scene8, false));
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene9", R.mipmap.icon_scene9, false));
        datas.add(new AllSceneIconListBean.DataBean("111", "icon_scene10", R.mipmap.icon_scene10, false));

        return datas;
    }

}
