/*
 * Forwards log messages to android.util.Log only while the shared DEBUG flag is true. Each level
 * (v, d, e, w, i) has one form that uses the fixed LOG_TAG and one that takes a caller tag.
 */
package com.cyviren.lib.Ble;

import android.util.Log;

public class LogUtils {

    /**
     * Tag used by the single-argument overloads.
     */
    public static final String LOG_TAG = "-----";
    /**
     * Public and mutable, so setting it to false anywhere silences every method here at once,
     * including the error and warning levels.
     */
    public static boolean DEBUG = true;
    
    public final static void v(String message) {
        if(DEBUG) {
            Log.v(LOG_TAG, message);
        }
    }
    
    public final static void v(String tag, String message) {
        if(DEBUG) {
            Log.v(tag, message);
        }
    }
    
    public final static void d(String message) {
        if(DEBUG) {
            Log.d(LOG_TAG, message);
        }
    }
    
    public final static void d(String tag, String message) {
        if(DEBUG) {
            Log.d(tag, message);
        }
    }
    
    public final static void e(String message) {
        if(DEBUG) {
            Log.e(LOG_TAG, message);
        }
    }
    
    public final static void e(String tag, String message) {
        if(DEBUG) {
            Log.e(tag, message);
        }
    }
    
    public final static void w(String message) {
        if(DEBUG) {
            Log.w(LOG_TAG, message);
        }
    }
    
    public final static void w(String tag, String message) {
        if(DEBUG) {
            Log.w(tag, message);
        }
    }
    
    public final static void i(String message) {
        if(DEBUG) {
            Log.i(LOG_TAG, message);
        }
    }
    
    public final static void i(String tag, String message) {
        if(DEBUG) {
            Log.i(tag, message);
        }
    }
    
}
