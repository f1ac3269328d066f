/*
 * Binds the five view fields of a TuangouFViewholder to the views with matching ids and nulls them
 * in unbind. Each lookup goes through findRequiredView and is then cast by castView to the field's
 * declared type. The quoted field name is what ButterKnife reports if an id is absent.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class TuangouFViewholder$$ViewBinder<T extends TuangouFViewholder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the holder's constructor, so the fields are filled before
   * any data is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imge, "field 'imge'");
    target.imge = finder.castView(view, R.id.imge, "field 'imge'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.price_past, "field 'price_past'");
    target.price_past = finder.castView(view, R.id.price_past, "field 'price_past'");
    view = finder.findRequiredView(source, R.id.personnum, "field 'personnum'");
    target.personnum = finder.castView(view, R.id.personnum, "field 'personnum'");
  }

  /**
   * Matches bind field for field, so no bound view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.imge = null;
    target.title = null;
    target.price = null;
    target.price_past = null;
    target.personnum = null;
  }
}
