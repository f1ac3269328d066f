/*
 * Assigns each field of a TejiaViewholder from the view with the matching id in the row and nulls
 * the fields in unbind. findRequiredView does the lookup, and castView converts the result to each
 * field's declared type. The quoted field name appears in ButterKnife's error if an id is missing.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class TejiaViewholder$$ViewBinder<T extends TejiaViewholder> implements ButterKnife.ViewBinder<T> {
  /**
   * Invoked by ButterKnife.bind in the holder's constructor, before setTejiaData can touch these
   * views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.specialoffer, "field 'specialoffer'");
    target.specialoffer = finder.castView(view, R.id.specialoffer, "field 'specialoffer'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.pro_price, "field 'proPrice'");
    target.proPrice = finder.castView(view, R.id.pro_price, "field 'proPrice'");
  }

  /**
   * Clears the same five fields that bind sets, so the holder no longer references the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.specialoffer = null;
    target.title = null;
    target.price = null;
    target.proPrice = null;
  }
}
