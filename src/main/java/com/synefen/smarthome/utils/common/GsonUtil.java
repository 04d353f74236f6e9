/*
 * Hands out one shared Gson instance instead of a new one per call.
 */
package com.synefen.smarthome.utils.common;

import com.google.gson.Gson;

/**
 * 全局共用的Gson（线程安全，可重复使用）.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static Gson create() {
        return gson;
    }
}
