/*
 * Takes an order for goods 5 through the paid, shipped and received states, then posts a four-star
 * comment on it through the server. It then opens the full comment list from the goods detail
 * screen. The expected count and positive rate are read from the server's goods record after
 * posting, so the checks hold whatever comments the seed data already has. The header must show
 * the count, the rate and a masked name, and the first row must be the new comment with its score.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.server;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: all comments of a goods item, from its detail screen, newest first, anonymous ones masked. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPinglunActivityTest {

    @Test
    public void detailOpensAllCommentsNewestFirst() {
        String uid = MyOrderActivityTest.user("13907000401");
        String orderNo = MyOrderActivityTest.order(uid, "5", "51", "24.9");
        server().markPaid(orderNo);
        server().markShipped(orderNo);
        // The comment is posted only after the order has been received, and the status check
        // confirms that the server accepted it in that state.
        post("index/user/receipt", "user_id", uid, "order_no", orderNo);
        assertEquals(200, post("index/Goods/comment", "user_id", uid, "order_id", orderNo, "goods_id", "5",
                "comment", "很耐咬", "score", "4", "zt", "1").getIntValue("status"));
        int pl, ok;
        synchronized (server().store()) {
            JSONObject g = server().store().goods.get(5);
            pl = g.getIntValue("package_pl");
            // The rate is rounded down by integer division; for example, package_ok 3 with
            // package_pl 4 gives 3 * 100 / 4 = 75.
            ok = g.getIntValue("package_ok") * 100 / pl;
        }

        NewGoodsDetailActivity detail = NewGoodsDetailActivityTest.open(NewGoodsDetailActivity.TAG_NORMAL, 5);
        click(detail.findViewById(R.id.tv_allpinglun));
        GoodsPinglunActivity screen = next(detail);
        ListView list = screen.findViewById(R.id.listview);
        // The list is ready once it has one child per comment that the server counts.
        waitFor(() -> list.getChildCount() == pl);
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("商品评价 | （" + pl + "） | " + ok + "%好评 | 1*** | "));
        // Newest comes first, so the comment just posted is row 0 and its text ends the row.
        assertTrue(shown, texts(list.getChildAt(0)).endsWith(" | 很耐咬"));
        assertEquals(4f, ((RatingBar) list.getChildAt(0).findViewById(R.id.ratingbar)).getRating(), 0);
    }
}
