/*
 * Drives the payment screen against the shop server. A user, an address and an order are first
 * created through server posts, and the screen is then opened with that order number and price.
 * Each pay tap is checked through the payment requests the store records. A WeChat request leaves
 * the screen open, while an Alipay request leads to the failed-result screen, and the order's
 * status stays "1" through both. Only after server.markPaid does a further tap get the
 * no-payment-needed toast. Every read of server.store() synchronizes on the store, because the
 * screen's requests update it while the test reads it.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J24: paying an order (WeChat request, Alipay) and the failed result. Billing: only server.markPaid pays. */
@RunWith(RobolectricTestRunner.class)
public class ReChargeActivityTest {

    @Test
    public void payRequestsLeaveTheOrderUnpaidUntilBillingConfirms() {
        ShopServer server = TestSupport.server();
        String uid = TestSupport.newUser("13908000021").getResult().getUser_id();
        post("index/user/address", "user_id", uid, "user_name", "张三", "user_phone", "13908000021",
                "user_address", "广东省深圳市南山区", "user_add", "科技路1号", "zt", "1");
        String address;
        // The address post's reply is not used, so the new address id is read back from the store;
        // get(0) relies on this being the fresh user's only address.
        synchronized (server.store()) {
            address = server.store().mine(server.store().addresses, Integer.parseInt(uid)).get(0).getString("id");
        }
        String no = post("index/Dogfood/placeorder", "user_id", uid, "goods_id", "5", "list_id", "51", "shul", "1",
                "address", address, "coupon", "0", "distribution", "1", "price", "24.9").getJSONObject("result").getString("order_no");
        JSONObject order;
        synchronized (server.store()) {
            // order is the map's value for this order number, so the status check further down
            // sees what the server has written to it.
            order = server.store().orders.get(no);
        }
        ReChargeActivity pay = Robolectric.buildActivity(ReChargeActivity.class,
                new Intent().putExtra("ordersn", no).putExtra("price", 24.9)).setup().get();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥24.9"));

        click(pay.findViewById(R.id.ll_wx));
        click(pay.findViewById(R.id.tv_zhifu));
        // The pay request completes asynchronously, so the test polls until the store holds
        // exactly one payment.
        waitFor(() -> {
            synchronized (server.store()) {
                return server.store().payments.size() == 1;
            }
        });
        // This lets the screen run for half a second more, because no screen may start after the
        // WeChat request.
        TestSupport.pass(500);
        assertNull(shadowOf(pay).peekNextStartedActivity());
        synchronized (server.store()) {
            JSONObject request = server.store().payments.get(0);
            assertEquals("wechat", request.getString("channel"));
            // The fee sent is "0.01" while the screen shows ¥24.9, so the request amount does not
            // follow the intent's price extra.
            assertEquals("0.01", request.getString("totalFee"));
            assertEquals(no, request.getString("orderId"));
        }

        // Switching to Alipay and paying again adds a second payment record and opens the result
        // screen.
        click(pay.findViewById(R.id.ll_zfb));
        click(pay.findViewById(R.id.tv_zhifu));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayResultActivity failed = TestSupport.next(pay);
        assertTrue(texts(failed.getWindow().getDecorView()).contains("抱歉，您的支付失败 请重新支付"));
        click(failed.findViewById(R.id.tv_gotoorder));
        assertTrue(failed.isFinishing());
        synchronized (server.store()) {
            assertEquals("alipay", server.store().payments.get(1).getString("channel"));
            // After both requests the order still has status "1", because only billing
            // confirmation changes it.
            assertEquals("1", order.getString("status"));
        }

        // The order is marked paid on the server side only; the screen keeps the same order
        // number, and the next tap must be refused with a toast.
        server.markPaid(no);
        click(pay.findViewById(R.id.tv_zhifu));
        waitFor(() -> "该订单无需支付".equals(ShadowToast.getTextOfLatestToast()));
    }
}
