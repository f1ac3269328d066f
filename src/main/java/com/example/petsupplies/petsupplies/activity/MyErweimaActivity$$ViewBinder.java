/*
 * Binds MyErweimaActivity's tv_code and imge fields to the required views with ids tv_code and
 * imge, casting each to its field's type. unbind sets both fields back to null.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class MyErweimaActivity$$ViewBinder<T extends MyErweimaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.imge, "field 'imge'");
    target.imge = finder.castView(view, R.id.imge, "field 'imge'");
  }

  @Override public void unbind(T target) {
    target.tv_code = null;
    target.imge = null;
  }
}
