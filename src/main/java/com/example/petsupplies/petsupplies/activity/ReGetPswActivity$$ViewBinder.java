/*
 * Binds the forgotten-password form for ReGetPswActivity. bind looks up the phone, code, password
 * and repeat-password fields plus the two buttons and stores each in the activity, then routes
 * clicks on tv_getcode and tv_ok to btnClick. unbind nulls all six fields.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class ReGetPswActivity$$ViewBinder<T extends com.example.petsupplies.petsupplies.activity.ReGetPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the source, and each cast throws if the view
    // type differs, so a layout mismatch fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = (EditText) finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edtCode'");
    target.edtCode = (EditText) finder.castView(view, R.id.edt_code, "field 'edtCode'");
    // tvGetcode is both stored and wired, since the activity disables and relabels it during the
    // SMS countdown.
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'btnClick'");
    target.tvGetcode = (TextView) finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_psw, "field 'edtPsw'");
    target.edtPsw = (EditText) finder.castView(view, R.id.edt_psw, "field 'edtPsw'");
    view = finder.findRequiredView(source, R.id.edt_repsw, "field 'edtRepsw'");
    target.edtRepsw = (EditText) finder.castView(view, R.id.edt_repsw, "field 'edtRepsw'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'btnClick'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // Both buttons share one btnClick, which tells them apart by view id; debouncing collapses
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, the countdown timer sees a null tvGetcode and skips its updates.
    target.edtPhone = null;
    target.edtCode = null;
    target.tvGetcode = null;
    target.edtPsw = null;
    target.edtRepsw = null;
    target.tvOk = null;
  }
}
