/*
 * Binds the xrecyclerview field of MyAccountActivity to the layout view with id xrecyclerview.
 * bind looks it up as a required view and casts it to the field's type, and unbind sets the field
 * back to null.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerview, "field 'xrecyclerview'");
    target.xrecyclerview = finder.castView(view, R.id.xrecyclerview, "field 'xrecyclerview'");
  }

  @Override public void unbind(T target) {
    target.xrecyclerview = null;
  }
}
