/*
 * Drives the cart tab against the test server. Cart rows are added by direct posts, then clicks on
 * quantity buttons, selection, edit mode, collect, delete and checkout are checked against the
 * views, toasts, store and checkout intent. The second test checks the cart's refusals on stock,
 * minimum quantity and empty selection.
 */
package com.example.petsupplies.petsupplies.fragment;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.activity.HomeActivity;
import com.example.petsupplies.petsupplies.activity.MakeShopOrderActivity;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J21: the cart tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {
    private HomeActivity home;

    /**
     * Builds a fresh HomeActivity into home, so the checkout intent can be read from it later;
     * fails with an AssertionError if no ShopFragment is present after the tab click.
     */
    private View cartTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_shop));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart tab");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Polls the latest toast rather than reading it once, for toasts that come after a server
     * reply.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cartChangesQuantitySelectsCollectsDeletesAndChecksOut() {
        ShopServer server = TestSupport.server();
        String uid = TestSupport.newUser("13908000001").getResult().getUser_id();
        // Goods 1 at quantity 1 and goods 5 at quantity 2; the list shows them in this order, as
        // row 0 then row 1.
        post("index/Dogfood/cart", "user_id", uid, "goods_id", "1", "list_id", "11", "shul", "1");
        post("index/Dogfood/cart", "user_id", uid, "goods_id", "5", "list_id", "51", "shul", "2");
        View shop = cartTab();
        RecyclerView list = shop.findViewById(R.id.xrecyclerview);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("幼犬全价粮 | 1.5kg | ¥59.0 | - | 1 | +", texts(list.getChildAt(0)));

        // Plus on row 0 takes 1 to 2, and minus on row 1 takes 2 to 1; each count is polled until
        // the change shows.
        click(list.getChildAt(0).findViewById(R.id.iv_plus));
        waitFor(() -> text(list.getChildAt(0), R.id.tv_count).equals("2"));
        click(list.getChildAt(1).findViewById(R.id.iv_minus));
        waitFor(() -> text(list.getChildAt(1), R.id.tv_count).equals("1"));
        // Clicking row 1 selects it alone: one unit of goods 5 gives the total ¥19.9 and a count
        // of 1 on the checkout button.
        click(list.getChildAt(1));
        assertEquals("¥19.9", text(shop, R.id.tv_totalprice));
        assertEquals("去结算（1）", text(shop, R.id.goto_makeorder));

        // The title's right button turns on edit mode, whose collect and delete act on the
        // selected row 1 only. The store checks below confirm this: goods 5 is collected, and the
        // one cart row left is goods 1 at quantity 2.
        click(shop.findViewById(R.id.title_right_tv));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_delete).getVisibility());
        click(shop.findViewById(R.id.tv_move2colect));
        waitForToast("商品收藏成功！");
        click(shop.findViewById(R.id.tv_delete));
        waitFor(() -> list.getChildCount() == 1);
        int cartId;
        synchronized (server.store()) {
            assertTrue(server.store().collections.get(Integer.parseInt(uid)).contains(5));
            JSONObject row = server.store().mine(server.store().cart, Integer.parseInt(uid)).get(0);
            assertEquals(1, row.getIntValue("goods_id"));
            assertEquals(2, row.getIntValue("shul"));
            // Kept for the ids extra of the checkout intent.
            cartId = row.getIntValue("cart_id");
        }

        // A second click toggles edit mode back; select all then totals 2 × ¥59.0 = ¥118.0.
        click(shop.findViewById(R.id.title_right_tv));
        click(shop.findViewById(R.id.ll_allselect));
        assertEquals("¥118.0", text(shop, R.id.tv_totalprice));
        click(shop.findViewById(R.id.goto_makeorder));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MakeShopOrderActivity.class.getName(), next.getComponent().getClassName());
        // Checkout passes flag "2", the remaining cart_id as ids, and the total as a plain number
        // string.
        assertEquals("2", next.getStringExtra("flag"));
        assertEquals(cartId + "", next.getStringExtra("ids"));
        assertEquals("118.0", next.getStringExtra("price"));
    }

    @Test
    public void cartRefusesWhatItsCodeChecks() {
        String uid = TestSupport.newUser("13908000002").getResult().getUser_id();
        // Goods 7 at quantity 10 and goods 6 at quantity 1 sit at the edges that the plus and
        // minus buttons refuse.
        post("index/Dogfood/cart", "user_id", uid, "goods_id", "7", "list_id", "71", "shul", "10");
        post("index/Dogfood/cart", "user_id", uid, "goods_id", "6", "list_id", "61", "shul", "1");
        View shop = cartTab();
        RecyclerView list = shop.findViewById(R.id.xrecyclerview);
        waitFor(() -> list.getChildCount() == 2);
        // Plus at 10 is refused with 库存不足 and the count stays 10; minus at 1 is checked at once
        // with no wait, so it must leave the count unchanged.
        click(list.getChildAt(0).findViewById(R.id.iv_plus));
        waitForToast("库存不足");
        assertEquals("10", text(list.getChildAt(0), R.id.tv_count));
        click(list.getChildAt(1).findViewById(R.id.iv_minus));
        assertEquals("1", text(list.getChildAt(1), R.id.tv_count));
        // Nothing is selected, so checkout, delete and collect each refuse with their own toast,
        // read straight after the click without polling.
        click(shop.findViewById(R.id.goto_makeorder));
        assertEquals("请选择您要购买的商品", ShadowToast.getTextOfLatestToast());
        click(shop.findViewById(R.id.title_right_tv));
        click(shop.findViewById(R.id.tv_delete));
        assertEquals("没有可删除的商品", ShadowToast.getTextOfLatestToast());
        click(shop.findViewById(R.id.tv_move2colect));
        assertEquals("没有可收藏的商品", ShadowToast.getTextOfLatestToast());
    }
}
