package com.belvenor.zjzzp.ui.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvenor.zjzzp.R;

/**
 * Photo guidance shown before the album opens. One tap on the card (or its button) calls the
 * listener; with setOutSideTouchDismiss(true) a tap beside it only closes the window.
 */
public class TipWindow2 extends AbsWindow {

    public interface OnWindowClickListener {
        void onClick();
    }

    private OnWindowClickListener onWindowClickListener;

    public void setOnWindowClickListener(OnWindowClickListener listener) {
        this.onWindowClickListener = listener;
    }

    @Override
    void initRootView(RelativeLayout layout) {
        View view = LayoutInflater.from(layout.getContext())
                .inflate(R.layout.window_tip2, layout, false);
        layout.addView(view);
        View.OnClickListener click = v -> {
            if (onWindowClickListener != null) {
                onWindowClickListener.onClick();
            } else {
                dismiss();
            }
        };
        view.setOnClickListener(click);
        view.findViewById(R.id.tvSure).setOnClickListener(click);
    }

    @Override
    void initView(Dialog dialog) {
    }
}
