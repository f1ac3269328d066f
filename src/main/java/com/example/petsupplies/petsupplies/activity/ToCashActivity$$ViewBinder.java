/*
 * Binds ToCashActivity's view pager and its two tab buttons from the layout, and routes clicks on
 * either button through a debouncing listener to onBtnClick. Each lookup requires its id to be in
 * the layout, and the failure message names the field. unbind clears all three fields so the
 * activity no longer holds the views.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class ToCashActivity$$ViewBinder<T extends ToCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onBtnClick'");
    target.btn_left = view;
    // The debouncing listener drops a click that comes in quick succession after another, so a
    // double tap calls onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onBtnClick'");
    target.btn_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * This clears every field that bind set.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.btn_left = null;
    target.btn_right = null;
  }
}
