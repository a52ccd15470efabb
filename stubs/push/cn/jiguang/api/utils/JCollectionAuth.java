package cn.jiguang.api.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the push SDK's JCollectionAuth, which no package registry serves. It collects
 * nothing: it only records that it was called (CALLS). Only the member BaseApplication calls.
 */
public class JCollectionAuth {
    public static final List<String> CALLS = new ArrayList<>();

    public static void setAuth(Context context, boolean auth) {
        CALLS.add("setAuth(" + auth + ")");
    }
}
