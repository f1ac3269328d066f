/*
 * Exercises the order list and its actions. user creates a user with a default address. order
 * builds an order the way checkout does: add to cart, read the cart id, read the address id, place
 * the order, and return its number. status reads an order's status straight from the server store.
 * openOrders and page reach the list of the current tab, row finds a row by its text, and detail
 * goes on into an order's detail screen. The tall-screen qualifier matters because row scans only
 * the RecyclerView's laid-out children, and a RecyclerView lays out only the rows that fit.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.fragment.OrderFragment;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J25: my orders, its four tabs, and pay, cancel and confirm receipt from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyOrderActivityTest {

    /** A new logged-in user with a default address; returns the user id. */
    static String user(String phone) {
        String uid = TestSupport.newUser(phone).getResult().getUser_id();
        // The address is posted with zt 1; order later uses the first address the server lists for
        // the user.
        post("index/user/address", "user_id", uid, "type", "0", "user_name", "张三", "user_phone", phone,
                "user_address", "广东省深圳市南山区", "user_add", "科技路1号", "zt", "1");
        return uid;
    }

    /** One goods item ordered as the checkout does (cart, then placeorder); returns the order_no. */
    static String order(String uid, String goodsId, String listId, String price) {
        post("index/Dogfood/cart", "user_id", uid, "type", "0", "goods_id", goodsId, "list_id", listId, "shul", "1");
        // Takes the cart_id of the first row in the first cart group returned.
        String cart = post("index/Dogfood/cartlist", "user_id", uid, "type", "0").getJSONArray("result").getJSONObject(0)
                .getJSONArray("order_list").getJSONObject(0).getString("cart_id");
        String address = post("index/user/useraddress", "user_id", uid, "type", "0").getJSONArray("result").getJSONObject(0).getString("id");
        // coupon 0 and distribution 1 are fixed; the price is passed in the form the rows display,
        // for example "89.0".
        return post("index/Dogfood/placeorder", "user_id", uid, "type", "0", "cart_id", cart, "address", address, "coupon", "0",
                "distribution", "1", "price", price).getJSONObject("result").getString("order_no");
    }

    static String status(String orderNo) {
        ShopServer server = TestSupport.server();
        synchronized (server.store()) {
            // Returned as a string: the test reads "0" after a cancel, "3" after paid and shipped,
            // and "4" after receipt.
            return server.store().orders.get(orderNo).getString("status");
        }
    }

    /** The list row showing this text (an order number). */
    static View row(RecyclerView list, String text) {
        // Only the attached children are searched; the first one whose texts contain the text
        // wins, and null means none.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static MyOrderActivity openOrders() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        click(home.findViewById(R.id.ll_allorder));
        return next(home);
    }

    static RecyclerView page(MyOrderActivity orders) {
        // Takes the fragment of the pager's current item, so it has to be called again after each
        // tab change, as the test does.
        return ((OrderFragment) orders.adapter.getItem(orders.viewPager.getCurrentItem())).getView().findViewById(R.id.xrecyclerview);
    }

    /** Opens the order's detail from the all-orders tab of the Me tab, as a person would. */
    static OrderDetailActivity detail(String orderNo) {
        MyOrderActivity orders = openOrders();
        RecyclerView all = page(orders);
        waitFor(() -> row(all, orderNo) != null);
        click(row(all, orderNo));
        OrderDetailActivity detail = next(orders);
        // The detail loads asynchronously, and an empty order number means it has not filled in
        // yet.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_ordersn)).getText().length() > 0);
        return detail;
    }

    @Test
    public void tabsListOrdersAndRowsPayCancelAndConfirm() {
        String uid = user("13909000001");
        // Two orders are for goods 4 at 89.0 and one is for goods 3 at 65.0; only shipped is then
        // moved on by the server to paid and then shipped.
        String toPay = order(uid, "4", "41", "89.0"), toCancel = order(uid, "3", "31", "65.0"), shipped = order(uid, "4", "41", "89.0");
        TestSupport.server().markPaid(shipped);
        TestSupport.server().markShipped(shipped);

        MyOrderActivity orders = openOrders();
        RecyclerView all = page(orders);
        waitFor(() -> row(all, shipped) != null && row(all, toPay) != null && row(all, toCancel) != null);
        // An unpaid row ends with its status, goods, type, price, count and total, then the two
        // actions: cancel and pay.
        assertTrue(texts(row(all, toPay)), texts(row(all, toPay)).endsWith("等待付款 | 成猫鱼肉粮 | 类型：2.5kg | ¥89.0 | x1 | 合计： | 89.0 | 取消订单 | 去付款"));
        // Clicking the goods item inside a row opens the detail with the order number under "id".
        click(((ViewGroup) row(all, toPay).findViewById(R.id.reclerview)).getChildAt(0));
        assertEquals(toPay, next(orders).getIntent().getStringExtra("id"));

        assertTrue(texts(row(all, shipped)).contains("运输中"));
        // Confirming receipt on the shipped row changes it to 已签收 and stores status 4.
        click(row(all, shipped).findViewById(R.id.tv_confirm));
        waitFor(() -> row(all, shipped) != null && texts(row(all, shipped)).contains("已签收"));
        assertEquals("4", status(shipped));

        click(orders.findViewById(R.id.ll_nopay));
        RecyclerView nopay = page(orders);
        // The unpaid tab holds toPay and toCancel, hence two children.
        waitFor(() -> nopay.getChildCount() == 2 && row(nopay, toCancel) != null);
        click(row(nopay, toPay).findViewById(R.id.tv_topay));
        // Pay opens ReChargeActivity with the order number under "ordersn" and shows the 89.0
        // amount.
        ReChargeActivity pay = next(orders);
        assertEquals(toPay, pay.getIntent().getStringExtra("ordersn"));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥89.0"));
        click(row(nopay, toCancel).findViewById(R.id.tv_cancel));
        waitFor(() -> nopay.getChildCount() == 1 && row(nopay, toPay) != null);
        assertEquals("0", status(toCancel));
        // The server now moves toPay past payment while the list still shows it as unpaid. The
        // next cancel is therefore refused with a toast, and the status stays 3.
        TestSupport.server().markPaid(toPay);
        TestSupport.server().markShipped(toPay);
        click(row(nopay, toPay).findViewById(R.id.tv_cancel));
        waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", status(toPay));

        click(orders.findViewById(R.id.ll_nopingjia));
        RecyclerView nopl = page(orders);
        // The ll_nopingjia tab shows a single row, the received order.
        waitFor(() -> nopl.getChildCount() == 1 && row(nopl, shipped) != null);
    }
}
