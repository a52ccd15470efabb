/*
 * Base dialog fragment that builds a full-screen dialog with a transparent background around an
 * empty RelativeLayout. Subclasses fill that layout in initRootView, before the window is
 * configured, and get the finished dialog in initView just before it is returned. If outside-touch
 * dismissal was enabled, tapping the layout dismisses the dialog.
 */
package com.belvenor.zjzzp.ui.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

public abstract class AbsWindow extends DialogFragment {

    /**
     * onCreateDialog reads this once, so it must be set before the dialog is created.
     */
    private boolean isOutSideTouchDismiss = false;

    public void setOutSideTouchDismiss(boolean isOutSideTouchDismiss) {
        this.isOutSideTouchDismiss = isOutSideTouchDismiss;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getContext());
        RelativeLayout layout = new RelativeLayout(getContext());
        // Lets child views draw beyond their own bounds inside the root layout.
        layout.setClipChildren(false);
        dialog.setContentView(layout);

        if (isOutSideTouchDismiss) {
            // Only taps that no child view handles reach the root, so only those dismiss the
            // dialog.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        initRootView(layout);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With a full-screen window the root layout covers the whole display, and its
            // uncovered transparent area plays the part of outside the dialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        initView(dialog);
        return dialog;
    }

    /**
     * These methods are package-private, so only subclasses in this package can implement them.
     */
    abstract void initRootView(RelativeLayout layout);

    abstract void initView(Dialog dialog);
}
