/*
 * Supplies four order-list pages to a ViewPager, each an OrderFragment told which orders to show
 * through a "flag" string argument. A fragment is created the first time its position is requested
 * and is then cached in a field, so later getItem calls for that position return the same
 * instance.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.petsupplies.petsupplies.fragment.OrderFragment;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    OrderFragment allorder;
    OrderFragment nopayorder;
    OrderFragment nosendorder;
    OrderFragment nopinglunorder;

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        OrderFragment fragment = null;
        // A new Bundle is built on every call, but it is attached only when a fragment is first
        // created, so each fragment's arguments are set once.
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                if (allorder == null) {
                    allorder = new OrderFragment();
                    // The first page gets an empty flag; positions 1 and 2 get "1" and "2".
                    bundle.putString("flag", "");
                    allorder.setArguments(bundle);
                }
                fragment = allorder;
                break;
            case 1:
                if (nopayorder == null) {
                    nopayorder = new OrderFragment();
                    bundle.putString("flag", "1");
                    nopayorder.setArguments(bundle);
                }
                fragment = nopayorder;
                break;
            case 2:
                if (nosendorder == null) {
                    nosendorder = new OrderFragment();
                    bundle.putString("flag", "2");
                    nosendorder.setArguments(bundle);
                }

                fragment = nosendorder;
                break;
            // Every position other than 0, 1 and 2 ends up here; with getCount fixed at 4, that is
            // only position 3, which gets flag "4".
            default:
                if (nopinglunorder == null) {
                    nopinglunorder = new OrderFragment();
                    bundle.putString("flag", "4");
                    nopinglunorder.setArguments(bundle);
                }

                fragment = nopinglunorder;
                break;
        }


        return fragment;

    }

    @Override
    public int getCount() {
        return 4;
    }
}
