/*
 * Switches between two pages of a ViewPager with two buttons and keeps the selected button in step
 * with the page. initView uses the bound fields, so binding has to happen before it. initView sets
 * the pager's adapter and selects the left tab. A button click selects that tab and moves the
 * pager, and a swipe reports onPageSelected, which selects the matching tab, so both paths leave
 * exactly one button selected.
 */
package com.example.petsupplies.petsupplies.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.ToCashPageAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;

public class ToCashActivity extends PsBaseActivity implements ViewPager.OnPageChangeListener {

    @Override
    public int setLayoutId() {
        return R.layout.activity_to_cash;
    }
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.btn_left)
    View btn_left;
    @Bind(R.id.btn_right)
    View btn_right;
    ToCashPageAdapter adapter;
    @Override
    public void initView() {
        adapter=new ToCashPageAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        changeTab(btn_left);

    }
    @Override
    protected void addListener() {
        super.addListener();
        // This lets swipes update the tabs through onPageSelected.
        viewpager.setOnPageChangeListener(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onBtnClick(View view){
        switch (view.getId()) {

            case R.id.btn_left:
                changeTab(view);
                viewpager.setCurrentItem(0);
                break;
            case R.id.btn_right:
                changeTab(view);
                viewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Selection goes by id: the id of v selects one button and clears the other, and an id that
     * matches neither clears both.
     */
    public void changeTab(View v) {
        btn_left.setSelected(v.getId() == R.id.btn_left);
        btn_right.setSelected(v.getId() == R.id.btn_right);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any page other than 0 selects the right tab, which with two pages means page 1.
        if (position == 0) {
            changeTab(btn_left);
        } else {
            changeTab(btn_right);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
