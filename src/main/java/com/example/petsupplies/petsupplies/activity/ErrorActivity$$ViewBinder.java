/*
 * Looks up the required message text view by id and casts it into ErrorActivity's tvmsg field on
 * bind, then clears that reference on unbind.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class ErrorActivity$$ViewBinder<T extends ErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvmsg, "field 'tvmsg'");
    target.tvmsg = finder.castView(view, R.id.tvmsg, "field 'tvmsg'");
  }

  @Override public void unbind(T target) {
    target.tvmsg = null;
  }
}
