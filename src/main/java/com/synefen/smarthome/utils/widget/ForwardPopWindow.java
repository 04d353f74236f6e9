/*
 * The builder writes its settings into the fields of one private instance, and create turns them
 * into a PopupWindow. Each show method dims the host window before showing the popup, and the
 * dismiss listener undoes the dimming. Dimming and restoring act only when the context is an
 * Activity. Before create is called, mPopupWindow is null, so the show methods and dissmiss do
 * nothing.
 */
package com.synefen.smarthome.utils.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 链式创建的 PopupWindow.
 * <p>
 * Built with PopupWindowBuilder: content view, size, touch behaviour, animation and an optional
 * dimmed background behind the popup while it is shown.
 */
public class ForwardPopWindow {

    private final Context mContext;
    private View mContentView;
    /**
     * Defaults used when the builder does not set them: wrap-content size, touchable, closed by
     * outside touches, no dimming.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mTouchable = true;
    private boolean mOutsideTouchable = true;
    /**
     * -1 means no animation was chosen, and build then leaves the PopupWindow's default animation.
     */
    private int mAnimationStyle = -1;
    private boolean mIsBackgroundDark = false;
    private float mBackgroundDarkAlpha = 0.7f;

    /**
     * Null until create runs; each call to create replaces it with a new PopupWindow.
     */
    public PopupWindow mPopupWindow;

    private ForwardPopWindow(Context context) {
        mContext = context;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * 显示在 anchor 下方，偏移 (xOff, yOff)，gravity 为对齐方式
     */
    public ForwardPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        if (mPopupWindow != null) {
            // Dimming happens before showing, so the page darkens when the popup appears.
            dimBackground();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
        return this;
    }

    /**
     * 显示在 parent 所在窗口的指定位置
     */
    public ForwardPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            dimBackground();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * 关闭弹窗
     */
    public void dissmiss() {
        // The isShowing check makes a second call do nothing; a real dismiss fires
        // restoreBackground through the listener set in build.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private PopupWindow build() {
        // Content view, size and the other settings are read only here, so builder calls made
        // after create do not change the popup already built.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setTouchable(mTouchable);
        // Focus follows touchability, so a popup that is not touchable also cannot take focus.
        mPopupWindow.setFocusable(mTouchable);
        // A background is needed for outside touches to reach the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // Restores the window brightness; a listener set later through getPopupWindow replaces it.
        mPopupWindow.setOnDismissListener(this::restoreBackground);
        return mPopupWindow;
    }

    private void dimBackground() {
        Window window = hostWindow();
        if (mIsBackgroundDark && window != null) {
            // With the default 0.7 the Activity window's alpha drops to 0.7 while the popup is
            // shown.
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = mBackgroundDarkAlpha;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
    }

    private void restoreBackground() {
        Window window = hostWindow();
        // It acts only when dimming is enabled, so it undoes only what dimBackground did: alpha
        // back to 1 and the dim flag cleared.
        if (mIsBackgroundDark && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0f;
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
    }

    private Window hostWindow() {
        // Contexts that are not an Activity have no window here, so the dim and restore steps are
        // skipped for them.
        return mContext instanceof Activity ? ((Activity) mContext).getWindow() : null;
    }

    /**
     * Each setter changes the single ForwardPopWindow created in the constructor and returns the
     * builder for chaining.
     */
    public static class PopupWindowBuilder {

        private final ForwardPopWindow mForwardPopWindow;

        public PopupWindowBuilder(Context context) {
            mForwardPopWindow = new ForwardPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mForwardPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mForwardPopWindow.mWidth = width;
            mForwardPopWindow.mHeight = height;
            return this;
        }

        /**
         * 是否响应触摸（也决定能否获得焦点、输入文字）
         */
        public PopupWindowBuilder setTouchable(boolean touchable) {
            mForwardPopWindow.mTouchable = touchable;
            return this;
        }

        /**
         * 点击弹窗外部是否关闭
         */
        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mForwardPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mForwardPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * 显示时背后的页面是否变暗
         */
        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mForwardPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        /**
         * 变暗时页面的透明度，0-1
         */
        public PopupWindowBuilder setBgDarkAlpha(float darkAlpha) {
            mForwardPopWindow.mBackgroundDarkAlpha = darkAlpha;
            return this;
        }

        /**
         * Must be called before showAsDropDown or showAtLocation, which do nothing without the
         * PopupWindow built here.
         */
        public ForwardPopWindow create() {
            mForwardPopWindow.build();
            return mForwardPopWindow;
        }
    }
}
