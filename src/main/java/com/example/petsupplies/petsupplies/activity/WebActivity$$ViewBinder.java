/*
 * Looks up the view with id webview in the given source, casts it to WebView and stores it in the
 * target's webView field; unbind sets that field back to null.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
