package com.dalvirex.baseproject.utils;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ViewUtil {

    /**
     * JavaScript and DOM storage on, pages fitted to the view's width, links opened in the view.
     */
    public static void setWebView(WebView webView, WebViewClient client) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode zooms the page out to the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(client);
    }

    /**
     * Sizes a ListView inside a scrolling parent to the sum of its rows and dividers, so it shows
     * every row without scrolling itself.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // The adapter must be set before this call.
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        // Each row is built without a convertView and measured with no limit, so it reports its
        // own natural height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 4 rows of 50 px with 2 px dividers give 200 + 3 × 2 =
        // 206; an empty adapter gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
