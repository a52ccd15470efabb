package com.belvenor.zjzzp.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.belvenor.zjzzp.ui.view.AbsWindow;

import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Thread switching for requests: work on io, results on the main thread.
 */
public class RxAndroidHelp {
    private static final String WINDOW_TAG = "loading_window";
    // requests running per window; the window shows from the first until the last ends
    private static final Map<AbsWindow, Integer> RUNNING = new IdentityHashMap<>();

    public static <T> ObservableTransformer<T, T> turn() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like turn(), showing the (loading) window while the request runs and dismissing it when
     * the request ends, fails or is disposed.
     */
    public static <T> ObservableTransformer<T, T> turn(AbsWindow window, FragmentManager manager) {
        if (window == null || manager == null) {
            return turn();
        }
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onMain(() -> begin(window, manager)))
                .doFinally(() -> onMain(() -> end(window)));
    }

    private static void begin(AbsWindow window, FragmentManager manager) {
        Integer count = RUNNING.get(window);
        int running = count == null ? 0 : count;
        RUNNING.put(window, running + 1);
        if (running == 0 && !window.isAdded() && !manager.isStateSaved() && !manager.isDestroyed()) {
            try {
                window.show(manager, WINDOW_TAG);
            } catch (IllegalStateException e) {
                // the screen is going away; the request goes on without the window
            }
        }
    }

    private static void end(AbsWindow window) {
        Integer count = RUNNING.get(window);
        int running = count == null ? 0 : count - 1;
        if (running > 0) {
            RUNNING.put(window, running);
            return;
        }
        RUNNING.remove(window);
        try {
            window.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
            // never shown, or its screen is gone
        }
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
