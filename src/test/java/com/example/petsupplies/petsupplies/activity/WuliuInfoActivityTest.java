/*
 * Tests the tracking screen. An order is placed through MyOrderActivityTest's helpers, then paid
 * and shipped on the server, and its tracking number is read from the store. The order detail's
 * tracking line must first show the in-transit status and a date. Tapping it opens the tracking
 * screen, which must show the carrier and that number, followed by two steps with date and time:
 * in transit, then collected. The tall screen qualifier leaves room for every list row to be laid
 * out.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.detail;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.order;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.user;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J28: the tracking screen opened from an order's tracking line: carrier, number and the steps, newest first, over the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WuliuInfoActivityTest {

    @Test
    public void trackingLineOpensTheStepsOverTheMap() {
        String uid = user("13909000201");
        ShopServer server = TestSupport.server();
        String no = order(uid, "4", "41", "89.0");
        // The order must be paid before it is shipped, and shipping is what gives it a tracking
        // number.
        server.markPaid(no);
        server.markShipped(no);
        String logistics;
        synchronized (server.store()) {
            logistics = server.store().orders.get(no).getString("logistics");
        }
        OrderDetailActivity detail = detail(no);
        // The tracking line starts with the in-transit status followed by a year beginning with
        // 20.
        waitFor(() -> texts(detail.findViewById(R.id.rl_wuliu_info)).startsWith("运输中 | 20"));
        click(detail.findViewById(R.id.rl_wuliu_info));
        WuliuInfoActivity wuliu = next(detail);
        ListView steps = wuliu.findViewById(R.id.listview);
        // The test waits for both the adapter and three laid-out children before it reads the
        // rows.
        waitFor(() -> steps.getAdapter() != null && steps.getChildCount() == 3);
        String shown = texts(wuliu.getWindow().getDecorView());
        assertTrue(shown, shown.contains("快递公司： | 顺丰快递 | 运单编号： | " + logistics));
        // Child 1 is the newer step and child 2 the older one, so the list order is newest first.
        assertTrue(texts(steps.getChildAt(1)).matches("运输中 \\| 运输中 \\| 20\\d\\d-\\d\\d-\\d\\d \\| \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(texts(steps.getChildAt(2)).matches("快件已揽收 \\| 20\\d\\d-\\d\\d-\\d\\d \\| \\d\\d:\\d\\d:\\d\\d"));
    }
}
