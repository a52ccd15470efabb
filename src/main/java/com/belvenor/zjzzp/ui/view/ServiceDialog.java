/*
 * builder() must run before show(), because it creates the Dialog at 85% of the screen width. The
 * two listener setters only store references that the button handlers read when tapped, so they
 * may be called before or after builder(). A missing listener still lets its button dismiss the
 * dialog.
 */
package com.belvenor.zjzzp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.ui.activity.WebViewActivity;
import com.belvenor.zjzzp.utils.SPUtils;
import com.belvenor.zjzzp.utils.ToastyUtil;

/**
 * Privacy / user-agreement consent shown on first launch. Agree and cancel both close it and call
 * their listener; back and outside taps do nothing, so one of the two must be chosen. The two
 * agreement links open WebViewActivity with the stored URLs.
 */
public class ServiceDialog {

    public interface OnClickItemListener {
        void onItemClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    private final Context context;
    private Dialog dialog;
    private OnClickItemListener onClickItemListener;
    private OnCancelClickListener onCancelClickListener;

    public ServiceDialog(Context context) {
        this.context = context;
    }

    public ServiceDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_service, null);
        // Link taps leave the dialog open; only the agree and cancel buttons dismiss it.
        view.findViewById(R.id.tv_user_agreement)
                .setOnClickListener(v -> openAgreement("用户协议", "agree_url"));
        view.findViewById(R.id.privacy)
                .setOnClickListener(v -> openAgreement("隐私协议", "privacy_url"));
        view.findViewById(R.id.splash_policy_btn).setOnClickListener(v -> {
            // Dismisses first, so a listener that opens the next screen runs with the dialog
            // already gone.
            dialog.dismiss();
            if (onClickItemListener != null) {
                onClickItemListener.onItemClick();
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancelClick();
            }
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ServiceDialog setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
        return this;
    }

    public ServiceDialog setOnCancelListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void openAgreement(String title, String urlKey) {
        // The URL is read from SPUtils at tap time, so a URL stored after builder() still applies.
        // A key never stored returns the "" default and takes the toast path.
        String url = (String) SPUtils.get(urlKey, "");
        if (TextUtils.isEmpty(url)) {
            ToastyUtil.errorToast(context, "出错了");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        // Each link passes its fixed title under "title" and its stored URL under "web_url";
        // context starts the activity, so it must be able to launch one.
        intent.putExtra("title", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }
}
