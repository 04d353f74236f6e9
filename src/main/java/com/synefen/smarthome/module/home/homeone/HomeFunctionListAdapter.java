/*
 * Binds HomeFunctionBean tiles into list rows, giving each item a quarter of the screen width
 * measured once at construction and showing its drawable and name.
 */
package com.synefen.smarthome.module.home.homeone;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.recycler.BaseViewHolder;
import com.synefen.smarthome.base.recycler.RcvBaseAdapter;
import com.synefen.smarthome.utils.common.AppUtils;

/**
 * 首页功能块适配器
 */
public class HomeFunctionListAdapter extends RcvBaseAdapter<HomeFunctionBean> {

    /**
     * Pixel width taken at construction; it is final, so it keeps that value for the adapter's
     * whole life.
     */
    private final int screenWidth;
    public HomeFunctionListAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
        int[] screenSize = new int[2];
        // The Context must be an Activity, otherwise this cast throws.
        AppUtils.getScreenWidthAndHeight((Activity) mContext,screenSize);
        screenWidth = screenSize[0];
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, HomeFunctionBean item, int position) {
        ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
        // 每行显示4个功能块
        layoutParams.width = screenWidth/4;

        holder.getItemView().setLayoutParams(layoutParams);
        ImageView iv_func_image = (ImageView)holder.findViewById(R.id.iv_function_image);
        TextView txt_func_name = (TextView)holder.findViewById(R.id.txt_function_name);
        // Only tiles without a URL get an image set here; a tile with a URL has no image assigned
        // by this method.
        if (TextUtils.isEmpty(item.getImageUrl())){
            iv_func_image.setImageResource(item.getImageRes());
        }
        String funcName = item.getFunctionName();
        // A null or empty name is written as an empty string.
        txt_func_name.setText(TextUtils.isEmpty(funcName)?"":funcName);
    }
}
