/*
 * Binds ShopNoticeActivity's only view: bind finds the required recycler view by id and stores it
 * in xRecyclerView, and unbind sets that field back to null; no click handlers are attached here.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class ShopNoticeActivity$$ViewBinder<T extends com.example.petsupplies.petsupplies.activity.ShopNoticeActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrecyclerview, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xrecyclerview, "field 'xRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.xRecyclerView = null;
  }
}
