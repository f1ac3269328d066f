/*
 * Shows two choices and turns a tap into a bind-pet request through PSPre, with a progress dialog
 * up while it runs. The answer arrives in success or onFaild; both dismiss the dialog, and only an
 * accepted answer leaves the screen.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;

/**
 * Dog ("0") or cat ("1"): the choice is saved on the server and in the login as user_zt, which
 * UserData.getType() reads, then the home screen opens.
 */
public class SelectPetActivity extends PsBaseActivity implements View.OnClickListener {
    PSPre pre;
    /**
     * Set on each tap and read in success, so the saved login gets exactly the value that was sent
     * to the server.
     */
    String zt;

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_pet;
    }

    @Override
    public void initView() {
        setTitletv("选择宠物");
        findViewById(R.id.tv_dog).setOnClickListener(this);
        findViewById(R.id.tv_cat).setOnClickListener(this);
    }

    @Override
    public void initData() {
        pre = new PSPre(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_dog and tv_cat get this listener, so any id other than tv_dog is the cat.
        zt = v.getId() == R.id.tv_dog ? "0" : "1";
        showDialog();
        pre.bindPet(UserData.getUserId(), zt);
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case "http://203.0.113.10/pet/index.php/index/user/choice":
                BaseBean baseBean = (BaseBean) obj;
                if (isBeanSucc(baseBean)) {
                    UserData.getLoginBean().getResult().setUser_zt(zt);
                    UserData.saveLoginBean();
                    gotoActivity(HomeActivity.class);
                    finish();
                } else {
                    showToast(baseBean.getMsg());
                }
                break;
        }
        // Runs after the switch for every request code, so the dialog closes even for replies this
        // screen does not handle.
        dismissDialog();
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        showToast("选择失败，请重试");
        dismissDialog();
    }
}
