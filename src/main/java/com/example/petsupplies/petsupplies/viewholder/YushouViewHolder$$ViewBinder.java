/*
 * Fills the eight view fields of a YushouViewHolder from the row by id and nulls them in unbind.
 * findRequiredView locates each id, and castView converts the result to the field's type. That
 * makes yushou_ll a LinearLayout and the others ImageView or TextView. The quoted field name is
 * used in ButterKnife's error when a lookup fails.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class YushouViewHolder$$ViewBinder<T extends YushouViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called by ButterKnife.bind from the holder's constructor, so setYushouData can rely on every
   * field being set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.getnum, "field 'getnum'");
    target.getnum = finder.castView(view, R.id.getnum, "field 'getnum'");
    view = finder.findRequiredView(source, R.id.haopingnum, "field 'haopingnum'");
    target.haopingnum = finder.castView(view, R.id.haopingnum, "field 'haopingnum'");
    view = finder.findRequiredView(source, R.id.tv_yushou_tag, "field 'tvYushouTag'");
    target.tvYushouTag = finder.castView(view, R.id.tv_yushou_tag, "field 'tvYushouTag'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // The cast target comes from the field's declared type. If the layout's yushou_ll were not a
    // LinearLayout, this line would fail.
    view = finder.findRequiredView(source, R.id.yushou_ll, "field 'yushou_ll'");
    target.yushou_ll = finder.castView(view, R.id.yushou_ll, "field 'yushou_ll'");
  }

  /**
   * Nulls the same eight fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.price = null;
    target.getnum = null;
    target.haopingnum = null;
    target.tvYushouTag = null;
    target.tvStartTime = null;
    target.yushou_ll = null;
  }
}
