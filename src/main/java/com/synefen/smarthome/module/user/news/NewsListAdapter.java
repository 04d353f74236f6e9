/*
 * Binds each news DataBean to a list row. It loads the item's picture into the row image with
 * Glide and writes the news theme into the title text. Either value falls back to an empty string
 * when it is null or empty.
 */
package com.synefen.smarthome.module.user.news;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.bean.responcebean.AppNewsDetailBean;
import com.synefen.smarthome.utils.glideutil.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class NewsListAdapter extends RcvBaseAdapter<AppNewsDetailBean.DataBean>{

    public NewsListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, AppNewsDetailBean.DataBean mBean, int position) {

        ImageView iv_title_image = (ImageView) baseViewHolder.findViewById(R.id.iv_title_image);
        TextView txt_title_name = (TextView) baseViewHolder.findViewById(R.id.txt_title_name);

        //设置图片圆角角度
        String imgUrl = TextUtils.isEmpty(mBean.getNewsPictureUrl())?"":mBean.getNewsPictureUrl();
        int radius = 8;
        int margin = 0;
        GlideRoundTransform round1 = new GlideRoundTransform(radius, margin, GlideRoundTransform.CornerType.TOP_LEFT);
        GlideRoundTransform round2 = new GlideRoundTransform(radius, margin, GlideRoundTransform.CornerType.TOP_RIGHT);
        // CenterCrop runs first so the image fills the view. Then the two GlideRoundTransforms
        // round only the top-left and top-right corners, with radius 8 and margin 0, and the
        // bottom corners are not part of the requested transformation. New transformation objects
        // are built for every bound row.
        MultiTransformation transformation = new MultiTransformation(new CenterCrop(), round1, round2);
        Glide.with(context).load(imgUrl).apply(RequestOptions.bitmapTransform(transformation)).into(iv_title_image);

        txt_title_name.setText(!TextUtils.isEmpty(mBean.getNewsTheme())?mBean.getNewsTheme():"");


    }
}
