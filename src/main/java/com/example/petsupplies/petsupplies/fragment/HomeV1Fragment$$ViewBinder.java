/*
 * Connects the views of the home layout to the fields of a HomeV1Fragment, and releases them
 * again. bind looks up each id inside the given source, casts the view it finds to the field's
 * declared type and stores it on the target. unbind sets the same twenty-three fields back to
 * null. The two methods must stay in step: a field added to one belongs in the other, and bind has
 * to run before the fragment reads any of these fields.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The bound T lets this binder serve HomeV1Fragment or any subclass, because it only writes fields
 * that HomeV1Fragment declares and that are visible from this package.
 */
public class HomeV1Fragment$$ViewBinder<T extends com.example.petsupplies.petsupplies.fragment.HomeV1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a required view by id and
    // then casts it into the matching field. The quoted field name goes into ButterKnife's error
    // message when the view is absent or has the wrong type, so a missing id fails here and not
    // later in the fragment.
    View view;
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.title1, "field 'title1'");
    target.title1 = finder.castView(view, R.id.title1, "field 'title1'");
    view = finder.findRequiredView(source, R.id.price1, "field 'price1'");
    target.price1 = finder.castView(view, R.id.price1, "field 'price1'");
    view = finder.findRequiredView(source, R.id.pastprice1, "field 'pastprice1'");
    target.pastprice1 = finder.castView(view, R.id.pastprice1, "field 'pastprice1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view = finder.findRequiredView(source, R.id.price2, "field 'price2'");
    target.price2 = finder.castView(view, R.id.price2, "field 'price2'");
    view = finder.findRequiredView(source, R.id.pastprice2, "field 'pastprice2'");
    target.pastprice2 = finder.castView(view, R.id.pastprice2, "field 'pastprice2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.title3, "field 'title3'");
    target.title3 = finder.castView(view, R.id.title3, "field 'title3'");
    view = finder.findRequiredView(source, R.id.price3, "field 'price3'");
    target.price3 = finder.castView(view, R.id.price3, "field 'price3'");
    view = finder.findRequiredView(source, R.id.pastprice3, "field 'pastprice3'");
    target.pastprice3 = finder.castView(view, R.id.pastprice3, "field 'pastprice3'");
    view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
    target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
    view = finder.findRequiredView(source, R.id.title4, "field 'title4'");
    target.title4 = finder.castView(view, R.id.title4, "field 'title4'");
    view = finder.findRequiredView(source, R.id.price4, "field 'price4'");
    target.price4 = finder.castView(view, R.id.price4, "field 'price4'");
    view = finder.findRequiredView(source, R.id.pastprice4, "field 'pastprice4'");
    target.pastprice4 = finder.castView(view, R.id.pastprice4, "field 'pastprice4'");
    view = finder.findRequiredView(source, R.id.image5, "field 'image5'");
    target.image5 = finder.castView(view, R.id.image5, "field 'image5'");
    view = finder.findRequiredView(source, R.id.title5, "field 'title5'");
    target.title5 = finder.castView(view, R.id.title5, "field 'title5'");
    view = finder.findRequiredView(source, R.id.price5, "field 'price5'");
    target.price5 = finder.castView(view, R.id.price5, "field 'price5'");
    view = finder.findRequiredView(source, R.id.pastprice5, "field 'pastprice5'");
    target.pastprice5 = finder.castView(view, R.id.pastprice5, "field 'pastprice5'");
    view = finder.findRequiredView(source, R.id.img_coupon, "field 'img_coupon'");
    target.img_coupon = finder.castView(view, R.id.img_coupon, "field 'img_coupon'");
    // The cast target is SmartRefreshLayout, so the layout must hold that widget under this id,
    // not just any ViewGroup.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
  }

  /**
   * After this runs, every field listed reads null until the next bind. Any fragment code that
   * touches them in between, such as a late network callback, gets a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.image1 = null;
    target.title1 = null;
    target.price1 = null;
    target.pastprice1 = null;
    target.image2 = null;
    target.title2 = null;
    target.price2 = null;
    target.pastprice2 = null;
    target.image3 = null;
    target.title3 = null;
    target.price3 = null;
    target.pastprice3 = null;
    target.image4 = null;
    target.title4 = null;
    target.price4 = null;
    target.pastprice4 = null;
    target.image5 = null;
    target.title5 = null;
    target.price5 = null;
    target.pastprice5 = null;
    target.img_coupon = null;
    target.refreshLayout = null;
    target.tv_end = null;
  }
}
