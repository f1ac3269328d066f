/*
 * Binds LianxiUsActivity's message and phone fields by id and sends clicks on tv_submit to
 * onViewClicked.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class LianxiUsActivity$$ViewBinder<T extends LianxiUsActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.edt_msg, "field 'edtMsg'");
    target.edtMsg = ((EditText)finder.castView(view, R.id.edt_msg, "field 'edtMsg'"));
    view = (View)finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = ((EditText)finder.castView(view, R.id.edt_phone, "field 'edtPhone'"));
    ((View)finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the two EditText fields are cleared. tv_submit was never stored in a field, and its
   * listener stays on the view.
   */
  public void unbind(T target)
  {
    target.edtMsg = null;
    target.edtPhone = null;
  }
}
