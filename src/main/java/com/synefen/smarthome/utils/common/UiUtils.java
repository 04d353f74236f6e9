/*
 * Holds a static list of views that show a grey loading placeholder, together with the background
 * each view had before: initViewPlaceholder records a view and paints it, and clearPlaceHolder
 * puts every recorded background back and empties the list. Also builds a centred no-function
 * notice and converts between px and dp using the screen density.
 */
package com.synefen.smarthome.utils.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synefen.smarthome.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 界面工具：骨架占位、无功能提示、尺寸换算.
 */
public class UiUtils {

    /**
     * Light grey block drawn over a view while its data is still loading.
     */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");

    /**
     * Views that currently show the placeholder, with the background each had before.
     */
    private static final List<Placeholder> placeholders = new ArrayList<>();

    /**
     * 给控件加上骨架占位（灰色底），clearPlaceHolder 时恢复原来的背景
     */
    public static void initViewPlaceholder(Activity activity, View view) {
        if (view == null) return;
        for (Placeholder placeholder : placeholders) {
            // A second call for the same view would record the grey placeholder as its original
            // background, so that call is skipped.
            if (placeholder.view.get() == view) return;
        }
        // The background is read before it is replaced, because restoring it depends on that
        // order.
        placeholders.add(new Placeholder(view, view.getBackground()));
        view.setBackground(new ColorDrawable(PLACEHOLDER_COLOR));
    }

    /**
     * 去掉所有骨架占位，恢复各控件原来的背景
     */
    public static void clearPlaceHolder() {
        for (Placeholder placeholder : placeholders) {
            View view = placeholder.view.get();
            // Views that have already been garbage-collected are skipped; their entries are
            // dropped by the clear below.
            if (view != null) view.setBackground(placeholder.background);
        }
        placeholders.clear();
    }

    /**
     * 没有功能权限时显示的提示，铺满父布局
     */
    public static View addNoFunctionView(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.str_no_function);
        return textView;
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest whole number: at density 3, 100 px gives 33.3 + 0.5, truncated to
        // 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero: at density 2, -1.2 dp gives -2.4 - 0.5 = -2.9, truncated to
        // -2.
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }

    /**
     * 状态栏高度（px）；取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    private static class Placeholder {
        final WeakReference<View> view;
        final Drawable background;

        Placeholder(View view, Drawable background) {
            this.view = new WeakReference<>(view);
            this.background = background;
        }
    }
}
