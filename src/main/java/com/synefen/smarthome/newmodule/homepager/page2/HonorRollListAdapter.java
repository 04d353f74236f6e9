/*
 * Binds each ranking entry to a row of item_honor_roll. Each row shows the entry's name, a text
 * built from its percentage and count, a progress bar set to the percentage, and a rank marker.
 * Rows at positions 0 to 2 get a drawable loaded through Glide; later rows show their 1-based
 * position as text. Entries arrive through the inherited setDataList, which the fragment calls
 * with the presenter's list.
 */
package com.synefen.smarthome.newmodule.homepager.page2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.model.BenchListBean;
import com.synefen.smarthome.bean.responcebean.HonorRollBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.widget.ShadeProgressBar;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class HonorRollListAdapter extends RcvBaseAdapter<HonorRollBean.DataBean> {

    private moduleItemOnClickListener clickListener;

    public HonorRollListAdapter(Context mContext, int layoutID) {
        super(mContext, layoutID);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, HonorRollBean.DataBean bean, int position) {
        ImageView image_roll_ranking = (ImageView) baseViewHolder.findViewById(R.id.image_roll_ranking);
        TextView txt_roll_ranking = (TextView) baseViewHolder.findViewById(R.id.txt_roll_ranking);
        TextView txt_roll_name = (TextView) baseViewHolder.findViewById(R.id.txt_roll_name);
        TextView txt_roll_marks = (TextView) baseViewHolder.findViewById(R.id.txt_roll_marks);
        ShadeProgressBar shadeProgressBar = (ShadeProgressBar) baseViewHolder.findViewById(R.id.shadeProgressBar_roll_progress);

        // Example: for count 12, the marks text ends with two spaces, then 12, then the fixed
        // suffix. The leading part is whatever buildStringNoNullOfPCT returns for the percentage's
        // string form.
        String txt_mang_number = String.valueOf(bean.getCount());
        String txt_short_mang_number = bean.getAssignName();
        txt_roll_name.setText(txt_short_mang_number);

        String percentString = StringUtil.buildStringNoNullOfPCT(String.valueOf(bean.getPercentage()))+"  "+txt_mang_number+"个";

        txt_roll_marks.setText(percentString);
        // the first three places show a medal image, the rest show their number
        if (position > 2) {
            txt_roll_ranking.setVisibility(View.VISIBLE);
            // Positions are 0-based, so the row at position 3 shows 4.
            int i = position + 1;
            txt_roll_ranking.setText(String.valueOf(i));
            // Clearing the Glide request and the drawable stops a recycled row that once held a
            // top position from keeping its medal or receiving a late image load.
            GlideApp.with(context).clear(image_roll_ranking);
            image_roll_ranking.setImageDrawable(null);
        } else {
            // Blanking the text stops a recycled numbered row from showing its old number next to
            // the medal.
            txt_roll_ranking.setText("");
            GlideApp.with(context).load(imageId(position)).placeholder(R.mipmap.icon_nodevice_reange).into(image_roll_ranking);
        }

        shadeProgressBar.setValue(bean.getPercentage());
    }

    /**
     * Called only with positions 0 to 2. Position 0 and 1 map to their own drawables, and any
     * other value maps to icon_roll_top3.
     */
    private Drawable imageId(int i) {
        if (i == 0){
            return context.getDrawable(R.drawable.icon_roll_top1);
        }else if (i == 1){
            return context.getDrawable(R.drawable.icon_roll_top2);
        }else {
            return context.getDrawable(R.drawable.icon_roll_top3);
        }
    }

    /**
     * Ids come from the entry's hashCode, so entries with equal hash codes share an id.
     */
    @Override
    public long getItemId(int position) {
        return getDataList().get(position).hashCode();
    }

    public void setModuleItemOnClickListener(moduleItemOnClickListener listener){
        this.clickListener = listener;
    }

    public interface moduleItemOnClickListener<T> {
        void moduleOnItem(BenchListBean item, int pos);
    }
}
