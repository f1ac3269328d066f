/*
 * Fills the five view fields of a PopCouponAdapter.ViewHolder for ButterKnife. bind looks up each
 * view by id in the source view and casts it to the field's type, and unbind sets the same fields
 * back to null. If a required id is missing, findRequiredView fails and names the quoted field, so
 * these ids must exist in the layout the adapter inflates.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class PopCouponAdapter$ViewHolder$$ViewBinder<T extends PopCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jiazhi, "field 'tvJiazhi'");
    target.tvJiazhi = finder.castView(view, R.id.tv_jiazhi, "field 'tvJiazhi'");
    view = finder.findRequiredView(source, R.id.tv_mj, "field 'tvMj'");
    target.tvMj = finder.castView(view, R.id.tv_mj, "field 'tvMj'");
    view = finder.findRequiredView(source, R.id.checkview, "field 'checkview'");
    // checkview is declared as a plain View, so it is assigned without a cast.
    target.checkview = view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_coupon_bg, "field 'llCouponBg'");
    target.llCouponBg = finder.castView(view, R.id.ll_coupon_bg, "field 'llCouponBg'");
  }

  @Override public void unbind(T target) {
    target.tvJiazhi = null;
    target.tvMj = null;
    target.checkview = null;
    target.tvTime = null;
    target.llCouponBg = null;
  }
}
