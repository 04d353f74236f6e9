package com.synefen.smarthome.utils.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.synefen.smarthome.base.MainApp;

/**
 * 吐司提示.
 * <p>
 * The forms without a Context use the application context. A call from a background thread is
 * posted to the main thread, where toasts must be shown.
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShort(int resId) {
        show(MainApp.getInstance(), MainApp.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence message) {
        show(MainApp.getInstance(), message, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, context == null ? null : context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        show(MainApp.getInstance(), MainApp.getInstance().getString(resId), Toast.LENGTH_LONG);
    }

    public static void showLong(CharSequence message) {
        show(MainApp.getInstance(), message, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        show(context, context == null ? null : context.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence message, int duration) {
        // A screen that is already gone (null context) shows nothing.
        if (context == null) return;
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, duration).show();
        } else {
            mainHandler.post(() -> Toast.makeText(appContext, message, duration).show());
        }
    }
}
