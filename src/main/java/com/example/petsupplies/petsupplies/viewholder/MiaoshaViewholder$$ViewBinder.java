/*
 * Binds the five view fields of a MiaoshaViewholder, among them the tvbuy label and the canyunum
 * text, from their ids through the ButterKnife finder. unbind sets the same five fields to null.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class MiaoshaViewholder$$ViewBinder<T extends MiaoshaViewholder> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Every lookup is required, so each of these five ids must exist in the inflated row. Each
    // view must also be castable to the field's declared widget type.
    target.image = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'"));
    target.title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
    target.price = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'"));
    target.canyunum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.canyunum, "field 'canyunum'"), R.id.canyunum, "field 'canyunum'"));
    target.tvbuy = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvbuy, "field 'tvbuy'"), R.id.tvbuy, "field 'tvbuy'"));
  }

  @Override
  public void unbind(T target)
  {
    target.image = null;
    target.title = null;
    target.price = null;
    target.canyunum = null;
    target.tvbuy = null;
  }
}
