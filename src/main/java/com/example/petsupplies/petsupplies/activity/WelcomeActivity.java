/*
 * Splash screen. initView sends a sign-in event through UmengAnylize, and initData posts a message
 * delayed by 1500 ms. When that message arrives, the handler opens the home page if the user is
 * logged in and the login page otherwise, then finishes this screen.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Handler;
import android.os.Message;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.other.UmengAnylize;

public class WelcomeActivity extends PsBaseActivity {

    /**
     * The Handler is built when the activity is constructed, so it uses that thread's looper, and
     * the callback runs there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Login state is read when the delay ends, not when the screen opened.
            if (UserData.isLogin()) {//进入主页面
                gotoActivity(HomeActivity.class);
            } else {//进入登录页面
                gotoActivity(LoginActivity.class);
            }
            // finish takes the splash off the back stack, so Back from the next page does not
            // return here.
            finish();
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });

    @Override
    public int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        UmengAnylize.signin();
    }

    @Override
    public void initData() {
        handler.sendEmptyMessageDelayed(0, 1500);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends drops the pending route.
        handler.removeMessages(0);
        super.onDestroy();
    }
}
