/*
 * Connects the order confirmation screen's fields to its layout through ButterKnife. bind looks up
 * each required view in source by id, casts it to the field's type and stores it on target. It
 * also hooks the pay button and the address row to target.onBtnClick through a debounced click
 * listener. unbind nulls the same view fields but leaves the two click listeners on their views.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class MakeShopOrderActivity$$ViewBinder<T extends MakeShopOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source, so every id listed here must exist in
   * the layout the screen inflates. The quoted description is used only in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_adress_name, "field 'tvAdressName'");
    target.tvAdressName = finder.castView(view, R.id.tv_adress_name, "field 'tvAdressName'");
    view = finder.findRequiredView(source, R.id.tv_adress_phone, "field 'tvAdressPhone'");
    target.tvAdressPhone = finder.castView(view, R.id.tv_adress_phone, "field 'tvAdressPhone'");
    view = finder.findRequiredView(source, R.id.tv_adress_isdefault, "field 'tvAdressIsdefault'");
    target.tvAdressIsdefault = finder.castView(view, R.id.tv_adress_isdefault, "field 'tvAdressIsdefault'");
    view = finder.findRequiredView(source, R.id.tv_adress_location, "field 'tvAdressLocation'");
    target.tvAdressLocation = finder.castView(view, R.id.tv_adress_location, "field 'tvAdressLocation'");
    view = finder.findRequiredView(source, R.id.tv_peisong, "field 'tvPeisong'");
    target.tvPeisong = finder.castView(view, R.id.tv_peisong, "field 'tvPeisong'");
    view = finder.findRequiredView(source, R.id.ll_peisong, "field 'llPeisong'");
    target.llPeisong = finder.castView(view, R.id.ll_peisong, "field 'llPeisong'");
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'tvTotalprice'");
    target.tvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'tvTotalprice'");
    view = finder.findRequiredView(source, R.id.reclerview, "field 'reclerview'");
    target.reclerview = finder.castView(view, R.id.reclerview, "field 'reclerview'");
    // ll_has_address and tv_no_address are declared as plain View, so the found view is stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.ll_has_address, "field 'll_has_address'");
    target.ll_has_address = view;
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tv_no_address'");
    target.tv_no_address = view;
    view = finder.findRequiredView(source, R.id.tv_has_select_coupon, "field 'tv_has_select_coupon'");
    target.tv_has_select_coupon = finder.castView(view, R.id.tv_has_select_coupon, "field 'tv_has_select_coupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    target.tv_coupon_name = finder.castView(view, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
    target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_post_fee, "field 'tv_post_fee'");
    target.tv_post_fee = finder.castView(view, R.id.tv_post_fee, "field 'tv_post_fee'");
    view = finder.findRequiredView(source, R.id.tv_coupon_fee, "field 'tv_coupon_fee'");
    target.tv_coupon_fee = finder.castView(view, R.id.tv_coupon_fee, "field 'tv_coupon_fee'");
    view = finder.findRequiredView(source, R.id.tv_price_finaly, "field 'tv_price_finaly'");
    target.tv_price_finaly = finder.castView(view, R.id.tv_price_finaly, "field 'tv_price_finaly'");
    // The pay button is both a field and a click target, and its description names both uses for
    // the error message.
    view = finder.findRequiredView(source, R.id.tv_payorder, "field 'tv_payorder' and method 'onBtnClick'");
    target.tv_payorder = finder.castView(view, R.id.tv_payorder, "field 'tv_payorder'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The address row is bound only for its click. No field receives it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_choseaddress, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * After this runs the target's view fields are null, so the target must not touch them until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvAdressName = null;
    target.tvAdressPhone = null;
    target.tvAdressIsdefault = null;
    target.tvAdressLocation = null;
    target.tvPeisong = null;
    target.llPeisong = null;
    target.tvTotalprice = null;
    target.reclerview = null;
    target.ll_has_address = null;
    target.tv_no_address = null;
    target.tv_has_select_coupon = null;
    target.tv_coupon_name = null;
    target.tv_jifen = null;
    target.tv_price = null;
    target.tv_post_fee = null;
    target.tv_coupon_fee = null;
    target.tv_price_finaly = null;
    target.tv_payorder = null;
  }
}
