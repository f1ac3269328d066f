/*
 * Hosts order pages in a ViewPager and keeps four tab views in step with it. onBtnClick maps each
 * tab id to a page index (all 0, nopay 1, nosend 2, nopingjia 3), marks that tab selected through
 * changeTab and moves the pager. onPageSelected runs the reverse mapping after a swipe. initData
 * installs OrderPagerAdapter and opens the tab chosen by the "position" extra.
 */
package com.example.petsupplies.petsupplies.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.OrderPagerAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;

public class MyOrderActivity extends PsBaseActivity implements ViewPager.OnPageChangeListener {


    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.ll_nopingjia)
    View ll_nopinglun;
    @Bind(R.id.ll_nopay)
    View ll_nopay;
    @Bind(R.id.ll_nosend)
    View ll_nosend;
    @Bind(R.id.ll_all)
    View ll_all;

    OrderPagerAdapter adapter;

    /**
     * Starting page, read in initData from the activity data under "position".
     */
    int current = 0;


    @Override
    public int setLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        setTitletv("我的订单");
    }

    @Override
    protected void addListener() {
        super.addListener();
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void initData() {
        adapter = new OrderPagerAdapter(getSupportFragmentManager());
        // The adapter is set first because ViewPager ignores setCurrentItem while it has no
        // adapter, which would leave the requested page unshown.
        viewPager.setAdapter(adapter);

       // Any value other than 0, 1 or 2, such as 3 or 7, opens the ll_nopinglun tab.
       current = getActivityData().getInt("position");
        if(current == 0){
            onBtnClick(ll_all);
        }else if(current == 1){
            onBtnClick(ll_nopay);
        }else if(current == 2){
            onBtnClick(ll_nosend);
        }else{
            onBtnClick(ll_nopinglun);
        }

    }

    @OnClick({R.id.ll_all, R.id.ll_nopingjia, R.id.ll_nopay, R.id.ll_nosend})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                changeTab(view);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_nopay:
                changeTab(view);
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_nosend:
                changeTab(view);
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_nopingjia:
                changeTab(view);
                viewPager.setCurrentItem(3);
                break;

        }
    }

    public void changeTab(View view) {
        // Selects only the view whose id matches and clears the other three, so when passed one of
        // the four tabs, exactly one tab ends up selected.
        ll_nopinglun.setSelected(view.getId() == R.id.ll_nopingjia);
        ll_nopay.setSelected(view.getId() == R.id.ll_nopay);
        ll_nosend.setSelected(view.getId() == R.id.ll_nosend);
        ll_all.setSelected(view.getId() == R.id.ll_all);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0 to 3 match no case and leave the tab selection unchanged.
        switch (position) {
            case 0:
                changeTab(ll_all);
                break;
            case 1:
                changeTab(ll_nopay);
                break;
            case 2:
                changeTab(ll_nosend);
                break;
            case 3:
                changeTab(ll_nopinglun);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
