/*
 * Binds ToRechargeActivity's amount field, balance text and five preset-amount views. Each preset
 * gets a debouncing click listener that calls onBtnClick. Each lookup requires its id to be in the
 * layout, and the failure message names the field. unbind sets all seven fields back to null.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class ToRechargeActivity$$ViewBinder<T extends ToRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The amount field and balance text are cast to their declared widget types. The preset views
    // are plain View fields and are assigned without a cast.
    view = finder.findRequiredView(source, R.id.ed_mony, "field 'ed_mony'");
    target.ed_mony = finder.castView(view, R.id.ed_mony, "field 'ed_mony'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tv_yue'");
    target.tv_yue = finder.castView(view, R.id.tv_yue, "field 'tv_yue'");
    view = finder.findRequiredView(source, R.id.tv_500, "field 'tv_500' and method 'onBtnClick'");
    target.tv_500 = view;
    // The debouncing listener drops a click that comes in quick succession after another, so a
    // double tap on a preset calls onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_1000, "field 'tv_1000' and method 'onBtnClick'");
    target.tv_1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2000, "field 'tv_2000' and method 'onBtnClick'");
    target.tv_2000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3000, "field 'tv_3000' and method 'onBtnClick'");
    target.tv_3000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_5000, "field 'tv_5000' and method 'onBtnClick'");
    target.tv_5000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * This clears every field that bind set, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.ed_mony = null;
    target.tv_yue = null;
    target.tv_500 = null;
    target.tv_1000 = null;
    target.tv_2000 = null;
    target.tv_3000 = null;
    target.tv_5000 = null;
  }
}
