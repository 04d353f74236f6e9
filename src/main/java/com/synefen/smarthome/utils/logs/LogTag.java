package com.synefen.smarthome.utils.logs;

import android.util.Log;

/**
 * 日志输出工具.
 * <p>
 * Any value can be logged; it is written with String.valueOf, so null prints "null". The tag is
 * the simple name of the calling class. Nothing is written while debug is off.
 */
public class LogTag {

    private static boolean isDebug = true;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(Object msg) {
        if (isDebug) Log.d(callerTag(), String.valueOf(msg));
    }

    public static void i(Object msg) {
        if (isDebug) Log.i(callerTag(), String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (isDebug) Log.e(callerTag(), String.valueOf(msg));
    }

    /**
     * The first frame after the LogTag frames is the caller.
     */
    private static String callerTag() {
        String self = LogTag.class.getName();
        boolean inSelf = false;
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String className = element.getClassName();
            if (className.equals(self)) {
                inSelf = true;
            } else if (inSelf) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "LogTag";
    }
}
