/*
 * Drives the points screens reached from the Me tab through MeMenu helpers. Each test registers a
 * fresh user, grants 300 points and places a points exchange of goods 9 (list 91) for 199 points
 * before it opens a screen. The first test checks the ledger entry, the remaining balance and the
 * link to the points mall. The second checks the exchange list's load-more paging and that a row
 * opens its goods detail.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.newUser;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35 my points (ledger, to the points mall) and J36 my exchanges, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MyJifenActivityTest {

    @Test
    public void pointsLedgerShowsAnExchangeAndOpensTheMall() {
        String uid = newUser("13911000201").getResult().getUser_id();
        MeMenu.setPoints(uid, 300);
        // The exchange must be accepted here with status 201 before the screen opens, otherwise
        // the ledger would have no entry to show.
        assertEquals(201, MeMenu.order(uid, 9, 91, "199", "0").getIntValue("status"));
        MyJifenActivity screen = MeMenu.open(R.id.ll_jifen);
        MeMenu.see(screen, "兑换陶瓷宠物碗");
        // Balance traced: 300 granted minus 199 spent leaves 101.
        assertEquals("101", ((TextView) screen.findViewById(R.id.tv_jf)).getText().toString());
        assertTrue(texts(screen.findViewById(R.id.listview)).contains("-199"));
        click(screen.findViewById(R.id.ll_jifenshangcheng));
        assertEquals(JifenGoodsListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exchangesOpenTheirGoodsAfterLoadingMore() {
        String uid = newUser("13911000202").getResult().getUser_id();
        MeMenu.setPoints(uid, 300);
        MeMenu.order(uid, 9, 91, "199", "0");
        MyDuihuanActivity screen = MeMenu.open(R.id.ll_myduihuan);
        MeMenu.see(screen, "陶瓷宠物碗");
        XRecyclerView list = screen.findViewById(R.id.xrecyclerview);
        // An idle scroll state asks for more rows, and the page counter is read straight after, so
        // it must already be 2.
        list.onScrollStateChanged(XRecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, screen.page);
        // The load ends with the counter back at 1, and the row is clicked only after that.
        waitFor(() -> screen.page == 1);
        click(list.getChildAt(0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("goodsid", 0));
        // goodsid 9 and flag 14 are the extras the detail screen must receive for an exchanged
        // item.
        assertEquals(14, detail.getIntExtra("flag", 0));
    }
}
