/*
 * Base for the app's activities: onCreate sets a light status bar where supported, then runs the
 * subclass hooks initView, initData and initClick in that order. It also offers toast and
 * keyboard-hiding helpers.
 */
package com.belvenor.zjzzp.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.belvenor.zjzzp.utils.ToastyUtil;

public abstract class BaseActivity extends AppCompatActivity {
    public  Dialog loadingDialog;
    protected Context mContext;

    /**
     * Only delegates; the init hooks run from the one-argument onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The light status bar flag exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Order matters: initClick may use views that initView created.
        initView();
        initData();
        initClick();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    public void showToast(String msg) {
        ToastyUtil.normalToast(this, msg);
    }

    /**
     * 关闭键盘
     */
    public void closeKeyboardInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to close the keyboard from, so it
        // returns early.
        if (imm.isActive()) {
            if (getCurrentFocus() == null) {
                return;
            }
            IBinder binder = getCurrentFocus().getWindowToken();
            if (binder != null)
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
