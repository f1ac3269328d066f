/*
 * Wires each view field of a MyPinglunHolder to the view with the matching id inside the row, and
 * clears those fields again on unbind. For each id, bind looks the view up with findRequiredView
 * and then converts it with castView to the field's declared type. The quoted text names the
 * field, so ButterKnife's error can say which view was missing or had the wrong type. unbind sets
 * all fourteen fields to null so the holder stops referencing the row's views.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class MyPinglunHolder$$ViewBinder<T extends MyPinglunHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through ButterKnife.bind(this, itemView) in the holder's constructor. The holder's
   * setters read these fields, so they depend on this having run first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each assignment only lasts until the matching castView
    // or field write that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // ll_item is declared as a plain View, so the found view is stored directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = view;
  }

  /**
   * Lists exactly the fields that bind assigns. A field added to bind but not here would keep its
   * view after unbinding.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.ivGoods = null;
    target.tvGoodsTitle = null;
    target.tvPrice = null;
    target.tvGoodsType = null;
    target.tvNum = null;
    target.ll_item = null;
  }
}
