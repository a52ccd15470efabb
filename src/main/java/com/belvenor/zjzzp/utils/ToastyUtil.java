/*
 * Shows short toasts; normalToast and errorToast both end in show, so they look the same. A null
 * context shows nothing, and a null message shows empty text.
 */
package com.belvenor.zjzzp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for information and errors.
 */
public class ToastyUtil {

    public static void normalToast(Context context, String msg) {
        show(context, msg);
    }

    public static void errorToast(Context context, String msg) {
        show(context, msg);
    }

    private static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }
}
