package com.belvenor.zjzzp.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.belvenor.zjzzp.ui.view.LoadingWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Thread switching for requests: work on io, results on the main thread.
 */
public class RxAndroidHelp {

    public static <T> ObservableTransformer<T, T> turn() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like turn(), showing the loading window while the request runs and dismissing it when the
     * request ends, fails or is disposed.
     */
    public static <T> ObservableTransformer<T, T> turn(LoadingWindow window, FragmentManager manager) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onMain(() -> window.show(manager, "loading_window")))
                .doFinally(() -> onMain(window::dismiss));
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
