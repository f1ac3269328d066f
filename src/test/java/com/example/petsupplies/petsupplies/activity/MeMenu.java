package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.pass;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.server;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The Me tab's screens of J34-J41 (coupons, points, exchanges, collection, group buys, wallet, referral,
 * newcomer rewards) as the tab opens them, and the server calls that fill their lists.
 */
final class MeMenu {

    private MeMenu() {
    }

    /** HomeActivity, its Me tab once the member info has come, then a tap on the row. */
    static <T extends Activity> T open(int rowId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        // Waits until the member name has loaded and is not the "登录" placeholder, so the tab's
        // rows belong to a logged-in user.
        waitFor(() -> {
            TextView name = home.findViewById(R.id.tv_username);
            return name != null && name.length() > 0 && !"登录".contentEquals(name.getText());
        });
        click(home.findViewById(rowId));
        return next(home);
    }

    /** Waits until the screen shows the text (its answer came and its lists were laid out). */
    static void see(Activity screen, String text) {
        // The text only appears after the answer has come and the lists are laid out.
        waitFor(() -> {
            pass(50);
            return texts(screen.getWindow().getDecorView()).contains(text);
        });
    }

    /** Taps the view and returns the toast it leads to. */
    static String toastAfter(android.view.View view) {
        // Counts toasts before the tap, so that an earlier toast is never returned.
        int shown = ShadowToast.shownToastCount();
        click(view);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static void setPoints(String userId, int points) {
        synchronized (server().store()) {
            server().store().users.get(Integer.parseInt(userId)).put("points", points);
        }
    }

    /** Places an order of one item as checkout does, to a new default address, by express. */
    static JSONObject order(String userId, int goodsId, int listId, String price, String coupon) {
        post("index/user/address", "user_id", userId, "user_name", "张三", "user_phone", "13911000000",
                "user_address", "北京市东城区", "user_add", "长安街1号", "zt", "1");
        // Takes the first address the server lists. For a user with no earlier address, that is
        // the one just posted.
        String address = post("index/user/useraddress", "user_id", userId).getJSONArray("result").getJSONObject(0).getString("id");
        // Distribution "1" is the express choice; price and coupon are passed as given.
        return post("index/Dogfood/placeorder", "user_id", userId, "goods_id", "" + goodsId, "list_id", "" + listId,
                "shul", "1", "address", address, "distribution", "1", "price", price, "coupon", coupon);
    }
}
