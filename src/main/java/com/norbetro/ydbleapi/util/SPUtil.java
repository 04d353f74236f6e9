/*
 * Wraps one process-wide SharedPreferences file for string values, with get, put and remove.
 */
package com.norbetro.ydbleapi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 自己的 SharedPreferences（access_token、phone_number）。getInstance 给出 Context 时按它
 * 打开；给 null 时沿用上一次的实例，所以第一次必须给出 Context。
 */
public class SPUtil {

    private static final String FILE_NAME = "ydbleapi";

    private static SPUtil instance;

    private final SharedPreferences mPreferences;

    private SPUtil(Context context) {
        // Only the preferences object is kept, obtained through the application context, so no
        // Activity is referenced.
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance(Context context) {
        // Any non-null context rebuilds the wrapper; a null context reuses the existing one.
        if (instance == null || context != null) {
            instance = new SPUtil(context);
        }
        return instance;
    }

    public String get(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but a get right after it already sees the new
        // value.
        mPreferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
