/*
 * Hosts a five-tab bottom bar and swaps fragments inside llcontainer. initView picks the starting
 * tab from the "shop" flag. Tab clicks go through tabClick to changeTab, which calls one show
 * method and then marks only the matching tab as selected. Each show method creates its fragment
 * on first use and adds it, or else shows the existing one, and it hides every other fragment that
 * has been created, so switching tabs keeps each fragment's state. The back key must be pressed
 * twice within two seconds to quit, and onDestroy reports sign-off and exit through UmengAnylize.
 */
package com.example.petsupplies.petsupplies.activity;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.fragment.FenleiFragment;
import com.example.petsupplies.petsupplies.fragment.HomeFragment;
import com.example.petsupplies.petsupplies.fragment.MeFragment;
import com.example.petsupplies.petsupplies.fragment.ShopFragment;
import com.example.petsupplies.petsupplies.fragment.TuangouFragment;
import com.example.petsupplies.petsupplies.other.UmengAnylize;
import com.dalvirex.baseproject.utils.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends PsBaseActivity {
    @Bind(R.id.tab_group)
    RadioGroup tab_group;
    @Bind(R.id.tab_home)
    LinearLayout tab_home;
    @Bind(R.id.tab_fenlei)
    LinearLayout tab_fenlei;
    @Bind(R.id.tab_shop)
    LinearLayout tab_shop;
    @Bind(R.id.tab_me)
    LinearLayout tab_me;
    @Bind(R.id.tab_tuangou)
    LinearLayout tab_tuangou;

    /**
     * Each fragment stays null until its tab is first shown. The show methods use that null to
     * choose between add and show, and they skip hiding fragments that were never created.
     */
    HomeFragment homeFragment;
    FenleiFragment fenleiFragment;
    ShopFragment shopFragment;
    MeFragment meFragment;
    TuangouFragment tuangouFragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Any exception from getActivityData or getBoolean falls back to false, so the screen
        // opens on the home tab; only a true "shop" flag opens the shop tab first.
        boolean isshop = false;
        try {
            isshop = getActivityData().getBoolean("shop");
        } catch (Exception e) {
            isshop = false;
        }

        if (isshop) {
            changeTab(R.id.tab_shop);
        } else {
            changeTab(R.id.tab_home);
        }
    }

    @Override
    public void initData() {
        // Asks for storage read and write together under request code 2003, then calls regist().
        requestPermit(2003, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        regist();
    }

    @Override
    public void logout() {
        super.logout();
        finish();
    }

    @OnClick({R.id.tab_home, R.id.tab_fenlei, R.id.tab_tuangou, R.id.tab_me, R.id.tab_shop})
    public void tabClick(View view) {
        changeTab(view.getId());
    }

    /**
     * An id outside the five tabs matches no case, so no fragment changes, yet the setSelected
     * calls below still deselect every tab. For R.id.tab_me, showMe runs and tab_me is the only
     * tab left selected.
     */
    public void changeTab(int tabId) {
        switch (tabId) {
            case R.id.tab_home:
                showHome();
                break;
            case R.id.tab_fenlei:
                showFenlei();
                break;
            case R.id.tab_tuangou:
                showTuangou();
                break;
            case R.id.tab_shop:
                showShop();
                break;
            case R.id.tab_me:
                showMe();
                break;
        }

        tab_home.setSelected(tabId == R.id.tab_home);
        tab_fenlei.setSelected(tabId == R.id.tab_fenlei);
        tab_shop.setSelected(tabId == R.id.tab_shop);
        tab_me.setSelected(tabId == R.id.tab_me);
        tab_tuangou.setSelected(tabId == R.id.tab_tuangou);
    }

    public void showHome() {
        // The first visit adds a new HomeFragment to llcontainer. Later visits only show the same
        // instance, so its state survives tab switches.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.llcontainer, homeFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(homeFragment).commit();
        }

        // Each other fragment is hidden in its own committed transaction, and only if it exists.
        if (fenleiFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fenleiFragment).commit();
        }
        if (shopFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(shopFragment).commit();
        }
        if (meFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(meFragment).commit();
        }
        if (tuangouFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(tuangouFragment).commit();
        }
    }

    public void showFenlei() {
        if (fenleiFragment == null) {
            fenleiFragment = new FenleiFragment();
            // The height is the screen height minus the tab bar and the status bar, for example
            // 1920 − 150 − 60 = 1710 px. It is computed once, on first creation, and set before
            // the fragment is added. tab_group.getHeight() returns 0 if the bar has not been laid
            // out yet.
            int height = ScreenUtils.getScreenHeight(this) - tab_group.getHeight() - ScreenUtils.getStatusBarHeight(this);
            fenleiFragment.setViewHeight(height);
            getSupportFragmentManager().beginTransaction().add(R.id.llcontainer, fenleiFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(fenleiFragment).commit();
        }

        if (homeFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
        }
        if (shopFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(shopFragment).commit();
        }
        if (meFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(meFragment).commit();
        }
        if (tuangouFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(tuangouFragment).commit();
        }
    }

    public void showShop() {
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.llcontainer, shopFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(shopFragment).commit();
        }

        if (homeFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
        }
        if (fenleiFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fenleiFragment).commit();
        }
        if (meFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(meFragment).commit();
        }

        if (tuangouFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(tuangouFragment).commit();
        }
    }

    public void showMe() {
        if (meFragment == null) {
            meFragment = new MeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.llcontainer, meFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(meFragment).commit();
        }

        if (homeFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
        }
        if (fenleiFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fenleiFragment).commit();
        }
        if (shopFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(shopFragment).commit();
        }
        if (tuangouFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(tuangouFragment).commit();
        }
    }

    /**
     * Follows the same create-or-show, then hide-the-rest order as the other show methods, applied
     * to the tuangou fragment.
     */
    public void showTuangou() {
        if (tuangouFragment == null) {
            tuangouFragment = new TuangouFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.llcontainer, tuangouFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(tuangouFragment).commit();
        }

        if (homeFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(homeFragment).commit();
        }
        if (fenleiFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fenleiFragment).commit();
        }
        if (shopFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(shopFragment).commit();
        }
        if (meFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(meFragment).commit();
        }
    }

    /**
     * 退出程序
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, back included, returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click() {
        // The first press sets isExit, shows a toast and schedules a Timer task that clears the
        // flag 2000 ms later. A second press while the flag is set finishes the activity and ends
        // the process with System.exit(0). Presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s
        // only show the toast twice. Because isExit is static, every HomeActivity instance shares
        // it.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后重置退出标记
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 2020 clears the saved login and closes this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2020) {
                UserData.saveLoginBean(null);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then sign-off and exit are reported through UmengAnylize.
        UmengAnylize.signinOff();
        UmengAnylize.exit(this);
    }
}
