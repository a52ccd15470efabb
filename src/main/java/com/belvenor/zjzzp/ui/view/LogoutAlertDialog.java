/*
 * builder() must run first, since it creates the views and the Dialog that every setter and show()
 * use. It hides all five parts and sizes the window to 80% of the screen width, for example 720 px
 * of a 900 px screen. The setters can then fill and reveal parts in any order, and show() checks
 * the two buttons' visibility before displaying.
 */
package com.belvenor.zjzzp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belvenor.zjzzp.R;

/**
 * Alert with title, message, optional description and up to two buttons. Each button closes the
 * dialog, then runs its listener. Parts that are not set stay hidden.
 */
public class LogoutAlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView msgView;
    private TextView desView;
    private TextView leftButton;
    private TextView rightButton;

    public LogoutAlertDialog(Context context) {
        this.context = context;
    }

    public LogoutAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_logout_alertdialog, null);
        titleView = view.findViewById(R.id.al_title);
        msgView = view.findViewById(R.id.al_msg);
        desView = view.findViewById(R.id.al_des);
        leftButton = view.findViewById(R.id.al_left_btn);
        rightButton = view.findViewById(R.id.al_right_btn);
        // Starting from GONE is what lets show() tell that no button was set.
        titleView.setVisibility(View.GONE);
        msgView.setVisibility(View.GONE);
        desView.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public LogoutAlertDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public LogoutAlertDialog setMsg(String msg) {
        msgView.setText(msg);
        msgView.setVisibility(View.VISIBLE);
        return this;
    }

    public LogoutAlertDialog setDes(String des) {
        desView.setText(des);
        desView.setVisibility(View.VISIBLE);
        return this;
    }

    public LogoutAlertDialog setLeftButton(String text, View.OnClickListener listener) {
        setButton(leftButton, text, listener);
        return this;
    }

    public LogoutAlertDialog setRightButton(String text, View.OnClickListener listener) {
        setButton(rightButton, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // A second call for the same button replaces its handler, since a view keeps one click
        // listener. The dismiss happens before the listener, so anything the listener opens comes
        // up after this dialog is gone.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void show() {
        // without any button, a single "确定" closes it
        if (leftButton.getVisibility() != View.VISIBLE
                && rightButton.getVisibility() != View.VISIBLE) {
            // Uses the right slot with a null listener, so the tap only dismisses. On a later
            // show() that button is already visible, so it is not added twice.
            setButton(rightButton, "确定", null);
        }
        // Can be called again after a button closed it; the views and texts set earlier are shown
        // unchanged.
        dialog.show();
    }
}
