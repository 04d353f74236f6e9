/*
 * Reads facts about the app and the device from Android services: whether a named service is
 * running, the package's version code and name, a stable device id, and the screen size. Both
 * version lookups go through packageInfo, which turns a missing package into null, so the callers
 * fall back to 0 or "". The device id is derived from ANDROID_ID when there is one; otherwise a
 * random id is kept in SharedPreferencesUtil under SP_DEVICE_UUID.
 */
package com.synefen.smarthome.utils.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * 应用与设备信息.
 */
public class AppUtils {

    /**
     * Stores the generated id when the device has no ANDROID_ID, so it stays the same.
     */
    private static final String SP_DEVICE_UUID = "DEVICE_UUID";

    /**
     * 该服务（完整类名）是否正在运行
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        // Integer.MAX_VALUE asks for every running service, but on recent Android versions
        // getRunningServices returns only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            // The full class name must match exactly, so a simple name such as "MyService" never
            // matches.
            if (info.service != null && info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本应用的版本号（versionCode）；取不到时为 0
     */
    public static int getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // versionCode is the int version, and 0 stands for "unknown".
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本应用的版本名称（versionName），用于版本信息页；取不到时为 ""
     */
    public static String getPackageName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 设备唯一标识：由 ANDROID_ID 生成；设备没有时生成一个并保存，之后保持不变
     */
    public static String getUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            // nameUUIDFromBytes builds a name-based UUID from the id's UTF-8 bytes, so the same
            // ANDROID_ID always gives the same string.
            return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        }
        String saved = SharedPreferencesUtil.getInstance().getString(SP_DEVICE_UUID);
        // Only the first call on a device without ANDROID_ID creates an id. Later calls read the
        // saved one until the preference is cleared.
        if (TextUtils.isEmpty(saved)) {
            saved = UUID.randomUUID().toString();
            SharedPreferencesUtil.getInstance().put(SP_DEVICE_UUID, saved);
        }
        return saved;
    }

    /**
     * 屏幕宽高（px）写入 size[0]、size[1]
     */
    public static void getScreenWidthAndHeight(Activity activity, int[] size) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // size must hold at least two elements, or this throws ArrayIndexOutOfBoundsException.
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for the basic PackageInfo. A NameNotFoundException is caught, so
            // callers get null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
