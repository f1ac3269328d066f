/*
 * Supplies a two-page ViewPager: position 0 is a ToCashIntegralFragment and any other position is
 * a ToCashYueFragment. Each fragment is created on its first request and then kept in a field, so
 * repeated getItem calls return the same instance. Neither fragment is given arguments.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.fragment.ToCashIntegralFragment;
import com.example.petsupplies.petsupplies.fragment.ToCashYueFragment;

public class ToCashPageAdapter extends FragmentStatePagerAdapter {
    ToCashIntegralFragment integralFragment;
    ToCashYueFragment yueFragment;

    public ToCashPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        PsBaseFragment fragment;
        // With getCount fixed at 2, the else branch serves only position 1.
        if (position == 0) {
            if (integralFragment == null) {
                integralFragment = new ToCashIntegralFragment();

            }
            fragment = integralFragment;
        } else {
            if (yueFragment == null) {
                yueFragment = new ToCashYueFragment();

            }
            fragment = yueFragment;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
