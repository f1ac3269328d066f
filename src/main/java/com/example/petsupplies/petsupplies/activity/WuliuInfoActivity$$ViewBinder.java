/*
 * Binds six views of the parcel-tracking screen by id: the list, the sliding panel, the Baidu map
 * and three text views. Each one goes into the matching field of the target. For each view,
 * findRequiredView fails when the id is absent, and castView fails when the view is not of the
 * field's type. The quoted text that names the field is used in those failure messages, so the
 * baidumap id is reported as 'mapView'. unbind nulls all six fields, so the activity stops holding
 * the views.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.view.slide.SlidingUpPanelLayout;

public class WuliuInfoActivity$$ViewBinder<T extends WuliuInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'sliding_layout'");
    target.sliding_layout = finder.castView(view, R.id.sliding_layout, "field 'sliding_layout'");
    view = finder.findRequiredView(source, R.id.baidumap, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.baidumap, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_kd_name, "field 'tvKdName'");
    target.tvKdName = finder.castView(view, R.id.tv_kd_name, "field 'tvKdName'");
    view = finder.findRequiredView(source, R.id.tv_kd_no, "field 'tvKdNo'");
    target.tvKdNo = finder.castView(view, R.id.tv_kd_no, "field 'tvKdNo'");
    view = finder.findRequiredView(source, R.id.tv_kd_phone, "field 'tvKdPhone'");
    target.tvKdPhone = finder.castView(view, R.id.tv_kd_phone, "field 'tvKdPhone'");
  }

  /**
   * Clears the same six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.sliding_layout = null;
    target.mapView = null;
    target.tvKdName = null;
    target.tvKdNo = null;
    target.tvKdPhone = null;
  }
}
