/*
 * Connects OrderDetailActivity's annotated view fields to views in an inflated hierarchy through
 * ButterKnife's Finder. bind looks up every field's id in source and stores the view in the
 * matching target field, and unbind clears those fields. The two methods cover the same eighteen
 * fields, so a field added to one must be added to the other.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

/**
 * T is bounded by OrderDetailActivity so that the generated code can write that class's
 * package-private fields directly.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.example.petsupplies.petsupplies.activity.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so binding
   * stops at the first layout id that does not exist. castView then converts the view to the
   * field's declared type, which the generic return type infers from the assignment target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reclerview, "field 'reclerview'");
    target.reclerview = finder.castView(view, R.id.reclerview, "field 'reclerview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersn = finder.castView(view, R.id.tv_ordersn, "field 'tvOrdersn'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'tvOrdertime'");
    target.tvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'tvOrdertime'");
    view = finder.findRequiredView(source, R.id.tv_paytime, "field 'tvPaytime'");
    target.tvPaytime = finder.castView(view, R.id.tv_paytime, "field 'tvPaytime'");
    view = finder.findRequiredView(source, R.id.tv_wuliu, "field 'tv_wuliu'");
    target.tv_wuliu = finder.castView(view, R.id.tv_wuliu, "field 'tv_wuliu'");
    view = finder.findRequiredView(source, R.id.tv_sendtime, "field 'tv_sendtime'");
    target.tv_sendtime = finder.castView(view, R.id.tv_sendtime, "field 'tv_sendtime'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_topay, "field 'tvTopay'");
    target.tvTopay = finder.castView(view, R.id.tv_topay, "field 'tvTopay'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    // ll_wuliuinfo_container and view_50 are declared as plain View, so the looked-up view is
    // stored without a castView step.
    view = finder.findRequiredView(source, R.id.ll_wuliuinfo_container, "field 'll_wuliuinfo_container'");
    target.ll_wuliuinfo_container = view;
    view = finder.findRequiredView(source, R.id.view_50, "field 'view_50'");
    target.view_50 = view;
    view = finder.findRequiredView(source, R.id.tv_wuliu_msg, "field 'tv_wuliu_msg'");
    target.tv_wuliu_msg = finder.castView(view, R.id.tv_wuliu_msg, "field 'tv_wuliu_msg'");
    view = finder.findRequiredView(source, R.id.tv_wuliu_time, "field 'tv_wuliu_time'");
    target.tv_wuliu_time = finder.castView(view, R.id.tv_wuliu_time, "field 'tv_wuliu_time'");
  }

  /**
   * Setting every field to null drops the references to the old view hierarchy, so the activity no
   * longer holds those views after unbinding. Any later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.reclerview = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvGoodsPrice = null;
    target.tvOrdersn = null;
    target.tvOrdertime = null;
    target.tvPaytime = null;
    target.tv_wuliu = null;
    target.tv_sendtime = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvTopay = null;
    target.tv_state = null;
    target.ll_wuliuinfo_container = null;
    target.view_50 = null;
    target.tv_wuliu_msg = null;
    target.tv_wuliu_time = null;
  }
}
