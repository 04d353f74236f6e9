/*
 * Shows a full-screen popup that plays one video, with the thumbnail or, when that is empty, the
 * video URL as the cover image. The back button dismisses the popup, and dismissing releases the
 * players and then calls the optional miss listener.
 */
package com.synefen.smarthome.module.user.sendcircle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.synefen.smarthome.R;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;
import com.scrat.app.selectorlibrary.glideutil.GlideApp;

public class VideoPlayerWindow {
    public void showPlayerWindow(Activity context, View anchor, String videoThumb, String videoUrl, OnMissListener onMissListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.util_video_play, null);
        MyJzvdStd jzvdStd = view.findViewById(R.id.jz_video_player);
        ImageView ivBack = view.findViewById(R.id.iv_img_back);
        // Outside touches do not dismiss the popup, so it closes through the back button or
        // another dismiss call.
        ForwardPopWindow forwardPopWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create();
        forwardPopWindow.showAtLocation(anchor, Gravity.START, 0, 0);
        jzvdStd.setUp(videoUrl, "");
        jzvdStd.closeFullScreenFunction();
        // With a null or empty thumbnail, as showStartVideo passes, Glide is given the video URL
        // itself, and the placeholder shows until loading finishes.
        String aImag = TextUtils.isEmpty(videoThumb) ? (videoUrl) : videoThumb;
        GlideApp.with(context).load(aImag).placeholder(R.mipmap.icon_nodevice).into(jzvdStd.thumbImageView);
        LogTag.d("播放地址:" + videoUrl);
        ivBack.setOnClickListener(v -> {
            forwardPopWindow.dissmiss();
        });
        // Jzvd players are released in this dismiss listener, with or without a miss listener.
        forwardPopWindow.getPopupWindow().setOnDismissListener(() -> {
            Jzvd.releaseAllVideos();
            if (onMissListener != null) {
                onMissListener.onMiss();
            }
        });
    }

    public interface OnMissListener {
        void onMiss();
    }
}
