/*
 * Binds the view pager and the four tab views ll_nopingjia, ll_nopay, ll_nosend and ll_all to
 * MyOrderActivity fields. Each tab gets a click listener that forwards to onBtnClick, and unbind
 * sets all five fields to null.
 */
package com.example.petsupplies.petsupplies.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.petsupplies.petsupplies.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field \'viewPager\'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field \'viewPager\'");
        // The view with id ll_nopingjia is stored in the field ll_nopinglun. The two names differ,
        // so search for both when tracing this tab.
        view = finder.findRequiredView(source, R.id.ll_nopingjia, "field \'ll_nopinglun\' and method \'onBtnClick\'");
        target.ll_nopinglun = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after one it has already
        // handled, so rapid taps trigger onBtnClick once. The same kind of listener is used for
        // each tab.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, and onBtnClick switches on its id to choose the page.
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_nopay, "field \'ll_nopay\' and method \'onBtnClick\'");
        target.ll_nopay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_nosend, "field \'ll_nosend\' and method \'onBtnClick\'");
        target.ll_nosend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_all, "field \'ll_all\' and method \'onBtnClick\'");
        target.ll_all = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.ll_nopinglun = null;
        target.ll_nopay = null;
        target.ll_nosend = null;
        target.ll_all = null;
    }
}
