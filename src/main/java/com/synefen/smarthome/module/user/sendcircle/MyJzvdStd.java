/*
 * A JzvdStd video player whose full-screen mode can be switched off. closeFullScreenFunction hides
 * the button and sets a flag. The gotoScreenFullscreen override checks that flag before delegating
 * to the library.
 */
package com.synefen.smarthome.module.user.sendcircle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * 圈子视频播放器：播放窗口本身已经是全屏，所以可以关掉全屏功能
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * Starts false, and nothing in this class ever sets it back once it is true.
     */
    private boolean fullScreenClosed;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 隐藏全屏按钮，并且不再进入全屏（按钮、双击和重力感应都不会）
     */
    public void closeFullScreenFunction() {
        fullScreenClosed = true;
        fullscreenButton.setVisibility(View.GONE);
    }

    @Override
    public void gotoScreenFullscreen() {
        if (fullScreenClosed) {
            return;
        }
        super.gotoScreenFullscreen();
    }
}
