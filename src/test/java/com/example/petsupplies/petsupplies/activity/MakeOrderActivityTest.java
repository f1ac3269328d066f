/*
 * Drives the single-goods order screen and the payment screen under Robolectric against
 * ShopServer, then checks the outcome directly in the server's store. Each test first calls user
 * to make a user with one address and a set balance, so that payFor and the order screen can find
 * an address id. Server answers arrive after the UI step, so every check on loaded data first
 * waits with waitFor. Reads and writes of the store happen inside synchronized blocks on the store
 * object.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.bean.GoodsInfoBean;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** J23: the older order flow, MakeOrderActivity (started directly) and the PayForOrderActivity it hands the order to. */
@RunWith(RobolectricTestRunner.class)
public class MakeOrderActivityTest {
    private final ShopServer server = TestSupport.server();
    private String uid;
    private String address;

    private void user(String phone, double balance) {
        // The new user's id is kept in uid for the later posts and store lookups.
        uid = TestSupport.newUser(phone).getResult().getUser_id();
        post("index/user/address", "user_id", uid, "user_name", "张三", "user_phone", phone,
                "user_address", "广东省深圳市南山区", "user_add", "科技路1号", "zt", "1");
        // The balance is written and the address id read while holding the store's lock, the same
        // lock every test here takes before touching the store.
        synchronized (server.store()) {
            server.store().users.get(Integer.parseInt(uid)).put("balance", balance);
            // Only one address was posted, so element 0 of the user's addresses is the one just
            // made, and its id becomes the addressUid extra in payFor.
            address = server.store().mine(server.store().addresses, Integer.parseInt(uid)).get(0).getString("id");
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Adds the address, delivery type "1" and remark extras that every PayForOrderActivity test
     * needs to the caller's intent. It then waits until the balance label tv_yue is filled, which
     * shows that the user's info has loaded.
     */
    private PayForOrderActivity payFor(Intent extras) {
        extras.putExtra("addressUid", address).putExtra("deliveryType", "1").putExtra("remark", "尽快发货");
        PayForOrderActivity pay = Robolectric.buildActivity(PayForOrderActivity.class, extras).setup().get();
        waitFor(() -> text(pay, R.id.tv_yue).length() > 0);
        return pay;
    }

    @Test
    public void makeOrderChoosesDeliveryAndPaysFromTheBalance() {
        user("13908000031", 300);
        GoodsInfoBean.ResultBean goods = new GoodsInfoBean.ResultBean();
        goods.setId(1);
        goods.setGoods_title("幼犬全价粮");
        goods.setGoods_logo("/uploads/goods/1.jpg");
        goods.setMarket_price(79);
        MakeOrderActivity order = Robolectric.buildActivity(MakeOrderActivity.class, new Intent().putExtra("goods", goods)
                .putExtra("type", "1.5kg").putExtra("typeid", "11").putExtra("num", 1)).setup().get();
        assertEquals("类型：1.5kg", text(order, R.id.iv_goods_type));
        // Before an address is chosen, the name field shows the store-contact text.
        assertEquals("门店联系人", text(order, R.id.tv_adress_name));
        // One tap on plus raises the count from 1 to 2, so the total is 2 × 79 = 158.0.
        click(order.findViewById(R.id.iv_plus));
        assertEquals("2", text(order, R.id.tv_num));
        assertEquals("158.0", text(order, R.id.tv_totalprice));

        click(order.findViewById(R.id.ll_choseaddress));
        MyLocationActivity locations = TestSupport.next(order);
        ListView rows = locations.findViewById(R.id.listview);
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        // Going back returns the picked row to the order screen, so the name changes to the picked
        // address and the delivery method reads express.
        TestSupport.back(order, locations);
        assertEquals("张三", text(order, R.id.tv_adress_name));
        assertEquals("快递运输", text(order, R.id.tv_peisong));
        click(order.findViewById(R.id.ll_peisong));
        // Item 1 of the delivery dialog switches the name back to the store contact. Item 0 then
        // restores express and the chosen address, so the address survives the switch.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("门店联系人", text(order, R.id.tv_adress_name));
        click(order.findViewById(R.id.ll_peisong));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("快递运输", text(order, R.id.tv_peisong));
        assertEquals("张三", text(order, R.id.tv_adress_name));

        ((TextView) order.findViewById(R.id.edt_msg)).setText("周末送到");
        click(order.findViewById(R.id.tv_payorder));
        PayForOrderActivity pay = TestSupport.next(order);
        waitFor(() -> text(pay, R.id.tv_yue).length() > 0);
        // The payment screen shows the 300 balance and carries over the 158.0 total from the order
        // screen.
        assertEquals("300.0", text(pay, R.id.tv_yue));
        assertEquals("158.0", text(pay, R.id.tv_totalprice));
        click(pay.findViewById(R.id.tv_zhifu));
        TestSupport.back(order, pay);
        assertTrue(order.isFinishing());
        synchronized (server.store()) {
            // The orders are copied into a list and the last one is taken as the order just
            // placed, so this relies on the store's orders iterating in the order they were added.
            ArrayList<JSONObject> orders = new ArrayList<>(server.store().orders.values());
            JSONObject placed = orders.get(orders.size() - 1);
            // Status "2", the express title and the remark typed into edt_msg show that the paid
            // order kept the delivery method and message chosen on screen.
            assertEquals("2", placed.getString("status"));
            assertEquals("顺丰快递", placed.getString("express_title"));
            assertEquals("周末送到", placed.getString("remark"));
            assertEquals(2, placed.getJSONArray("order_list").getJSONObject(0).getIntValue("goods_shul"));
            assertEquals(182.0, server.store().users.get(Integer.parseInt(uid)).getDoubleValue("balance"), 0.001);
        }
    }

    @Test
    public void payForOrderPaysBuyNowAndCartFromTheBalance() {
        user("13908000032", 100);
        // Buy-now path: the intent names a goods, a specification and a count of 2, with no shop
        // flag.
        PayForOrderActivity pay = payFor(new Intent().putExtra("goodsUid", "5").putExtra("specificationUid", "51").putExtra("buyNum", "2"));
        click(pay.findViewById(R.id.tv_zhifu));
        waitFor(pay::isFinishing);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());

        // The cart path needs an item in the cart first. Its cart_id is then passed as the only
        // entry of cartItemUids, with shop set to true.
        post("index/Dogfood/cart", "user_id", uid, "goods_id", "6", "list_id", "61", "shul", "1");
        String cartId;
        synchronized (server.store()) {
            cartId = server.store().mine(server.store().cart, Integer.parseInt(uid)).get(0).getString("cart_id");
        }
        pay = payFor(new Intent().putExtra("shop", true).putStringArrayListExtra("cartItemUids", new ArrayList<>(Arrays.asList(cartId))));
        click(pay.findViewById(R.id.tv_zhifu));
        waitFor(pay::isFinishing);
        synchronized (server.store()) {
            ArrayList<JSONObject> orders = new ArrayList<>(server.store().orders.values());
            // The second-to-last order is the buy-now one and the last is the cart one, in the
            // order they were paid. Both were paid from the starting balance of 100, which leaves
            // 37.7.
            JSONObject buyNow = orders.get(orders.size() - 2), cart = orders.get(orders.size() - 1);
            assertEquals("2", buyNow.getString("status"));
            assertEquals("尽快发货", buyNow.getString("remark"));
            assertEquals(2, buyNow.getJSONArray("order_list").getJSONObject(0).getIntValue("goods_shul"));
            assertEquals(6, cart.getJSONArray("order_list").getJSONObject(0).getIntValue("goods_id"));
            assertEquals(37.7, server.store().users.get(Integer.parseInt(uid)).getDoubleValue("balance"), 0.001);
            // Paying for the cart order also empties the user's cart.
            assertTrue(server.store().mine(server.store().cart, Integer.parseInt(uid)).isEmpty());
        }
    }

    @Test
    public void payForOrderRefusesWhatItsCodeChecks() {
        user("13908000033", 0);
        // With a zero balance and a money extra of 24.9, the tap is refused on the spot: the toast
        // is checked without waiting.
        PayForOrderActivity pay = payFor(new Intent().putExtra("goodsUid", "5").putExtra("specificationUid", "51")
                .putExtra("buyNum", "1").putExtra("money", 24.9));
        click(pay.findViewById(R.id.tv_zhifu));
        assertEquals("您的余额不足，无法支付", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.tv_gorecharge));
        ReChargeActivity recharge = TestSupport.next(pay);
        // The recharge screen receives the same 24.9 as the amount to top up.
        assertEquals("¥24.9", text(recharge, R.id.tv_money));

        // Without the money extra the screen does not stop the tap itself. The refusal arrives
        // later as the "支付失败" toast, and no order is stored for the user.
        pay = payFor(new Intent().putExtra("goodsUid", "5").putExtra("specificationUid", "51").putExtra("buyNum", "1"));
        click(pay.findViewById(R.id.tv_zhifu));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            assertTrue(server.store().mine(new ArrayList<>(server.store().orders.values()), Integer.parseInt(uid)).isEmpty());
        }
    }
}
