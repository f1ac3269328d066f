/*
 * Binds the goods-detail layout's views to the activity's fields and sends their clicks to the
 * activity's handlers. bind looks up each id in the given source, casts it to the field's declared
 * type where needed, and stores it in the target. The three favourite views go to colectClick, and
 * the type selector plus eight button-only views go to onBtnClick, each through a listener that
 * suppresses clicks arriving in quick succession. unbind clears every field that bind assigned.
 */
package com.example.petsupplies.petsupplies.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

/**
 * Generic over any subclass of NewGoodsDetailActivity, so the same binder serves subclasses whose
 * fields and handlers are inherited from that activity.
 */
public class NewGoodsDetailActivity$$ViewBinder<T extends NewGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails during binding with the
   * quoted description naming the field or method that needed it. One local view variable is
   * reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the type of the field it is assigned to, such as WebView
    // or ViewPager. The id and description are repeated so that a failed cast can report which
    // binding caused it.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type'");
    target.tv_goods_type = finder.castView(view, R.id.tv_goods_type, "field 'tv_goods_type'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ll_tuangou, "field 'll_tuangou'");
    target.ll_tuangou = view;
    view = finder.findRequiredView(source, R.id.ll_normall, "field 'll_normall'");
    target.ll_normall = view;
    // This view is both stored in a field and given a click listener, which is why the description
    // names both the field and onBtnClick.
    view = finder.findRequiredView(source, R.id.ll_select_type, "field 'll_select_type' and method 'onBtnClick'");
    target.ll_select_type = view;
    // A debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yushou, "field 'll_yushou'");
    target.ll_yushou = view;
    view = finder.findRequiredView(source, R.id.ll_jifen, "field 'll_jifen'");
    target.ll_jifen = view;
    view = finder.findRequiredView(source, R.id.tv_selling_price, "field 'tvSellingPrice'");
    target.tvSellingPrice = finder.castView(view, R.id.tv_selling_price, "field 'tvSellingPrice'");
    view = finder.findRequiredView(source, R.id.tv_cantuan_num, "field 'tvCantuanNum'");
    target.tvCantuanNum = finder.castView(view, R.id.tv_cantuan_num, "field 'tvCantuanNum'");
    view = finder.findRequiredView(source, R.id.tv_left_num, "field 'tvLeftNum'");
    target.tvLeftNum = finder.castView(view, R.id.tv_left_num, "field 'tvLeftNum'");
    view = finder.findRequiredView(source, R.id.ll_type_container, "field 'llTypeContainer'");
    target.llTypeContainer = finder.castView(view, R.id.ll_type_container, "field 'llTypeContainer'");
    view = finder.findRequiredView(source, R.id.tv_pinglun_num, "field 'tvPinglunNum'");
    target.tvPinglunNum = finder.castView(view, R.id.tv_pinglun_num, "field 'tvPinglunNum'");
    view = finder.findRequiredView(source, R.id.tv_pinglun_goods, "field 'tvPinglunGoods'");
    target.tvPinglunGoods = finder.castView(view, R.id.tv_pinglun_goods, "field 'tvPinglunGoods'");
    // All three favourite views share colectClick. The handler tells them apart by view id, and
    // the same view is passed through as p0.
    view = finder.findRequiredView(source, R.id.ll_colect1, "field 'll_colect1' and method 'colectClick'");
    target.ll_colect1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colectClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_colect2, "field 'll_colect2' and method 'colectClick'");
    target.ll_colect2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colectClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_colect3, "field 'll_colect3' and method 'colectClick'");
    target.ll_colect3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colectClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_group, "field 'tv_buy_group'");
    target.tv_buy_group = finder.castView(view, R.id.tv_buy_group, "field 'tv_buy_group'");
    view = finder.findRequiredView(source, R.id.tv_buy_single, "field 'tv_buy_single'");
    target.tv_buy_single = finder.castView(view, R.id.tv_buy_single, "field 'tv_buy_single'");
    view = finder.findRequiredView(source, R.id.tv_dingjin, "field 'tv_dingjin'");
    target.tv_dingjin = finder.castView(view, R.id.tv_dingjin, "field 'tv_dingjin'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_empty = view;
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
    target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
    // From here on, views are bound only for their click listener and have no field. They
    // therefore have nothing to clear in unbind, and their listeners stay attached to the views.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addcart, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buy_single, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lijigoumai, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifudingjin, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cantuangoumai, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goto_duihuan, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The back button goes through the same onBtnClick switch as the purchase and share buttons
    // rather than through a handler of its own.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. Listeners set in bind remain on the views, and any
   * handler that reads one of these fields after unbind will see null.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.viewpager = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_goods_type = null;
    target.listview = null;
    target.ll_tuangou = null;
    target.ll_normall = null;
    target.ll_select_type = null;
    target.ll_yushou = null;
    target.ll_jifen = null;
    target.tvSellingPrice = null;
    target.tvCantuanNum = null;
    target.tvLeftNum = null;
    target.llTypeContainer = null;
    target.tvPinglunNum = null;
    target.tvPinglunGoods = null;
    target.ll_colect1 = null;
    target.ll_colect2 = null;
    target.ll_colect3 = null;
    target.tv_buy_group = null;
    target.tv_buy_single = null;
    target.tv_dingjin = null;
    target.ll_top = null;
    target.view_empty = null;
    target.view1 = null;
    target.tv_jifen = null;
  }
}
