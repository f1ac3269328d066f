/*
 * Walks MakeShopOrderActivity through its three entry points and checks both the screen and the
 * orders, cart and coupons in ShopServer's store. The entry points are the cart on HomeActivity's
 * shop tab, buy-now from NewGoodsDetailActivity and group buy from the home page. Helpers build
 * users with addresses, open or build the order screen and wait until its goods list has one row,
 * pick a delivery method and submit, and read the user's orders under the store lock. Order
 * placement finishes after the tap, so each result is awaited through a toast or the count of
 * stored orders before it is checked.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J22: confirming an order from the cart, buy now and group buy (the points mall's exchange: JifenGoodsListActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class MakeShopOrderActivityTest {
    private final ShopServer server = TestSupport.server();
    private String uid;

    /**
     * Posts one address per name. Only the first gets zt "1", and the street number counts up from
     * 1, so with ("张三", "李四") the order screen starts on 张三.
     */
    private void user(String phone, String... addressNames) {
        uid = TestSupport.newUser(phone).getResult().getUser_id();
        for (int i = 0; i < addressNames.length; i++) {
            post("index/user/address", "user_id", uid, "user_name", addressNames[i], "user_phone", phone,
                    "user_address", "广东省深圳市南山区", "user_add", "科技路" + (i + 1) + "号", "zt", i == 0 ? "1" : "0");
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the activity the caller started and waits until its goods list shows one row, which
     * shows that the goods have loaded.
     */
    private static MakeShopOrderActivity open(Activity from) {
        MakeShopOrderActivity order = TestSupport.next(from);
        waitFor(() -> ((RecyclerView) order.findViewById(R.id.reclerview)).getChildCount() == 1);
        return order;
    }

    /**
     * Builds the buy-now screen directly with flag "1" for goods 5, specification 51 at 19.9,
     * state 12 and a count of 1, then waits the same way open does.
     */
    private static MakeShopOrderActivity buyNow() {
        MakeShopOrderActivity order = Robolectric.buildActivity(MakeShopOrderActivity.class, new Intent().putExtra("flag", "1")
                .putExtra("goodsid", "5").putExtra("listid", "51").putExtra("price", "19.9").putExtra("state", 12).putExtra("num", 1)).setup().get();
        waitFor(() -> ((RecyclerView) order.findViewById(R.id.reclerview)).getChildCount() == 1);
        return order;
    }

    /**
     * Waits until infoBean is set, so the detail's data is in place before any of its buttons is
     * tapped.
     */
    private static NewGoodsDetailActivity detail(int flag, int goodsId) {
        NewGoodsDetailActivity detail = Robolectric.buildActivity(NewGoodsDetailActivity.class,
                new Intent().putExtra("flag", flag).putExtra("goodsid", goodsId)).setup().get();
        waitFor(() -> detail.infoBean != null);
        return detail;
    }

    /**
     * The delivery argument is the row index in the delivery dialog, and the submit tap follows at
     * once.
     */
    private static void deliverAndSubmit(MakeShopOrderActivity order, int delivery) {
        click(order.findViewById(R.id.ll_peisong));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(delivery);
        click(order.findViewById(R.id.tv_payorder));
    }

    /**
     * The coupon chooser is a popup window, so its list is found in the application's latest popup
     * rather than in the activity's views.
     */
    private static ListView coupons() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
    }

    /**
     * Filters the store's orders down to this test's user, so orders of other users do not change
     * the counts.
     */
    private List<JSONObject> orders() {
        synchronized (server.store()) {
            return server.store().mine(new ArrayList<>(server.store().orders.values()), Integer.parseInt(uid));
        }
    }

    @Test
    public void cartOrderWithChosenAddressCouponAndDelivery() {
        user("13908000011", "张三", "李四");
        post("index/Dogfood/cart", "user_id", uid, "goods_id", "8", "list_id", "81", "shul", "2");
        // Calling receive gives the user the coupons used below.
        post("index/Goods/receive", "user_id", uid);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_shop));
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.xrecyclerview)).getChildCount() == 1);
        // Selecting all and then going to checkout sends the one cart line, goods 8 × 2, to the
        // order screen, which totals 90.0.
        click(home.findViewById(R.id.ll_allselect));
        click(home.findViewById(R.id.goto_makeorder));
        MakeShopOrderActivity order = open(home);
        assertEquals("张三", text(order, R.id.tv_adress_name));
        assertEquals("￥ 90.0", text(order, R.id.tv_price_finaly));

        click(order.findViewById(R.id.ll_choseaddress));
        MyLocationActivity locations = TestSupport.next(order);
        ListView rows = locations.findViewById(R.id.listview);
        waitFor(() -> rows.getChildCount() == 2);
        // Row 1 is the second address, 李四.
        click(rows.getChildAt(1));
        TestSupport.back(order, locations);
        assertEquals("李四", text(order, R.id.tv_adress_name));

        click(order.findViewById(R.id.ll_coupon));
        // Taking the first coupon, worth 10.0, lowers the total from 90.0 to 80.0.
        shadowOf(coupons()).performItemClick(0);
        assertEquals("10.0元优惠券", text(order, R.id.tv_coupon_name));
        assertEquals("￥ 80.0", text(order, R.id.tv_price_finaly));
        deliverAndSubmit(order, 0);
        waitFor(() -> "订单提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the screen starts ReChargeActivity with the payable price and
        // the new order's number, and both are checked against the stored order.
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(ReChargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(80.0, pay.getDoubleExtra("price", 0), 0.001);

        JSONObject placed = orders().get(0);
        assertEquals(placed.getString("order_no"), pay.getStringExtra("ordersn"));
        // Status "1" with a pay_price of 80.0 shows that the coupon discount reached the stored
        // order. The cart is then empty and the coupon is marked used.
        assertEquals("1", placed.getString("status"));
        assertEquals(80.0, placed.getDoubleValue("pay_price"), 0.001);
        assertEquals("李四", placed.getJSONObject("address").getString("user_name"));
        synchronized (server.store()) {
            assertTrue(server.store().mine(server.store().cart, Integer.parseInt(uid)).isEmpty());
            assertTrue(server.store().mine(server.store().coupons, Integer.parseInt(uid)).get(0).getBooleanValue("used"));
        }
    }

    @Test
    public void buyNowAndGroupBuy() {
        user("13908000012", "张三");
        int joined;
        synchronized (server.store()) {
            // The "sum" of goods.get(2) is read before the group buy so that its increase by one
            // can be checked afterwards.
            joined = server.store().goods.get(2).getIntValue("sum");
        }
        NewGoodsDetailActivity detail = detail(NewGoodsDetailActivity.TAG_NORMAL, 5);
        click(detail.findViewById(R.id.ll_lijigoumai));
        // Buying goods 5 now from its detail screen, with delivery row 1, stores one order of
        // 24.9.
        deliverAndSubmit(open(detail), 1);
        waitFor(() -> orders().size() == 1);
        assertEquals(24.9, orders().get(0).getDoubleValue("pay_price"), 0.001);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The group-buy button sits in a home view filled after a server answer, so the test waits
        // until the view exists.
        waitFor(() -> home.findViewById(R.id.tv_2tuangou) != null);
        click(home.findViewById(R.id.tv_2tuangou));
        MakeShopOrderActivity join = open(home);
        assertEquals("￥ 79.0", text(join, R.id.tv_price_finaly));
        deliverAndSubmit(join, 1);
        waitFor(() -> orders().size() == 2);
        assertEquals(79.0, orders().get(1).getDoubleValue("pay_price"), 0.001);
        synchronized (server.store()) {
            assertEquals(joined + 1, server.store().goods.get(2).getIntValue("sum"));
            // The count is put back to its starting value, so the store's goods data ends as it
            // began.
            server.store().goods.get(2).put("sum", joined);
        }
    }

    @Test
    public void orderRefusesWhatItsCodeChecks() {
        // A flag of "2" with no other extras makes the screen show a "传值错误" alert, and the alert's
        // OK button finishes the screen.
        MakeShopOrderActivity bad = Robolectric.buildActivity(MakeShopOrderActivity.class, new Intent().putExtra("flag", "2")).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("传值错误", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(bad.isFinishing());

        user("13908000013");
        MakeShopOrderActivity order = buyNow();
        // The user has no address yet, so the no-address hint is visible. Submitting raises an
        // alert whose OK button starts MyLocationActivity for a result.
        assertEquals(android.view.View.VISIBLE, order.findViewById(R.id.tv_no_address).getVisibility());
        click(order.findViewById(R.id.tv_payorder));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请您选择收货地址", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(MyLocationActivity.class.getName(), shadowOf(order).getNextStartedActivityForResult().intent.getComponent().getClassName());

        post("index/user/address", "user_id", uid, "user_name", "张三", "user_phone", "13908000013",
                "user_address", "广东省深圳市南山区", "user_add", "科技路1号", "zt", "1");
        post("index/Goods/receive", "user_id", uid);
        order = buyNow();
        click(order.findViewById(R.id.tv_payorder));
        // With an address set but no delivery method chosen, submit is refused by a toast that is
        // checked without waiting.
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());
        click(order.findViewById(R.id.ll_coupon));
        shadowOf(coupons()).performItemClick(0);
        deliverAndSubmit(order, 0);
        // The first coupon's condition is not met by this 19.9 buy-now order. The refusal arrives
        // as a toast and no order is stored.
        waitFor(() -> "未达到优惠券使用条件".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders().isEmpty());

        // a failed load (no network) leaves no delivery methods to offer
        TestSupport.offline();
        // This screen is built while offline and without state or num, so its load fails. The test
        // waits until its loading dialog is no longer showing.
        order = Robolectric.buildActivity(MakeShopOrderActivity.class, new Intent().putExtra("flag", "1")
                .putExtra("goodsid", "5").putExtra("listid", "51").putExtra("price", "19.9")).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // TestSupport.server() is called again only after the failed load and before the delivery
        // tap.
        TestSupport.server();
        click(order.findViewById(R.id.ll_peisong));
        assertEquals("配送方式", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
