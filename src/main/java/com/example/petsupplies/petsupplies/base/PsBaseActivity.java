/*
 * Extends BaseActivity with helpers for toasts, permissions, navigation and a bean success test.
 * regist sets up a local broadcast receiver whose calls reach login or logout, and onDestroy takes
 * it down again. A subclass such as SelectPetActivity overrides success and onFaild, calls super
 * first and then handles its own request codes.
 */
package com.example.petsupplies.petsupplies.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvirex.baseproject.BaseActivity;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.utils.ReceiverUtils;

/**
 * Gives empty defaults for the network callbacks, the shared title bar (titletv, rl_back) and the
 * login-change hooks.
 */
public abstract class PsBaseActivity extends BaseActivity implements GActivityCallback {
    /**
     * Null until regist runs; onDestroy unregisters it only when it is set.
     */
    private BroadcastReceiver loginReceiver;

    public interface XCallBack extends BasePre.XCallBack {
    }

    @Override
    public void success(Object obj, String requestCode) {

    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void onResult(String requestCode, Object... obj) {

    }

    public boolean isBeanSucc(BaseBean bean) {
        // A null bean counts as a failure, so callers can test a reply without a separate null
        // check.
        return bean != null && bean.isSuccess();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the title bar text; its back button then closes the screen.
     */
    public void setTitletv(String title) {
        ((TextView) findViewById(R.id.titletv)).setText(title);
        // The layout must contain both titletv and rl_back, since neither lookup is checked.
        setBackClick();
    }

    public void setBackClick() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * -1 or 0 when the screen has no network-error view.
     */
    public int setNetErrorId() {
        return -1;
    }

    public void requestPermit(int requestCode, String... permissions) {
        // The user's answer arrives in onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * From now until this screen is destroyed, each ReceiverUtils.loginChanged calls login() when
     * a user is logged in, else logout().
     */
    public void regist() {
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The login state is read from UserData when the broadcast arrives; the intent's
                // contents are not read.
                if (UserData.isLogin()) {
                    login();
                } else {
                    logout();
                }
            }
        };
        // A receiver registered with LocalBroadcastManager only gets broadcasts sent inside this
        // app.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter(ReceiverUtils.ACTION_LOGIN_CHANGED));
    }

    public void login() {
    }

    public void logout() {
    }

    /**
     * Forwards unchanged to gotoActivity; gotoActivityPhotoForResult does the same for
     * gotoActivityForResult.
     */
    public void gotoActivityPhoto(Class<?> clz) {
        gotoActivity(clz);
    }

    public void gotoActivityPhotoForResult(Class<?> clz, Bundle bundle, int requestCode) {
        gotoActivityForResult(clz, bundle, requestCode);
    }

    @Override
    protected void onDestroy() {
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        }
        super.onDestroy();
    }
}
