/*
 * Covers exchanging a points-mall item for points. exchangeOrder gives a fresh user a points
 * balance and an address, then opens the mall from the home page and checks its single item and
 * its paging with the server up and offline. It then goes through the detail screen's exchange
 * popup to the order screen and picks the first delivery option. One test places the exchange and
 * checks the points left, the exchange record and the order status. The other starts below the
 * price and is refused with nothing changed.
 */
package com.example.petsupplies.petsupplies.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.server.ShopServer;
import com.example.petsupplies.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J15: points-mall goods exchanged for points through the detail screen's PopJifenDuihuan. */
@RunWith(RobolectricTestRunner.class)
public class JifenGoodsListActivityTest {
    private final ShopServer server = TestSupport.server();
    /**
     * The id of the user that exchangeOrder created, read by both tests after it returns.
     */
    private int user;

    /** From the home page's points mall to the exchange order, with an address and delivery chosen. */
    private MakeShopOrderActivity exchangeOrder(String phone, int points) {
        HomeActivity home = HomeActivityTest.home(phone);
        user = Integer.parseInt(UserData.getUserId());
        synchronized (server.store()) {
            // Points are written straight into the user record because no request in these tests
            // grants them.
            server.store().users.get(user).put("points", points);
        }
        // The address posted here is the one the order screen loads, which is why the helper later
        // waits for its name there.
        TestSupport.post("index/user/address", "user_id", UserData.getUserId(), "user_name", "张三", "user_phone", phone,
                "user_address", "广东省深圳市南山区", "user_add", "科技园1号");
        TestSupport.click(home.findViewById(R.id.ll_jifenshangcheng));
        JifenGoodsListActivity mall = TestSupport.next(home);
        View decor = mall.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.texts(decor).contains("陶瓷宠物碗"));
        assertEquals("<  返回 | 积分商城 | 陶瓷宠物碗 | 199积分 | 市场价：¥39", TestSupport.texts(decor));
        RecyclerView list = (RecyclerView) mall.findViewById(R.id.xrecyclerview);
        // An idle scroll state starts loading the next page, so page is 2 at once and back to 1
        // when that request ends.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, mall.page);
        TestSupport.waitFor(() -> mall.page == 1);
        TestSupport.offline();
        // The same sequence with the server offline shows that a failed request also returns page
        // to 1.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, mall.page);
        TestSupport.waitFor(() -> mall.page == 1);
        TestSupport.server();

        TestSupport.click(list.getChildAt(1));
        NewGoodsDetailActivity detail = TestSupport.next(mall);
        // Waits until the detail shows the user's balance, for example "300积分" in the first test.
        TestSupport.waitFor(() -> TestSupport.texts(detail.getWindow().getDecorView()).contains(points + "积分"));
        TestSupport.click(detail.findViewById(R.id.ll_goto_duihuan));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.click(pop.findViewById(R.id.tv_duihuan));
        MakeShopOrderActivity order = TestSupport.next(detail);
        TestSupport.waitFor(() -> TestSupport.texts(order.getWindow().getDecorView()).contains("张三"));
        TestSupport.click(order.findViewById(R.id.ll_peisong));
        // The first item of the delivery dialog is chosen so that the order is complete before
        // tv_payorder is tapped.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return order;
    }

    @Test
    public void goodsAreExchangedForPoints() {
        MakeShopOrderActivity order = exchangeOrder("13906000051", 300);
        TestSupport.click(order.findViewById(R.id.tv_payorder));
        TestSupport.waitFor(() -> "商品兑换成功！请耐心等待发货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PayResultActivity.class, TestSupport.next(order).getClass());
        synchronized (server.store()) {
            Store store = server.store();
            // 300 - 199 = 101, where 199 is the item's points price shown in the mall list.
            assertEquals(101, store.users.get(user).getIntValue("points"));
            assertEquals(9, store.mine(store.exchanges, user).get(0).getIntValue("goods_id"));
            JSONObject placed = null;
            for (JSONObject o : store.orders.values()) {
                // placed ends as the last of this user's orders met in the store's iteration; the
                // user has no other orders.
                placed = o.getIntValue("user_id") == user ? o : placed;
            }
            // The exchange order is stored with status "2".
            assertEquals("2", placed.getString("status"));
        }
    }

    @Test
    public void tooFewPointsAreRefused() {
        MakeShopOrderActivity order = exchangeOrder("13906000052", 100);
        TestSupport.click(order.findViewById(R.id.tv_payorder));
        // The refusal is checked without waiting, so it is shown before any request completes, and
        // the store's points and exchanges are left untouched.
        assertEquals("您的积分不足以兑换该商品", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertEquals(100, server.store().users.get(user).getIntValue("points"));
            assertEquals(0, server.store().mine(server.store().exchanges, user).size());
        }
    }
}
