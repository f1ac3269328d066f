/*
 * Binds the image and start-time views of a HomeYushouViewHolder, and clears them on unbind. The
 * field tvStartTime is looked up under the id tv_start_time, so its description string carries the
 * field name, not the id.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class HomeYushouViewHolder$$ViewBinder<T extends HomeYushouViewHolder> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.image = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'"));
    target.tvStartTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'"));
  }

  @Override
  public void unbind(T target)
  {
    target.image = null;
    target.tvStartTime = null;
  }
}
