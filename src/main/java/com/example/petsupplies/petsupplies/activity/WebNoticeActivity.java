/*
 * Shows the activity_web_notice layout with its bound WebView. initView creates a PSPre with this
 * activity as context, initData does nothing, and this code loads no page into the view.
 */
package com.example.petsupplies.petsupplies.activity;

import android.webkit.WebView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.pre.PSPre;

public class WebNoticeActivity extends PsBaseActivity {

    @Bind(R.id.webview)
    WebView webView;
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_web_notice;
    }

    @Override
    public void initView() {
        pre = new PSPre(this);
    }

    @Override
    public void initData() {
    }
}
