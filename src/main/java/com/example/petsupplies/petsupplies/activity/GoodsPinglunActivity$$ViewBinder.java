/*
 * Fills GoodsPinglunActivity's list view and two text views by id from the layout on bind, casting
 * each to its field type. unbind clears all three references. No click listeners are attached.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class GoodsPinglunActivity$$ViewBinder<T extends GoodsPinglunActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_good_lv, "field 'tv_good_lv'");
    target.tv_good_lv = finder.castView(view, R.id.tv_good_lv, "field 'tv_good_lv'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.tv_count = null;
    target.tv_good_lv = null;
  }
}
