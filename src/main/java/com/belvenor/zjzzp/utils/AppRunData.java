package com.belvenor.zjzzp.utils;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public class AppRunData {

    /**
     * The phone model, e.g. "Pixel 5".
     */
    public static String getPhoneMode() {
        return Build.MODEL;
    }
}
