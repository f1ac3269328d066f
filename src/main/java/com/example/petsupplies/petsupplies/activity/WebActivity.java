/*
 * Shows a web page in a WebView whose address comes from the activity data under the key "url".
 * The view is set up through ViewUtil with a new WebViewClient, then the page is loaded.
 */
package com.example.petsupplies.petsupplies.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.dalvirex.baseproject.utils.ViewUtil;

//自定义链接展示界面
public class WebActivity extends PsBaseActivity {

    @Bind(R.id.webview)
    WebView webView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        // Setup runs before loadUrl, so the settings and client already apply to this first load.
        ViewUtil.setWebView(webView,new WebViewClient());
        webView.loadUrl(getActivityData().getString("url"));
    }

    @Override
    public void initData() {

    }

}
