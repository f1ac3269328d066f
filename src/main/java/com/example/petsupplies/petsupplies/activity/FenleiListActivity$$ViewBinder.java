/*
 * Binds the four sort-option text views of FenleiListActivity from the layout. Each gets a
 * debounced click listener that forwards to the same OnBtnClick handler, which tells them apart by
 * view id. unbind nulls the four fields.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class FenleiListActivity$$ViewBinder<T extends FenleiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its description if the id is missing, so all four views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_xp, "field 'tv_xp' and method 'OnBtnClick'");
    target.tv_xp = finder.castView(view, R.id.tv_xp, "field 'tv_xp'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // OnBtnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_zh, "field 'tv_zh' and method 'OnBtnClick'");
    target.tv_zh = finder.castView(view, R.id.tv_zh, "field 'tv_zh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xl, "field 'tv_xl' and method 'OnBtnClick'");
    target.tv_xl = finder.castView(view, R.id.tv_xl, "field 'tv_xl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tv_jg' and method 'OnBtnClick'");
    target.tv_jg = finder.castView(view, R.id.tv_jg, "field 'tv_jg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBtnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_xp = null;
    target.tv_zh = null;
    target.tv_xl = null;
    target.tv_jg = null;
  }
}
