package com.synefen.smarthome.utils.widget.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏预览图片
 * <p>
 * A full-screen window with the pictures side by side: swipe to page, "3/5" shows the place,
 * tapping a picture or the back icon closes it. The paths may be web addresses or local files.
 */
public class PreviewImageWindow {

    /**
     * @param context   context the window is built with
     * @param anchor    any view of the page, used to show the window
     * @param imageList picture paths; nothing is shown for an empty list
     * @param position  picture shown first; out of range starts at the first
     * @param onMissListener told when the window closes; may be null
     */
    public void showPreviewImage(Context context, View anchor, List<String> imageList, int position, OnMissListener onMissListener) {
        if (imageList == null || imageList.isEmpty()) {
            if (onMissListener != null) {
                onMissListener.onMiss();
            }
            return;
        }
        // A copy, so later changes to the caller's list do not reach the pager.
        List<String> images = new ArrayList<>(imageList);
        int current = position < 0 || position >= images.size() ? 0 : position;

        View view = LayoutInflater.from(context).inflate(R.layout.util_preview_image, null);
        ViewPager vpPreviewImage = view.findViewById(R.id.vp_preview_image);
        TextView txtPreviewIndex = view.findViewById(R.id.txt_preview_index);
        ImageView ivBack = view.findViewById(R.id.iv_img_back);

        ForwardPopWindow forwardPopWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();

        vpPreviewImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = images.get(pos);
                Glide.with(container.getContext())
                        .load(TextUtils.isEmpty(path) ? R.mipmap.icon_noimge : path)
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_noimge).error(R.mipmap.icon_noimge))
                        .into(imageView);
                imageView.setOnClickListener(v -> forwardPopWindow.dissmiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpPreviewImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                txtPreviewIndex.setText((pos + 1) + "/" + images.size());
            }
        });
        vpPreviewImage.setCurrentItem(current, false);
        txtPreviewIndex.setText((current + 1) + "/" + images.size());
        ivBack.setOnClickListener(v -> forwardPopWindow.dissmiss());
        if (onMissListener != null) {
            forwardPopWindow.getPopupWindow().setOnDismissListener(onMissListener::onMiss);
        }
        forwardPopWindow.showAtLocation(anchor, Gravity.START, 0, 0);
    }

    public interface OnMissListener {
        void onMiss();
    }
}
