/*
 * Sets up process-wide state at start. It stores the application as a static context, starts push
 * and data collection when AppGlobals.getUserAuth() is true, and reads the channel and phone
 * brand. It then saves privacy and agreement URLs built from that channel into SPUtils and
 * installs a Logger adapter. Other code reaches the context through getContext().
 */
package com.belvenor.zjzzp.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.belvenor.zjzzp.utils.SPUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class BaseApplication extends Application {
    public static String CHANNEL;
    public static String DEVICE;
    private static final String TAG = "MyApplication";
    public static Context context;
    private  static BaseApplication instance;

    /**
     * Returns the object stored by onCreate; before onCreate has run, it builds a plain instance
     * instead.
     */
    public static synchronized BaseApplication getInstance() {
        if (instance == null) {
            instance = new BaseApplication();
        }
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        if (AppGlobals.getUserAuth()) {
            upInit();
        }
        // init must run before the URLs below because they append CHANNEL: with channel X, the
        // privacy key gets agree_url + X + 1.html and the agreement key gets agree_url + X +
        // 2.html.
        init();
        //警告隐私url用“1”，用户协议url用“2”
        SPUtils.put("privacy_url", Constant.agree_url + CHANNEL + "1.html");
        SPUtils.put("agree_url", Constant.agree_url + CHANNEL + "2.html");
        initLogger();
        initCacheData();
    }

    private void init() {

        //获取渠道名称
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // Left unset if the package lookup fails; DEVICE is still filled.
            CHANNEL = bundle.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //获取手机品牌
        DEVICE = Build.BRAND;
    }

    private void upInit() {
        // Runs only when getUserAuth() is true; it turns on JPush debug logging before init and
        // then allows its data collection.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // 采集信息
        JCollectionAuth.setAuth(this, true);
    }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // Whether to show thread info or not
                .methodCount(0)         // How many method line to show
                .methodOffset(7)        // Hides internal method calls up to offset
                .tag("My custom tag")   // Global tag for every log
                .build();

        // Because isLoggable returns true, every priority gets through, including in release
        // builds.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){
            @Override public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });
    }

    private void initCacheData() {
    }

    /**
     * 获取app全局前下文
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Finds the running entry with this pid and compares its process name with the package name;
     * no match gives false.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }
}
