/*
 * Binds PayResultActivity's result image, back-home text, failure message, order text and back
 * arrow into its fields, and unbind clears all five references. No click handlers are attached
 * here, because the activity registers its own.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent from source, so the layout must contain all five
    // views.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_back2home, "field 'tvBack2home'");
    target.tvBack2home = finder.castView(view, R.id.tv_back2home, "field 'tvBack2home'");
    view = finder.findRequiredView(source, R.id.tv_fal_msg, "field 'tvFalMsg'");
    target.tvFalMsg = finder.castView(view, R.id.tv_fal_msg, "field 'tvFalMsg'");
    view = finder.findRequiredView(source, R.id.tv_gotoorder, "field 'tvGotoorder'");
    target.tvGotoorder = finder.castView(view, R.id.tv_gotoorder, "field 'tvGotoorder'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.tvBack2home = null;
    target.tvFalMsg = null;
    target.tvGotoorder = null;
    target.ivBack = null;
  }
}
