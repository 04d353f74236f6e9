package com.synefen.smarthome.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.synefen.smarthome.base.MainApp;

/**
 * 本地键值存储（单例，基于应用的SharedPreferences）.
 * <p>
 * Some keys are written with one type and read with another (an id put as a String and read as
 * an int, for example), so the getters convert between numbers, booleans and strings instead of
 * throwing. A missing or unconvertible value gives the default.
 */
public class SharedPreferencesUtil {

    private static final String SP_NAME = "app_config";

    private static volatile SharedPreferencesUtil instance;

    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtil(MainApp.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Stores String, Boolean, Integer, Long and Float values as their own type; any other value
     * is stored as its text. A null value removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * null when the key is absent.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        Object value = sp.getAll().get(key);
        return value == null ? defValue : value.toString();
    }

    /**
     * false when the key is absent.
     */
    public boolean getBoolean(String key) {
        Object value = sp.getAll().get(key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof String) return Boolean.parseBoolean((String) value);
        return false;
    }

    /**
     * 0 when the key is absent.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        Object value = sp.getAll().get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    /**
     * 0 when the key is absent.
     */
    public long getLong(String key) {
        Object value = sp.getAll().get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
