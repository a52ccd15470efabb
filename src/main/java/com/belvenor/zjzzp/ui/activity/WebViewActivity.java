/*
 * Shows a web page inside the app: initView inflates the layout and enables JavaScript, initData
 * sets the title and loads the URL from the intent extras "title" and "web_url", and the toolbar's
 * navigation closes the screen.
 */
package com.belvenor.zjzzp.ui.activity;

import android.view.LayoutInflater;
import android.webkit.WebSettings;

import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity {
    ActivityWebviewBinding binding;

    @Override
    protected void initView() {
        binding = ActivityWebviewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        WebSettings settings = binding.webView.getSettings();
        //是否支持js脚本运行
        settings.setJavaScriptEnabled(true);

    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(title);
        String webUrl = getIntent().getStringExtra("web_url");
        // A missing web_url leaves the page blank, with no message shown.
        if(webUrl!=null){
            binding.webView.loadUrl(webUrl);
        }
    }

    @Override
    protected void initClick() {
        //后退
        binding.tvToolbar.setNavigationOnClickListener((v) -> finish());
    }
}
