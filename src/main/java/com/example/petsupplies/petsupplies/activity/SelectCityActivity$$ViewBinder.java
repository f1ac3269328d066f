/*
 * Binds SelectCityActivity's only view: bind finds the required list by id and stores it in
 * listview, and unbind sets it back to null. No click handlers are attached here; the activity
 * registers its own item listener.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class SelectCityActivity$$ViewBinder<T extends com.example.petsupplies.petsupplies.activity.SelectCityActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
