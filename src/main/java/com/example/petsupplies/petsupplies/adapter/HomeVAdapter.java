/*
 * Provides six pages for a home pager: page 0 is a HomeV1Fragment, and pages 1 to 5 are
 * HomeV2Fragment instances. Each HomeV2Fragment gets an "id" argument holding its page position as
 * text, so page 3 gets "3". As a FragmentStatePagerAdapter, it is asked for a new fragment
 * whenever a page has to be created again.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.fragment.HomeV1Fragment;
import com.example.petsupplies.petsupplies.fragment.HomeV2Fragment;

public class HomeVAdapter extends FragmentStatePagerAdapter {
    public HomeVAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        PsBaseFragment fragment;
        if(position==0){
            fragment=new HomeV1Fragment();
        }else{
            fragment=new HomeV2Fragment();
            Bundle bundle=new Bundle();
            bundle.putString("id",position+"");
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 6;
    }
}
