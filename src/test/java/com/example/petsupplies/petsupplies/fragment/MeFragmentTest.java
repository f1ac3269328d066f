/*
 * Checks the Me tab against the test server. A new user receives a coupon and gets points written
 * straight into the server's store. The tab must then show the user's name, points and coupon
 * count, and each menu row must start its screen with the right extras. The test then logs out,
 * resumes only the Me fragment, and expects guarded rows to open the login screen. The second test
 * opens the points row after the tab loaded while offline.
 */
package com.example.petsupplies.petsupplies.fragment;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.activity.*;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31: the Me tab's head, points and coupons from the server, its menu and the service dial. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void meTabShowsProfileAndOpensItsScreens() {
        String userId = TestSupport.newUser("13910000001").getResult().getUser_id();
        ShopServer server = TestSupport.server();
        // The one receive call here is what the coupon count of "1" checked below rests on.
        post("index/Goods/receive", "user_id", userId);
        // Writes under the store's monitor, the same lock these tests take whenever they touch the
        // store; the 35 set here must come back both in tv_jifen and as the jifen extra.
        synchronized (server.store()) {
            server.store().users.get(Integer.parseInt(userId)).put("points", 35);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        TextView name = home.findViewById(R.id.tv_username);
        // The username is polled first because the profile arrives after the tab is shown; the
        // other fields are read only once it has loaded.
        waitFor(() -> name.getText().toString().equals("13910000001"));
        assertEquals("35", ((TextView) home.findViewById(R.id.tv_jifen)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_yue)).getText().toString());

        // Pairs of view id and expected activity class; the loop below steps by two over them.
        Object[] menu = {R.id.head_img, PersonInfoActivity.class, R.id.setting_view, SettingActivity.class,
                R.id.ll_jifen, MyJifenActivity.class, R.id.ll_myaccount, MyYouhuijuanActivity.class,
                R.id.iv_newer_jiangli, NewerJiangliActivity.class, R.id.ll_allorder, MyOrderActivity.class,
                R.id.ll_nopay_order, MyOrderActivity.class, R.id.ll_nosend_order, MyOrderActivity.class,
                R.id.ll_noget_order, MyOrderActivity.class, R.id.ll_no_pinglun, MyOrderActivity.class,
                R.id.ll_nytuangou, MyTuangouActivity.class, R.id.ll_myduihuan, MyDuihuanActivity.class,
                R.id.llmycolect, MyColectActivity.class, R.id.llmylocation, MyLocationActivity.class,
                R.id.ll_mypingjia, MyPingjiaActivity.class, R.id.ll_aftersal, AfterSaleActivity.class,
                R.id.ll_share, MyShareActivity.class, R.id.ll_myhelp, MyHelpeActivity.class};
        StringBuilder positions = new StringBuilder();
        for (int i = 0; i < menu.length; i += 2) {
            click(home.findViewById((Integer) menu[i]));
            // getNextStartedActivity removes the intent it returns, so each click is paired with
            // only the intent that click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) menu[i + 1]).getName(), started.getComponent().getClassName());
            // The five order rows all open MyOrderActivity and differ only in the position extra;
            // in menu order they give 0, 1, 2, 0, 3, which append to "01203".
            if (menu[i + 1] == MyOrderActivity.class) {
                positions.append(started.getIntExtra("position", -1));
            } else if (menu[i + 1] == MyJifenActivity.class) {
                assertEquals(35, started.getIntExtra("jifen", 0));
            }
        }
        assertEquals("01203", positions.toString());
        click(home.findViewById(R.id.ll_phone_service));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());

        // Logged out, the home tab cannot resume (it needs a login), so only the Me tab is resumed.
        UserData.saveLoginBean(null);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                f.onResume();
            }
        }
        assertEquals("登录", name.getText().toString());
        // While logged out, each of these three rows must start LoginActivity instead of its own
        // screen.
        for (int row : new int[]{R.id.head_img, R.id.ll_jifen, R.id.llmylocation}) {
            click(home.findViewById(row));
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pointsOpenWhenTheProfileFailedToLoad() {
        TestSupport.newUser("13923000002");
        // Offline is set before the activity is built, so the Me tab loads without a reachable
        // server; the points row must still start MyJifenActivity after that.
        TestSupport.offline();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        click(home.findViewById(R.id.ll_jifen));
        TestSupport.server();
        assertEquals(MyJifenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
