/*
 * Wires HomeActivity's tab bar to the activity through ButterKnife. bind looks up each required
 * view by id, casts it to the field's type and stores it on the target. The five tab containers
 * also get a DebouncingOnClickListener that forwards to tabClick. unbind clears the stored
 * references.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each lookup is paired with castView into the field's declared type. The quoted text names
    // the field or method in the error reported when the view is missing or has another type.
    View view = (View)finder.findRequiredView(source, R.id.tab_group, "field 'tab_group'");
    target.tab_group = ((RadioGroup)finder.castView(view, R.id.tab_group, "field 'tab_group'"));
    view = (View)finder.findRequiredView(source, R.id.tab_home, "field 'tab_home' and method 'tabClick'");
    target.tab_home = ((LinearLayout)finder.castView(view, R.id.tab_home, "field 'tab_home'"));
    // All five tab listeners call the same tabClick. That method uses the clicked view's id to
    // choose the tab, so one method serves every tab.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.tabClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tab_fenlei, "field 'tab_fenlei' and method 'tabClick'");
    target.tab_fenlei = ((LinearLayout)finder.castView(view, R.id.tab_fenlei, "field 'tab_fenlei'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.tabClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tab_shop, "field 'tab_shop' and method 'tabClick'");
    target.tab_shop = ((LinearLayout)finder.castView(view, R.id.tab_shop, "field 'tab_shop'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.tabClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tab_me, "field 'tab_me' and method 'tabClick'");
    target.tab_me = ((LinearLayout)finder.castView(view, R.id.tab_me, "field 'tab_me'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.tabClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tab_tuangou, "field 'tab_tuangou' and method 'tabClick'");
    target.tab_tuangou = ((LinearLayout)finder.castView(view, R.id.tab_tuangou, "field 'tab_tuangou'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.tabClick(clicked);
      }
    });
  }

  /**
   * Only the six fields are set to null here; the click listeners attached in bind stay on their
   * views.
   */
  public void unbind(T target)
  {
    target.tab_group = null;
    target.tab_home = null;
    target.tab_fenlei = null;
    target.tab_shop = null;
    target.tab_me = null;
    target.tab_tuangou = null;
  }
}
