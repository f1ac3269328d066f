/*
 * Routes the five settings rows to SettingActivity.OnBtnClick. bind finds each required view by id
 * and attaches a debouncing listener that forwards the tapped view, so the handler tells rows
 * apart by id.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class SettingActivity$$ViewBinder<T extends com.example.petsupplies.petsupplies.activity.SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, so a layout missing any of these ids makes bind throw, with the
   * quoted text naming the method in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llopinion, "method 'OnBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llchangepsw, "method 'OnBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llaboutme, "method 'OnBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'OnBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_lianxi, "method 'OnBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnBtnClick(p0);
        }
      });
  }

  /**
   * Only listeners were attached and no fields were set, so there is nothing to null here.
   */
  @Override public void unbind(T target) {
  }
}
