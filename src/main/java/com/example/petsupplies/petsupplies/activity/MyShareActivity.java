/*
 * Shows a static layout: it calls setBackClick and sets the title. initData loads nothing, so the
 * screen has no data of its own.
 */
package com.example.petsupplies.petsupplies.activity;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;

public class MyShareActivity extends PsBaseActivity {
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    public void initView() {
        setBackClick();
        setTitletv("我的分享");
    }

    @Override
    public void initData() {

    }
}
