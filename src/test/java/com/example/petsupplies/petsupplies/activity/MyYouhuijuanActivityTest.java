/*
 * Follows one coupon across the coupon screen's tabs. The user receives a coupon and its last_time
 * is set to today in the store. It must then show as usable on the first tab, with its check view
 * visible, while ll_done is empty. An order of goods 2 at 69 then spends it, after which it shows
 * under ll_done and ll_no stays empty.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.newUser;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.server;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.example.petsupplies.petsupplies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J34: my coupons by state, from the Me tab's account row. */
@RunWith(RobolectricTestRunner.class)
public class MyYouhuijuanActivityTest {

    @Test
    public void couponsMoveFromUnusedToUsed() {
        String uid = newUser("13911000101").getResult().getUser_id();
        post("index/Goods/receive", "user_id", uid);
        // on its last valid day the coupon is still usable
        synchronized (server().store()) {
            // last_time is a yyyy-MM-dd date; setting it to today tests the last day of validity.
            server().store().mine(server().store().coupons, Integer.parseInt(uid)).get(0).put("last_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
        MyYouhuijuanActivity screen = MeMenu.open(R.id.ll_myaccount);
        MeMenu.see(screen, "满50.0元可用");
        ListView list = screen.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.checkview).getVisibility());
        click(screen.findViewById(R.id.ll_done));
        waitFor(() -> list.getAdapter().getCount() == 0);

        // The coupon id comes from the user's zt 0 coupon list, the same coupon the screen showed
        // as unused.
        String coupon = post("index/user/coupon", "user_id", uid, "zt", "0").getJSONArray("result").getJSONObject(0).getString("id");
        // 69 is above the 50 threshold shown on the coupon, so the order may use it.
        assertEquals(200, MeMenu.order(uid, 2, 21, "69", coupon).getIntValue("status"));
        click(screen.findViewById(R.id.ll_done));
        MeMenu.see(screen, "满50.0元可用");
        click(screen.findViewById(R.id.ll_no));
        waitFor(() -> list.getAdapter().getCount() == 0);
    }
}
