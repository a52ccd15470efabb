package com.belvenor.zjzzp.ui.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belvenor.zjzzp.R;

/**
 * Full-screen loading window: a spinner and a tip text. Not cancelable; the code that shows it
 * dismisses it.
 */
public class LoadingWindow extends AbsWindow {

    private static final String DEFAULT_TIP = "加载中...";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String tip = DEFAULT_TIP;
    private TextView tipView;

    public LoadingWindow() {
        setCancelable(false);
    }

    /**
     * A new window on each call, so each request shows and dismisses its own, with its own tip.
     */
    public static LoadingWindow getInstance() {
        return new LoadingWindow();
    }

    /**
     * Sets the tip; callable from any thread (the text view is updated on the main thread).
     */
    public LoadingWindow setTip(String tip) {
        this.tip = tip == null ? "" : tip;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateTip();
        } else {
            mainHandler.post(this::updateTip);
        }
        return this;
    }

    private void updateTip() {
        if (tipView != null) {
            tipView.setText(tip);
        }
    }

    @Override
    void initRootView(RelativeLayout layout) {
        View view = LayoutInflater.from(layout.getContext())
                .inflate(R.layout.window_loading, layout, false);
        layout.addView(view);
        tipView = view.findViewById(R.id.tvTip);
        updateTip();
    }

    @Override
    void initView(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // a screen that has saved its state can't take the window any more
        if (manager.isStateSaved() || manager.isDestroyed()) {
            return;
        }
        super.show(manager, tag);
    }

    /**
     * Dismisses without state checks; a window never shown is left alone.
     */
    @Override
    public void dismiss() {
        try {
            dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
            // never shown, or its screen is gone
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tipView = null;
    }
}
