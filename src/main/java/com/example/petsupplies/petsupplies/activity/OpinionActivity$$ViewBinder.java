/*
 * Butter Knife binder for OpinionActivity that binds the title's right-hand text view and the two
 * input fields, and makes taps on that text view call onBtnClick through a debouncing listener.
 * unbind nulls the three fields.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class OpinionActivity$$ViewBinder<T extends OpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one lookup feeds both the field and the click listener, which is why its error text
    // names both.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onBtnClick'");
    target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_msg, "field 'edt_msg'");
    target.edt_msg = finder.castView(view, R.id.edt_msg, "field 'edt_msg'");
    view = finder.findRequiredView(source, R.id.edt_link, "field 'edt_link'");
    target.edt_link = finder.castView(view, R.id.edt_link, "field 'edt_link'");
  }

  @Override
  public void unbind(T target) {
    target.title_right_tv = null;
    target.edt_msg = null;
    target.edt_link = null;
  }
}
