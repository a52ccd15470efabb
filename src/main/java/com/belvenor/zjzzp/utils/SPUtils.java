package com.belvenor.zjzzp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvenor.zjzzp.base.BaseApplication;

/**
 * The app's SharedPreferences store, on the running application's context, so it works before
 * any screen runs (BaseApplication.onCreate writes into it first). The app stores texts only.
 */
public class SPUtils {
    private static final String FILE_NAME = "zjzzp_data";
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance(Context context) {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value's text.
     */
    public static void put(String key, Object value) {
        prefs().edit().putString(key, String.valueOf(value)).apply();
    }

    /**
     * Returns the stored text, or the default when absent.
     */
    public static Object get(String key, Object defaultObject) {
        return prefs().getString(key, (String) defaultObject);
    }
}
