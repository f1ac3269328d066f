/*
 * Connects the recharge screen's views to a ReChargeActivity. bind looks up each view by id in the
 * source, stores the price text and the two payment rows in the activity's fields, and routes
 * clicks on both rows and on tv_zhifu to onBtnClick. unbind clears those fields again.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class ReChargeActivity$$ViewBinder<T extends com.example.petsupplies.petsupplies.activity.ReChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source and uses the quoted
    // description in its message. castView likewise fails if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'll_zfb' and method 'onBtnClick'");
    target.ll_zfb = (LinearLayout) finder.castView(view, R.id.ll_zfb, "field 'll_zfb'");
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a rapid
    // double tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'onBtnClick'");
    target.ll_wx = (LinearLayout) finder.castView(view, R.id.ll_wx, "field 'll_wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // tv_zhifu gets a click handler but no field, which is why unbind clears only three fields.
    view = finder.findRequiredView(source, R.id.tv_zhifu, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_money = null;
    target.ll_zfb = null;
    target.ll_wx = null;
  }
}
