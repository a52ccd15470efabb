package com.belvenor.zjzzp.ui.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvenor.zjzzp.R;

/**
 * Warning shown when no single face is found in the photo: cancel or retry. The listener decides
 * what happens (and dismisses); without a listener either button just closes the window.
 */
public class TipWindow extends AbsWindow {

    public interface OnWindowClickListener {
        void onCancel();

        void onSure();
    }

    private OnWindowClickListener onWindowClickListener;

    public TipWindow() {
        setCancelable(false);
    }

    public void setOnWindowClickListener(OnWindowClickListener listener) {
        this.onWindowClickListener = listener;
    }

    @Override
    void initRootView(RelativeLayout layout) {
        View view = LayoutInflater.from(layout.getContext())
                .inflate(R.layout.window_tip, layout, false);
        layout.addView(view);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (onWindowClickListener != null) {
                onWindowClickListener.onCancel();
            } else {
                dismiss();
            }
        });
        view.findViewById(R.id.btnSure).setOnClickListener(v -> {
            if (onWindowClickListener != null) {
                onWindowClickListener.onSure();
            } else {
                dismiss();
            }
        });
    }

    @Override
    void initView(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
    }
}
