package com.example.petsupplies.petsupplies.activity;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;

/**
 * Newcomer rewards: a fixed page, the server has no call for it.
 */
public class NewerJiangliActivity extends PsBaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_newer_jiangli;
    }

    @Override
    public void initView() {
        setTitletv("新人奖励");
    }

    /**
     * Nothing is loaded here: the whole page comes from the layout.
     */
    @Override
    public void initData() {

    }
}
