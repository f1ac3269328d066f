/*
 * Binds the four view fields of a JifenHolder (image, title, jifen and price) from their matching
 * ids through the ButterKnife finder, and sets them to null again in unbind. Each lookup is
 * required, so a layout missing any of these ids fails when bind runs rather than later when
 * setjifengoods writes to the field.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class JifenHolder$$ViewBinder<T extends JifenHolder> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.image = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'"));
    target.title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
    target.jifen = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.jifen, "field 'jifen'"), R.id.jifen, "field 'jifen'"));
    target.price = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'"));
  }

  @Override
  public void unbind(T target)
  {
    target.image = null;
    target.title = null;
    target.jifen = null;
    target.price = null;
  }
}
