package com.synefen.smarthome.utils.common;

import android.app.NotificationManager;
import android.content.Context;

import com.synefen.smarthome.base.MainApp;

/**
 * 桌面角标.
 * <p>
 * The launcher badge follows the app's notifications in the status bar, so clearing the badge
 * clears those notifications.
 */
public class BadgerUtil {

    /**
     * 清空角标
     */
    public static void clearZero() {
        NotificationManager manager = (NotificationManager) MainApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }

    /**
     * 读掉一条消息：count 为读之前的未读数，读完后没有未读时清空角标
     */
    public static void cancel(int count) {
        if (count - 1 <= 0) {
            clearZero();
        }
    }
}
