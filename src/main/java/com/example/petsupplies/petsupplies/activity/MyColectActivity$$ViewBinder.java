/*
 * Binds MyColectActivity's xRecyclerView field to the required view with id xrecyclerview, casting
 * it to the field's type. unbind sets the field back to null.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyColectActivity$$ViewBinder<T extends MyColectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerview, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xrecyclerview, "field 'xRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.xRecyclerView = null;
  }
}
