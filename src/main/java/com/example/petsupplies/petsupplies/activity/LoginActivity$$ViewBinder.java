/*
 * Wires the login screen's layout to its activity. bind looks up the phone and password inputs by
 * id and stores them in the target's fields. It then attaches the same onBtnClick handler to five
 * clickable views. findRequiredView throws when an id is absent from the inflated layout, and the
 * quoted text names the field or method in that error.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'");
    target.edt_phone = finder.castView(view, R.id.edt_phone, "field 'edt_phone'");
    view = finder.findRequiredView(source, R.id.edt_psw, "field 'edt_psw'");
    target.edt_psw = finder.castView(view, R.id.edt_psw, "field 'edt_psw'");
    view = finder.findRequiredView(source, R.id.tv_regist, "method 'onBtnClick'");
    // The debouncing listener ignores further taps until the one just handled has been processed,
    // so a quick double tap reaches onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reget, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wx, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * Only the two field references are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.edt_phone = null;
    target.edt_psw = null;
  }
}
