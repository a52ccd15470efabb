/*
 * Login screen with an account field, a verification-code field and a checkbox. Click handlers
 * read the trimmed text and return early on missing input or an unchecked box. Text watchers
 * compare the lengths of both fields on every edit. The input method manager obtained in initView
 * is what hideSoftInput uses, so initView must run before any click.
 */
package com.belvenor.zjzzp.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.databinding.ActivityLoginBinding;
import com.belvenor.zjzzp.utils.ToastyUtil;

public class LoginActivity extends BaseActivity {
    ActivityLoginBinding binding;
    @Override
    protected void initView() {
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initClick() {
        addTextInputChangeListener();
        // An empty or whitespace-only account makes the handler return at once.
        binding.loginGetCode.setOnClickListener(v -> { //获取验证码
            String inputAccountText = binding.loginAccount.getText().toString().trim();
            if ("".equals(inputAccountText)) {
                return;
            }

        });

        binding.loginBtn.setOnClickListener(v -> {
            // The keyboard is hidden first, so it closes even when a later check returns early.
            hideSoftInput();
            // The checkbox is checked before the code field, so an unchecked box stops the click
            // even when a code is filled in.
            if (!binding.loginCheck.isChecked()) {
                ToastyUtil.normalToast(this,"请先输入手机号");
                return;
            }

            String inputLoginCode = binding.loginVCode.getText().toString().trim();
            if ("".equals(inputLoginCode)) {
                ToastyUtil.normalToast(this,"请先输入手机号");
                return;
            }

        });

        // Tapping the background dismisses the keyboard.
        binding.contentLayout.setOnClickListener(v -> hideSoftInput());

    }

    @Override
    protected void initData() {

    }

    /**
     * 手机号输入框和验证码框监听
     */
    private void addTextInputChangeListener() {

        binding.loginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Requires at least 11 account characters and more than 6 code characters. For
                // example, an 11-character account with a 7-character code passes, but one with a
                // 6-character code does not.
                if (s.toString().length() >= 11 && binding.loginVCode.getText().toString().length() > 6) {
                    if (binding.loginCheck.isChecked()) {
                    }
                }

            }
        });

        binding.loginVCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses at least 6 code characters, so here an 11-character account with a
                // 6-character code passes.
                if (s.toString().length() >= 6 && binding.loginAccount.getText().toString().length() >= 11) {
                    if (binding.loginCheck.isChecked()) {

                    }
                }
            }
        });

    }


    /**
     * Set in initView. hideSoftInput uses it to close the keyboard for the decor view's window
     * token.
     */
    private  InputMethodManager inputMethodManager; // 输入法控制器

    /**
     * 隐藏输入法
     */
    private void hideSoftInput() {
        // 隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

}
