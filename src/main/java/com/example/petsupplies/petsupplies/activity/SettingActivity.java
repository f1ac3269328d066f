/*
 * Settings menu: each of the five rows goes through OnBtnClick, which opens the matching screen by
 * view id. The logout row opens the login screen, sets RESULT_OK for the caller and closes this
 * screen.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;

/**
 * 设置
 */
public class SettingActivity extends PsBaseActivity{

    @Override
    public int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setTitletv("设置");
    }

    @OnClick({R.id.llopinion,R.id.llchangepsw,R.id.llaboutme,R.id.tv_logout,R.id.ll_lianxi})
    public void OnBtnClick(View view){
        switch (view.getId()){
            case R.id.llopinion:
                gotoActivity(OpinionActivity.class);
                break;
            case R.id.llchangepsw:
                gotoActivity(ReGetPswActivity.class);
                break;
            case R.id.llaboutme:
                gotoActivity(AboutMeActivity.class);
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.ll_lianxi:
                gotoActivity(LianxiUsActivity.class);
                break;
        }
    }

    /**
     * Overrides the base logout. The login screen is started first, and RESULT_OK is set before
     * finish so the caller receives it.
     */
    @Override
    public void logout() {
        gotoActivity(LoginActivity.class);
        setResult(RESULT_OK);
        finish();
    }
}
