/*
 * Connects SearchActivity's views and clicks to the layout. bind looks up each id in source, casts
 * the view into the matching target field, and attaches debouncing click listeners that forward to
 * the target's handlers; unbind nulls the same fields. The search button and the clear icon both
 * go to onClick, and the history delete row goes to onSearchClick.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class SearchActivity$$ViewBinder<T extends com.example.petsupplies.petsupplies.activity.SearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required, so a layout missing any of these six ids makes bind throw; the
   * quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.lab_history, "field 'lab_history'");
    target.lab_history = finder.castView(view, R.id.lab_history, "field 'lab_history'");
    view = finder.findRequiredView(source, R.id.history_container, "field 'history_container'");
    target.history_container = finder.castView(view, R.id.history_container, "field 'history_container'");
    view = finder.findRequiredView(source, R.id.search_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.search_edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'onClick'");
    target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
    // DebouncingOnClickListener drops taps that come in quick succession before they reach
    // onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = finder.castView(view, R.id.search_delete, "field 'iv_delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view is bound only for its click, so it has no field and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.search_history_delete, "method 'onSearchClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSearchClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.lab_history = null;
    target.history_container = null;
    target.editText = null;
    target.search_tv = null;
    target.iv_delete = null;
  }
}
