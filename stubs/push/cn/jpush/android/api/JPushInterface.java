package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the push SDK's JPushInterface, which no package registry serves. It does no
 * pushing: it only records that it was called (CALLS). Only the members BaseApplication calls.
 */
public class JPushInterface {
    public static final List<String> CALLS = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
        CALLS.add("setDebugMode(" + debug + ")");
    }

    public static void init(Context context) {
        CALLS.add("init");
    }
}
