/*
 * Looks up the view with id webview in the source, casts it to WebView and stores it in the
 * activity's webview field; unbind clears that field again.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class AboutMeActivity$$ViewBinder<T extends AboutMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
  }
}
