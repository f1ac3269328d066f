/*
 * Shows the about-us page: the layout's WebView is set up through ViewUtil with a new
 * WebViewClient, then loads a fixed page from the app's server.
 */
package com.example.petsupplies.petsupplies.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.dalvirex.baseproject.utils.ViewUtil;

public class AboutMeActivity extends PsBaseActivity {

    @Bind(R.id.webview)
    WebView webview;

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    public void initView() {
        setTitletv("关于我们");
    }

    @Override
    public void initData() {
        // The WebView is configured before loadUrl, so the first page load already uses this
        // client.
        ViewUtil.setWebView(webview,new WebViewClient());
        // Nothing here handles a failed load.
        webview.loadUrl("http://203.0.113.10/pet/index.php/index/aboutus");
    }
}
