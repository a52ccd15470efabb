package com.belvenor.zjzzp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvenor.zjzzp.base.BaseApplication;

/**
 * The app's SharedPreferences store. Works from the application context even when getInstance
 * has not been called yet (BaseApplication.onCreate writes into it first).
 */
public class SPUtils {
    private static final String FILE_NAME = "zjzzp_data";
    private static final SPUtils INSTANCE = new SPUtils();
    private static Context appContext;

    private SPUtils() {
    }

    public static SPUtils getInstance(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        // the running application first: a context kept from getInstance may be an earlier one's
        Context context = BaseApplication.getContext();
        if (context == null) {
            context = appContext;
        }
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value by its type (String, Integer, Boolean, Float, Long; anything else as its text).
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value of the default's type, or the default when absent.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = prefs();
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else {
                return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
            }
        } catch (ClassCastException e) {
            // stored under another type
            return defaultObject;
        }
    }
}
