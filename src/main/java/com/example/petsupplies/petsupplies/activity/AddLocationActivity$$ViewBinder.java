/*
 * Connects AddLocationActivity to its layout. bind looks up each required view by id, casts it to
 * the field's type and assigns it, so the activity can use these fields once bind has run. It also
 * gives the region field and the submit button one debounced click listener each, and both forward
 * to onBtnClick, which tells them apart by view id. unbind nulls every field it set, so no view is
 * reached through the activity afterwards.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;
import com.zcw.togglebutton.ToggleButton;

public class AddLocationActivity$$ViewBinder<T extends AddLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = (EditText) finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = (EditText) finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.tv_popselect, "field 'tvPopselect' and method 'onBtnClick'");
    target.tvPopselect = (TextView) finder.castView(view, R.id.tv_popselect, "field 'tvPopselect'");
    // DebouncingOnClickListener passes on one click and drops clicks that follow it too quickly,
    // so a double tap cannot open the region dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress'");
    target.edtAddress = (EditText) finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.togglebutton, "field 'togglebutton'");
    target.togglebutton = (ToggleButton) finder.castView(view, R.id.togglebutton, "field 'togglebutton'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onBtnClick'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    // Submit uses the same handler as the region field; onBtnClick's switch on the view id decides
    // what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The title-bar text gets no listener here; the activity adds its own delete listener only
    // when it edits an existing address.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv'");
    target.title_right_tv = (TextView) finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them.
    target.edtName = null;
    target.edtPhone = null;
    target.tvPopselect = null;
    target.edtAddress = null;
    target.togglebutton = null;
    target.tvDelete = null;
    target.title_right_tv = null;
  }
}
