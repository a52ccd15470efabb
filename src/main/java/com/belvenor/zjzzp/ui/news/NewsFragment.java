/*
 * Shows a news page in a WebView, sending the app id and the stored user token as parameters of
 * the page address. The page stays as the list: every link it follows, and every call its script
 * makes to goToDetail, opens a separate WebViewActivity that gets a fixed title and the target URL
 * as extras. refreshData does nothing, so reloading is left to the page itself.
 */
package com.belvenor.zjzzp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvenor.zjzzp.app.Constant;
import com.belvenor.zjzzp.base.BaseFragment;
import com.belvenor.zjzzp.databinding.ANewsFragmentBinding;
import com.belvenor.zjzzp.ui.activity.WebViewActivity;
import com.belvenor.zjzzp.utils.AppGlobals;

public class NewsFragment extends BaseFragment {

    ANewsFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView runs, because initView reaches the WebView only
        // through it.
        binding = ANewsFragmentBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The parameters come after the '#', so they belong to the page's client-side route and
        // are not in the request the server receives.
        String url = "https://news.example/index.html#/?appid="+Constant.APP_ID+"&token="+ AppGlobals.getUserToken();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call this fragment's @JavascriptInterface methods, here only
        // goToDetail, through the name "$App".
        binding.webView.addJavascriptInterface(this,"$App");
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title","攻略详情");
                intent.putExtra("web_url",request.getUrl().toString());
                mContext.startActivity(intent);
                // Returning true cancels loading inside this WebView, so the list page is kept
                // while the link opens in its own activity.
                return true;
            }
        });
        binding.webView.loadUrl(url);
    }

    /**
     * WebView runs interface methods on its own background thread, not the UI thread; the method
     * only builds an intent and starts an activity through the stored context.
     */
    @JavascriptInterface
    public void goToDetail(String url){

        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title","咨询详情");
        intent.putExtra("web_url",url);
        mContext.startActivity(intent);
    }
}
