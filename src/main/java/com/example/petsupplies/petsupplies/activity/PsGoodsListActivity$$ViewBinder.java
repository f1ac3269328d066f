/*
 * Binds PsGoodsListActivity's search-bar views by id and sends clicks on two of them to the
 * activity's onClick. bind stores the edit field, the search label and the delete icon on the
 * target, and gives the label and the icon a debouncing click listener. unbind nulls the three
 * fields again.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class PsGoodsListActivity$$ViewBinder<T extends PsGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_edit, "field 'editText'");
        target.editText = finder.castView(view, R.id.search_edit, "field 'editText'");
        view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'onClick'");
        target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onClick once. Both listeners pass along the clicked
        // view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_delete, "field 'iv_delete' and method 'onClick'");
        target.iv_delete = finder.castView(view, R.id.search_delete, "field 'iv_delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.editText = null;
        target.search_tv = null;
        target.iv_delete = null;
    }
}
