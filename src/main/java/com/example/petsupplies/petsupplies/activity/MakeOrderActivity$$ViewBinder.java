/*
 * Wires the order confirmation layout to its activity. bind looks up sixteen views by id into the
 * target's fields. It then attaches onBtnClick through debouncing listeners to the pay button, the
 * plus and minus buttons and the address chooser. unbind nulls those same sixteen fields and
 * leaves the listeners in place. Any id missing from the layout makes findRequiredView throw with
 * the quoted description in its message.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class MakeOrderActivity$$ViewBinder<T extends MakeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_adress_name, "field 'tvAdressName'");
    // castView casts the found view to the field's declared type; a view of another type makes it
    // throw with the same description.
    target.tvAdressName = finder.castView(view, R.id.tv_adress_name, "field 'tvAdressName'");
    view = finder.findRequiredView(source, R.id.tv_adress_phone, "field 'tvAdressPhone'");
    target.tvAdressPhone = finder.castView(view, R.id.tv_adress_phone, "field 'tvAdressPhone'");
    view = finder.findRequiredView(source, R.id.tv_adress_isdefault, "field 'tvAdressIsdefault'");
    target.tvAdressIsdefault = finder.castView(view, R.id.tv_adress_isdefault, "field 'tvAdressIsdefault'");
    view = finder.findRequiredView(source, R.id.tv_adress_location, "field 'tvAdressLocation'");
    target.tvAdressLocation = finder.castView(view, R.id.tv_adress_location, "field 'tvAdressLocation'");
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.iv_goods_title, "field 'ivGoodsTitle'");
    target.ivGoodsTitle = finder.castView(view, R.id.iv_goods_title, "field 'ivGoodsTitle'");
    view = finder.findRequiredView(source, R.id.iv_goods_type, "field 'ivGoodsType'");
    target.ivGoodsType = finder.castView(view, R.id.iv_goods_type, "field 'ivGoodsType'");
    view = finder.findRequiredView(source, R.id.iv_goods_price, "field 'ivGoodsPrice'");
    target.ivGoodsPrice = finder.castView(view, R.id.iv_goods_price, "field 'ivGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_peisong, "field 'tvPeisong'");
    target.tvPeisong = finder.castView(view, R.id.tv_peisong, "field 'tvPeisong'");
    // llPeisong gets no click listener here; the activity attaches its own in addListener.
    view = finder.findRequiredView(source, R.id.ll_peisong, "field 'llPeisong'");
    target.llPeisong = finder.castView(view, R.id.ll_peisong, "field 'llPeisong'");
    view = finder.findRequiredView(source, R.id.edt_msg, "field 'edtMsg'");
    target.edtMsg = finder.castView(view, R.id.edt_msg, "field 'edtMsg'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_totalprice, "field 'tvTotalprice'");
    target.tvTotalprice = finder.castView(view, R.id.tv_totalprice, "field 'tvTotalprice'");
    // These two fields are declared as plain View, so the found view is assigned with no cast.
    view = finder.findRequiredView(source, R.id.ll_has_address, "field 'll_has_address'");
    target.ll_has_address = view;
    // Both address panels are bound; MakeOrderActivity.setAddress shows one and hides the other.
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tv_no_address'");
    target.tv_no_address = view;
    // All four handlers call the same onBtnClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_payorder, "method 'onBtnClick'");
    // Debouncing drops a second tap that arrives before the first is handled, so one double tap on
    // pay opens the payment screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_plus, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_minus, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choseaddress, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * Clears the references in the same order they were bound, so the activity holds no views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvAdressName = null;
    target.tvAdressPhone = null;
    target.tvAdressIsdefault = null;
    target.tvAdressLocation = null;
    target.ivGoodsImg = null;
    target.ivGoodsTitle = null;
    target.ivGoodsType = null;
    target.ivGoodsPrice = null;
    target.tvNum = null;
    target.tvPeisong = null;
    target.llPeisong = null;
    target.edtMsg = null;
    target.tvItemPrice = null;
    target.tvTotalprice = null;
    target.ll_has_address = null;
    target.tv_no_address = null;
  }
}
