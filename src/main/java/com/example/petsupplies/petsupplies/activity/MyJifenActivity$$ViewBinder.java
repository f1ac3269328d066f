/*
 * Finds the listview and tv_jf views in the given source, casts them to ListView and TextView, and
 * stores them in the matching MyJifenActivity fields. unbind sets both fields back to null. Both
 * lookups are required, so a layout lacking either id fails at bind time.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;

public class MyJifenActivity$$ViewBinder<T extends MyJifenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field \'listview\'");
        target.listview = (ListView) finder.castView(view, R.id.listview, "field \'listview\'");
        view = finder.findRequiredView(source, R.id.tv_jf, "field \'tv_jf\'");
        target.tv_jf = (TextView) finder.castView(view, R.id.tv_jf, "field \'tv_jf\'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.tv_jf = null;
    }
}
