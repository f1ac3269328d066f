/*
 * Butter Knife binder that fills MyYouhuijuanActivity's tab views from the inflated layout and
 * routes taps on the three tab containers to its onClick. bind looks up each id with
 * findRequiredView, which throws if the view is absent. It casts the label views to their field
 * types and assigns the underline views as plain View. unbind clears those fields but leaves the
 * click listeners on the views.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class MyYouhuijuanActivity$$ViewBinder<T extends MyYouhuijuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tv_no'");
    target.tv_no = finder.castView(view, R.id.tv_no, "field 'tv_no'");
    view = finder.findRequiredView(source, R.id.view_no, "field 'view_no'");
    target.view_no = view;
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tv_done'");
    target.tv_done = finder.castView(view, R.id.tv_done, "field 'tv_done'");
    view = finder.findRequiredView(source, R.id.view_done, "field 'view_done'");
    target.view_done = view;
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tv_pass'");
    target.tv_pass = finder.castView(view, R.id.tv_pass, "field 'tv_pass'");
    view = finder.findRequiredView(source, R.id.view_pass, "field 'view_pass'");
    target.view_pass = view;
    // The three containers are not stored on the target; each gets its own
    // DebouncingOnClickListener that forwards the clicked view, so onClick can branch on its id.
    view = finder.findRequiredView(source, R.id.ll_no, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_done, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping the references means the activity no longer holds the views after unbinding.
    target.listview = null;
    target.tv_no = null;
    target.view_no = null;
    target.tv_done = null;
    target.view_done = null;
    target.tv_pass = null;
    target.view_pass = null;
  }
}
