/*
 * Binds PayForOrderActivity to its layout: bind puts the total-price and balance text views into
 * the activity's fields and sends clicks on the recharge and pay views to onBtnClick, while unbind
 * clears the two field references.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class PayForOrderActivity$$ViewBinder<T extends PayForOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so binding stops at the first
    // missing view.
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'tv_totalprice'");
    target.tv_totalprice = finder.castView(view, R.id.tv_totalprice, "field 'tv_totalprice'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tv_yue'");
    target.tv_yue = finder.castView(view, R.id.tv_yue, "field 'tv_yue'");
    view = finder.findRequiredView(source, R.id.tv_gorecharge, "method 'onBtnClick'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhifu, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_totalprice = null;
    target.tv_yue = null;
  }
}
