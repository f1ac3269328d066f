/*
 * Wires ChangeNickActivity's title-right text view and nickname input from the layout. The text
 * view gets a debounced click listener that forwards to onBtnClick, and unbind drops both field
 * references.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class ChangeNickActivity$$ViewBinder<T extends ChangeNickActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same title-right view is kept in a field, so the activity can relabel it, and also acts
    // as the save button.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onBtnClick'");
    target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edt_nick, "field 'edt_nick'");
    target.edt_nick = finder.castView(view, R.id.edt_nick, "field 'edt_nick'");
  }

  @Override public void unbind(T target) {
    target.title_right_tv = null;
    target.edt_nick = null;
  }
}
