/*
 * Checks the order detail screen on orders made by the MyOrderActivityTest helpers, which the test
 * server moves through paid and shipped with markPaid and markShipped. Each result is read back as
 * the screen's joined texts and the stored status string. One test follows a shipped order through
 * confirming receipt and then a failed load with no network. The other covers paying and
 * cancelling an unpaid order and the toasts shown when the server refuses an action. The tall
 * screen qualifier gives every section of the detail room to lay out at once.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.detail;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.openOrders;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.order;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.page;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.row;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.status;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** J26: an order's detail (address, goods, prices, tracking line) and its actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderDetailActivityTest {

    @Test
    public void shippedOrderShowsItsDetailAndTrackingAndConfirmsReceipt() {
        String uid = user("13909000101");
        ShopServer server = TestSupport.server();
        // The new order starts unpaid; the two server calls move it to shipped before the screen
        // opens.
        String no = order(uid, "4", "41", "89.0");
        server.markPaid(no);
        server.markShipped(no);

        OrderDetailActivity detail = detail(no);
        View screen = detail.getWindow().getDecorView();
        // The tracking line is filled in after the rest of the screen, so the test waits for its
        // status text first.
        waitFor(() -> texts(screen).contains("运输中 | "));
        String shown = texts(screen);
        assertTrue(shown, shown.contains("卖家已发货 运输中... | 张三 | 13909000101 | 广东省深圳市南山区科技路1号 | 运输中 | "));
        assertTrue(shown, shown.contains("成猫鱼肉粮 | 类型：2.5kg | ¥89.0 | x1 | 申请退款 | 实付款 | 89.0 | 订单编号： | " + no));
        // The server builds the payment number by putting "PAY" in front of the order number.
        assertTrue(shown, shown.contains("支付单号： | PAY" + no + " | 发货时间："));
        assertTrue(shown, shown.endsWith("确认收货"));

        // Confirming receipt reloads the screen. The goods line then offers a review, and the
        // stored status becomes "4".
        click(detail.findViewById(R.id.tv_confirm));
        waitFor(() -> texts(screen).contains("已签收"));
        assertTrue(texts(screen).contains("x1 | 评价 | 申请退款"));
        assertEquals("4", status(no));

        // With no network, the detail's load ends its dialog and says so.
        MyOrderActivity orders = openOrders();
        RecyclerView all = page(orders);
        waitFor(() -> row(all, no) != null);
        // The order row is found while the network still works; only the detail load that follows
        // runs offline.
        TestSupport.offline();
        click(row(all, no));
        next(orders);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be dismissed on failure as well as on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.server();
    }

    @Test
    public void unpaidOrderPaysOrCancelsAndRefusalsAreShown() {
        String uid = user("13909000102");
        ShopServer server = TestSupport.server();
        // A second order is made now so the refusal cases below have an order that was opened
        // while it was still unpaid.
        String no = order(uid, "4", "41", "89.0"), other = order(uid, "4", "41", "89.0");

        OrderDetailActivity detail = detail(no);
        String shown = texts(detail.getWindow().getDecorView());
        // An unpaid order shows a waiting status and exactly the cancel and pay buttons at the
        // end.
        assertTrue(shown, shown.contains("等待付款") && shown.endsWith("取消订单 | 去付款"));
        click(detail.findViewById(R.id.tv_topay));
        ReChargeActivity pay = next(detail);
        // The pay screen gets the order number and the amount as a double.
        assertEquals(no, pay.getIntent().getStringExtra("ordersn"));
        assertEquals(89.0, pay.getIntent().getDoubleExtra("price", 0), 0);
        // Cancelling finishes the screen and stores status "0".
        click(detail.findViewById(R.id.tv_cancel));
        waitFor(detail::isFinishing);
        assertEquals("0", status(no));

        detail = detail(other);
        // The order is shipped on the server after the screen has shown it as unpaid. The cancel
        // button is still there, and the server answers with a refusal.
        server.markPaid(other);
        server.markShipped(other);
        click(detail.findViewById(R.id.tv_cancel));
        waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());

        synchronized (server.store()) {
            // With an empty track list, the screen shows a toast and hides the tracking container.
            server.store().orders.get(other).put("tracks", new ArrayList<>());
        }
        OrderDetailActivity shipped = detail(other);
        waitFor(() -> "暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, shipped.findViewById(R.id.ll_wuliuinfo_container).getVisibility());
        // Receipt is confirmed by a direct post, so the screen's own confirm is refused as a
        // repeat.
        post("index/user/receipt", "user_id", uid, "type", "0", "order_no", other);
        click(shipped.findViewById(R.id.tv_confirm));
        waitFor(() -> "该订单不能确认收货".equals(ShadowToast.getTextOfLatestToast()));
    }
}
