/*
 * Looks up the view with id xrecyclerview in the given source and stores it, cast to
 * XRecyclerView, in the activity's xrecyclerview field. unbind sets that field back to null so the
 * activity no longer holds the view.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyExtensionActivity$$ViewBinder<T extends MyExtensionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrecyclerview, "field \'xrecyclerview\'");
        target.xrecyclerview = (XRecyclerView) finder.castView(view, R.id.xrecyclerview, "field \'xrecyclerview\'");
    }

    @Override
    public void unbind(T target) {
        target.xrecyclerview = null;
    }
}
