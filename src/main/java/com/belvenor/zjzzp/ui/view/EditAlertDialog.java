/*
 * builder() has to run first: it inflates the layout, creates every view field and the Dialog,
 * hides the optional parts, and wires the watchers and both buttons. Every setter, show() and
 * clickDismiss() dereference those fields, so calling one earlier throws NullPointerException. The
 * code button checks the typed mobile, asks RetrofitApi for a code and records msgId together with
 * codeMobile. notifyMobile then passes that msgId only while the field still holds the same
 * number.
 */
package com.belvenor.zjzzp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.http.RetrofitApi;
import com.belvenor.zjzzp.utils.RxAndroidHelp;
import com.belvenor.zjzzp.utils.ToastyUtil;

/**
 * Input dialog: a title, up to three input rows (user id / name, mobile, SMS code) shown only when
 * their title setter is called, a description and a save button. Each row reports its trimmed
 * text to its listener as it changes; the mobile listener also gets the msg_id of the code sent
 * to that number ("" until one is sent).
 */
public class EditAlertDialog {

    public interface OnInputListener {
        void onInput(String text);
    }

    public interface OnMobileInputListener {
        void onInput(String mobile, String msgId);
    }

    public interface OnSaveClickListener {
        void onClick(EditAlertDialog dialog);
    }

    private final Context context;
    /**
     * Created in builder(). show() and clickDismiss() both act on it.
     */
    private Dialog dialog;
    private TextView titleView;
    private View userIdRow;
    private TextView userIdKey;
    private EditText userIdValue;
    private View mobileRow;
    private TextView mobileKey;
    private EditText mobileValue;
    private View vCodeRow;
    private TextView vCodeKey;
    private EditText vCodeValue;
    private TextView vCodeButton;
    private TextView desView;
    private TextView saveButton;

    private OnInputListener userIdListener;
    private OnMobileInputListener mobileListener;
    private OnInputListener vCodeListener;
    // the msg_id of the last code sent, and the number it was sent to
    private String msgId = "";
    private String codeMobile = "";

    public EditAlertDialog(Context context) {
        this.context = context;
    }

    public EditAlertDialog builder() {
        // Inflated without a parent, so the root's layout_ attributes are dropped, and the window
        // size set below decides the width.
        View view = LayoutInflater.from(context).inflate(R.layout.view_edittext_dialog, null);
        titleView = view.findViewById(R.id.al_title);
        userIdRow = view.findViewById(R.id.layout_user_id);
        userIdKey = view.findViewById(R.id.user_id_key);
        userIdValue = view.findViewById(R.id.user_id_value);
        mobileRow = view.findViewById(R.id.layout_user_mobile);
        mobileKey = view.findViewById(R.id.user_mobile_key);
        mobileValue = view.findViewById(R.id.user_mobile_value);
        vCodeRow = view.findViewById(R.id.layout_vcode);
        vCodeKey = view.findViewById(R.id.vcode_key);
        vCodeValue = view.findViewById(R.id.vcode_value);
        vCodeButton = view.findViewById(R.id.vcode_btn);
        desView = view.findViewById(R.id.al_des);
        saveButton = view.findViewById(R.id.al_save_btn);

        // Every optional part starts GONE. Only its title setter or setDes makes it VISIBLE, so a
        // row never configured cannot be typed in and its listener never fires.
        userIdRow.setVisibility(View.GONE);
        mobileRow.setVisibility(View.GONE);
        vCodeRow.setVisibility(View.GONE);
        desView.setVisibility(View.GONE);

        // The listener field is read at each change rather than captured here, so a listener set
        // after builder() still works. With none set, edits are ignored.
        userIdValue.addTextChangedListener(new AfterChange() {
            @Override
            public void afterTextChanged(Editable s) {
                if (userIdListener != null) {
                    userIdListener.onInput(s.toString().trim());
                }
            }
        });
        // Mobile edits go through notifyMobile, so each report carries the msgId that matches the
        // new number. Changing one digit after a code was sent reports "" until the number matches
        // again.
        mobileValue.addTextChangedListener(new AfterChange() {
            @Override
            public void afterTextChanged(Editable s) {
                notifyMobile();
            }
        });
        vCodeValue.addTextChangedListener(new AfterChange() {
            @Override
            public void afterTextChanged(Editable s) {
                if (vCodeListener != null) {
                    vCodeListener.onInput(s.toString().trim());
                }
            }
        });
        vCodeButton.setOnClickListener(v -> requestCode());
        // Default save action just dismisses. setSaveButton replaces this handler.
        saveButton.setOnClickListener(v -> clickDismiss());

        dialog = new Dialog(context, R.style.add_dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // 85% of the screen width, truncated to int: a 1080 px wide screen gives 918 px.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public EditAlertDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public EditAlertDialog setUserIdTitle(String key, String hint) {
        userIdKey.setText(key);
        userIdValue.setHint(hint);
        userIdRow.setVisibility(View.VISIBLE);
        return this;
    }

    public EditAlertDialog setUserIdInputListenter(OnInputListener listener) {
        this.userIdListener = listener;
        return this;
    }

    public EditAlertDialog setUserMobileTitle(String key, String hint) {
        mobileKey.setText(key);
        mobileValue.setHint(hint);
        mobileRow.setVisibility(View.VISIBLE);
        return this;
    }

    public EditAlertDialog setMobileInputListenter(OnMobileInputListener listener) {
        this.mobileListener = listener;
        return this;
    }

    public EditAlertDialog setVCodeTitle(String key, String hint) {
        vCodeKey.setText(key);
        vCodeValue.setHint(hint);
        vCodeRow.setVisibility(View.VISIBLE);
        return this;
    }

    public EditAlertDialog setvCodeInputListenter(OnInputListener listener) {
        this.vCodeListener = listener;
        return this;
    }

    public EditAlertDialog setVCodeBtnTitle(String title) {
        vCodeButton.setText(title);
        return this;
    }

    public EditAlertDialog setDes(String des) {
        desView.setText(des);
        desView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The listener gets this dialog and closes it itself (clickDismiss) once the input is valid.
     */
    public EditAlertDialog setSaveButton(String text, OnSaveClickListener listener) {
        saveButton.setText(text);
        // Replaces the default handler set in builder(). A null listener keeps the plain dismiss
        // behaviour.
        saveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                clickDismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Only hides the Dialog. Typed text, msgId and codeMobile stay in this object, so a later
     * show() presents the same state.
     */
    public void clickDismiss() {
        dialog.dismiss();
    }

    private void notifyMobile() {
        if (mobileListener == null) {
            return;
        }
        // Trimmed, so " 10000000000 " counts as the number a code was sent to as "10000000000".
        String mobile = mobileValue.getText().toString().trim();
        // a code belongs to the number it was sent to
        mobileListener.onInput(mobile, mobile.equals(codeMobile) ? msgId : "");
    }

    /**
     * Asks the backend to send a code to the typed mobile; its msg_id goes to the mobile listener.
     */
    private void requestCode() {
        String mobile = mobileValue.getText().toString().trim();
        // matches() must cover the whole string, so only exactly eleven digits starting with 1
        // pass. "10000000000" passes; a ten-digit number or one with a space inside gets a toast
        // and no request.
        if (!mobile.matches("1\\d{10}")) {
            ToastyUtil.normalToast(context, "请输入正确的手机号码");
            return;
        }
        // The button is disabled for the duration of the request, so repeat taps cannot start
        // parallel requests. Both the success and the error handler turn it back on.
        vCodeButton.setEnabled(false);
        RetrofitApi.init().smsCode(mobile)
                .compose(RxAndroidHelp.turn())
                .subscribe(bean -> {
                    vCodeButton.setEnabled(true);
                    // Success needs status 1 and a non-empty result, which is taken as the msg_id.
                    // Otherwise the server's msg is shown, or a fixed text when msg is empty.
                    if (bean.getStatus() == 1 && !TextUtils.isEmpty(bean.getResult())) {
                        msgId = bean.getResult();
                        // Stores the number captured at request time, not the current field. If
                        // the field was edited while waiting, notifyMobile reports "" for the
                        // edited number.
                        codeMobile = mobile;
                        ToastyUtil.normalToast(context, "验证码已发送");
                        // Pushes the new msgId at once, since no text change would otherwise
                        // report it.
                        notifyMobile();
                    } else {
                        ToastyUtil.errorToast(context,
                                TextUtils.isEmpty(bean.getMsg()) ? "获取验证码失败" : bean.getMsg());
                    }
                }, throwable -> {
                    // On a failed call, msgId and codeMobile keep their earlier values, so a code
                    // sent before to the same number still counts.
                    vCodeButton.setEnabled(true);
                    ToastyUtil.errorToast(context, "获取验证码失败");
                });
    }

    // TextWatcher needing only afterTextChanged
    private abstract static class AfterChange implements TextWatcher {
        /**
         * Left empty, like onTextChanged. The watchers in builder() override only
         * afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
