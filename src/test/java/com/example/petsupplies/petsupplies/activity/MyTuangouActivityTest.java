/*
 * Checks the group-buy list. A fresh user orders goods 2 (list 21) at 79 with no coupon, and the
 * list shows a successful join. After the order is cancelled through the server, a pull-down
 * gesture refreshes that row to a failed join. A tap on the row then opens the goods detail with
 * goodsid 2 and flag 11. status reads the status label of the first row.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.newUser;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: my group buys, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTuangouActivityTest {

    /**
     * Reads only child 0, so the list must have at least one row laid out.
     */
    private static String status(XRecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void groupBuyJoinedShowsAndOpensGoods() {
        String uid = newUser("13911000302").getResult().getUser_id();
        JSONObject placed = MeMenu.order(uid, 2, 21, "79", "0");
        assertEquals(200, placed.getIntValue("status"));
        MyTuangouActivity screen = MeMenu.open(R.id.ll_nytuangou);
        MeMenu.see(screen, "成犬牛肉粮");
        XRecyclerView list = screen.findViewById(R.id.xrecyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("拼团成功", status(list));

        // cancelling the order fails the join: a pull to refresh shows it on the same row
        post("index/Goods/cancellation", "user_id", uid, "order_id", placed.getJSONObject("result").getString("order_no"));
        long t = SystemClock.uptimeMillis();
        // A hand-made drag: down at y 10, a move to y 400 and up at y 400, all at x 10 with one
        // timestamp; the 390-pixel pull is what starts the refresh.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
        waitFor(() -> "拼团失败".equals(status(list)));
        click(list.getChildAt(0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("goodsid", 0));
        assertEquals(11, detail.getIntExtra("flag", 0));
    }
}
