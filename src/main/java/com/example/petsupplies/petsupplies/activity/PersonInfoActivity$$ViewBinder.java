/*
 * Binds PersonInfoActivity's nickname label, nickname text and round avatar image into its fields,
 * and sends clicks on the change-nickname and take-photo rows to onBtnClick. unbind clears the
 * three field references and leaves the row listeners in place.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;
import com.dalvirex.baseproject.view.CircleImageView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_change_nick, "field 'tv_change_nick'");
    target.tv_change_nick = finder.castView(view, R.id.tv_change_nick, "field 'tv_change_nick'");
    view = finder.findRequiredView(source, R.id.iv_takephoto, "field 'iv_takephoto'");
    target.iv_takephoto = finder.castView(view, R.id.iv_takephoto, "field 'iv_takephoto'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
    // The click targets are the enclosing rows ll_change_nick and ll_takephoto, not the bound text
    // and image views.
    view = finder.findRequiredView(source, R.id.ll_change_nick, "method 'onBtnClick'");
    // Debouncing drops a second tap that arrives before the first is handled, so a double tap
    // opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_takephoto, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_change_nick = null;
    target.iv_takephoto = null;
    target.tv_nick = null;
  }
}
