/*
 * Contract for a page indicator that is attached to a ViewPager, optionally at a starting
 * position. Because it extends OnPageChangeListener, it receives page change events itself.
 */
package com.example.petsupplies.petsupplies.view.homebanner;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager viewPager);

    void setViewPager(ViewPager viewPager, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
