package com.belvenor.zjzzp.utils;

import android.app.Application;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.base.BaseApplication;
import com.belvenor.zjzzp.bean.UserBean;
import com.belvenor.zjzzp.http.RetrofitApi;

import java.util.UUID;

/**
 * App-wide state: the application, the login token and the privacy consent.
 */
public class AppGlobals {
    private static final String TAG = "AppGlobals";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_AUTH = "user_auth";
    private static final String KEY_DEVICE = "device_id";

    public static Application getApplication() {
        return BaseApplication.getInstance();
    }

    /**
     * The stored login token, "" when there is none.
     */
    public static String getUserToken() {
        return (String) SPUtils.get(KEY_TOKEN, "");
    }

    /**
     * True once the user has accepted the privacy terms.
     */
    public static boolean getUserAuth() {
        return "true".equals(SPUtils.get(KEY_AUTH, ""));
    }

    public static void setUserAuth(String auth) {
        SPUtils.put(KEY_AUTH, auth);
    }

    /**
     * Logs this device in on the backend; on success keeps the token and posts "TOKEN".
     * A non-empty tip means the user asked for it, so a failure is shown.
     */
    public static void loginUserAccount(String tip) {
        RetrofitApi.init().login(getDeviceId(), Constant.APP_ID)
                .compose(RxAndroidHelp.turn())
                .subscribe(userBean -> {
                    if (userBean.getStatus() == 1 && userBean.getData() != null
                            && !TextUtils.isEmpty(userBean.getData().getToken())) {
                        SPUtils.put(KEY_TOKEN, userBean.getData().getToken());
                        MyObservable.getInstance().postMessage("TOKEN");
                    } else {
                        Log.e(TAG, "login refused: " + userBean.getMsg());
                        if (!TextUtils.isEmpty(tip)) {
                            ToastyUtil.errorToast(getApplication(), "登录失败");
                        }
                    }
                }, throwable -> {
                    Log.e(TAG, "login failed: " + throwable);
                    if (!TextUtils.isEmpty(tip)) {
                        ToastyUtil.errorToast(getApplication(), "登录失败");
                    }
                });
    }

    /**
     * Logout: forgets the token.
     */
    public static void exitUserAccount() {
        SPUtils.put(KEY_TOKEN, "");
    }

    /**
     * A stable id for this device: ANDROID_ID, or a generated UUID, kept once chosen.
     */
    private static String getDeviceId() {
        String id = (String) SPUtils.get(KEY_DEVICE, "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
            }
            SPUtils.put(KEY_DEVICE, id);
        }
        return id;
    }
}
