/*
 * Fills and clears the view fields of a HomeV2Viewholder for the ButterKnife runtime. bind finds
 * each id under source through the finder, casts the view to the field's widget type and assigns
 * it. unbind sets the same eight fields back to null, so the holder lets go of its views.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class HomeV2Viewholder$$ViewBinder<T extends HomeV2Viewholder> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup is a required one. The description string names the field, so that a missing id
    // or a wrong widget type can be reported by name. The order of these assignments does not
    // change the result.
    target.image = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'"));
    target.tv_yushou_tag = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_yushou_tag, "field 'tv_yushou_tag'"), R.id.tv_yushou_tag, "field 'tv_yushou_tag'"));
    target.title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'"));
    target.price = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'"));
    target.getnum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.getnum, "field 'getnum'"), R.id.getnum, "field 'getnum'"));
    target.haopingnum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.haopingnum, "field 'haopingnum'"), R.id.haopingnum, "field 'haopingnum'"));
    target.iv_2shop = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_2shop, "field 'iv_2shop'"), R.id.iv_2shop, "field 'iv_2shop'"));
    target.tv_start_time = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clears exactly the fields that bind assigns, so a field added to one method must also be
    // added to the other.
    target.image = null;
    target.tv_yushou_tag = null;
    target.title = null;
    target.price = null;
    target.getnum = null;
    target.haopingnum = null;
    target.iv_2shop = null;
    target.tv_start_time = null;
  }
}
