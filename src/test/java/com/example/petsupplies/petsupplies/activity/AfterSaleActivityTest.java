/*
 * Drives a refund request end to end against the shop server that TestSupport provides. One user
 * gets three identical orders. Two are marked paid, and the first is refunded by tapping the
 * refund button on its goods line in the order detail screen. The second is refunded directly
 * through the server, so tapping its stale on-screen button is refused, and the third is cancelled
 * while unpaid. The after-sale list, reached from the home screen's "me" tab, must then hold two
 * rows, and tapping the refunded row's goods line reopens that order's detail.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.detail;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.order;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.row;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.status;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J27: a refund requested on a paid order's goods line, then found in the after-sale list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AfterSaleActivityTest {

    @Test
    public void refundRequestShowsInTheAfterSaleList() {
        String uid = user("13909000401");
        // The three orders share goods 4, spec 41 and price 89.0, so only the server-side state
        // set afterwards tells them apart.
        String refund = order(uid, "4", "41", "89.0"), stale = order(uid, "4", "41", "89.0"), unpaid = order(uid, "4", "41", "89.0");
        // Only the first two are paid; the third stays unpaid so that it can be cancelled further
        // down.
        TestSupport.server().markPaid(refund);
        TestSupport.server().markPaid(stale);

        OrderDetailActivity detail = detail(refund);
        View line = ((RecyclerView) detail.findViewById(R.id.reclerview)).getChildAt(0);
        click(line.findViewById(R.id.tv_tuikuan));
        waitFor(() -> "退款已申请，请等待商家确认".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for the refund label to leave the screen shows that the detail reloaded after
        // the request, not only that the toast arrived.
        waitFor(() -> !texts(detail.getWindow().getDecorView()).contains("申请退款"));
        assertEquals("8", status(refund));

        // The detail opens before the server-side refund, so its button still shows and the later
        // tap reaches the server, which refuses a second refund of the same order.
        OrderDetailActivity other = detail(stale);
        post("index/user/refund", "user_id", uid, "type", "0", "id", stale);
        // The list wait expects exactly two rows with the tapped refund among them, so this
        // cancelled unpaid order is expected to stay out of the after-sale list.
        post("index/Goods/cancellation", "user_id", uid, "type", "0", "order_id", unpaid);
        click(((RecyclerView) other.findViewById(R.id.reclerview)).getChildAt(0).findViewById(R.id.tv_tuikuan));
        waitFor(() -> "该订单不能申请退款".equals(ShadowToast.getTextOfLatestToast()));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        click(home.findViewById(R.id.ll_aftersal));
        AfterSaleActivity afterSale = next(home);
        RecyclerView list = afterSale.findViewById(R.id.xrecyclerview);
        // Both conditions are awaited together because the rows arrive asynchronously and row()
        // returns null until the refunded order is bound.
        waitFor(() -> list.getChildCount() == 2 && row(list, refund) != null);
        assertTrue(texts(row(list, refund)).contains("已申请退款 | 成猫鱼肉粮 | 类型：2.5kg | ¥89.0 | x1"));

        // Each after-sale row holds its own nested goods list, and tapping that list's first child
        // is what opens the detail.
        click(((ViewGroup) row(list, refund).findViewById(R.id.reclerview)).getChildAt(0));
        OrderDetailActivity opened = next(afterSale);
        waitFor(() -> texts(opened.getWindow().getDecorView()).contains("已申请退款 | 张三"));
        // The reopened detail receives the order number in its "id" extra.
        assertEquals(refund, opened.getIntent().getStringExtra("id"));
    }
}
