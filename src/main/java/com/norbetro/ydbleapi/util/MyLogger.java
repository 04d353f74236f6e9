/*
 * Wraps android.util.Log and drops every message unless the shared switch is on.
 */
package com.norbetro.ydbleapi.util;

import android.util.Log;

/**
 * SDK 日志。MyLogger.ddLog(tag).e(...) 写一条日志；enableLog 是全局开关，默认关闭。
 */
public class MyLogger {

    /**
     * Static, so enableLog on any instance turns logging on or off for every tag at once.
     */
    private static boolean sEnabled = false;

    private final String mTag;

    private MyLogger(String tag) {
        mTag = tag;
    }

    /**
     * Each call makes a new instance that holds only the tag.
     */
    public static MyLogger ddLog(String tag) {
        return new MyLogger(tag);
    }

    public void enableLog(boolean enable) {
        sEnabled = enable;
    }

    public void e(String msg) {
        if (sEnabled) {
            Log.e(mTag, msg);
        }
    }

    public void i(String msg) {
        if (sEnabled) {
            Log.i(mTag, msg);
        }
    }

    public void d(String msg) {
        if (sEnabled) {
            Log.d(mTag, msg);
        }
    }
}
