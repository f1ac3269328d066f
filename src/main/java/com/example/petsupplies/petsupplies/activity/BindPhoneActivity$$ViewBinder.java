/*
 * Connects BindPhoneActivity's annotated fields and its click handler to views in the inflated
 * layout. bind finds each view by resource id, casts it into the matching target field, and
 * attaches debounced click listeners that forward to btnClick. unbind clears the field references
 * afterwards.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_sms, "field 'edtSms'");
    target.edtSms = finder.castView(view, R.id.edt_sms, "field 'edtSms'");
    // The SMS view needs one lookup for two jobs: it is stored in a field and also wired to
    // btnClick. findRequiredView fails with the description string if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'btnClick'");
    target.tvSms = finder.castView(view, R.id.tv_sms, "field 'tvSms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edt_psw, "field 'edtPsw'");
    target.edtPsw = finder.castView(view, R.id.edt_psw, "field 'edtPsw'");
    // The confirm view is wired only for clicks and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.edtPhone = null;
    target.edtSms = null;
    target.tvSms = null;
    target.edtPsw = null;
  }
}
