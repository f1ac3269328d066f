/*
 * Checks the goods list screen reached from the category page's "more" link. The test goes through
 * its sales, popup and price sorts, a search that also saves history, quick add to cart, opening a
 * goods item, and the over-stock refusal. expect is shared with the detail tests: it waits until
 * the visible rows show given titles and fails with the real titles otherwise. titles joins the
 * title of each row that is laid out, in screen order, and sortBy picks a row in the sort popup
 * and checks that the popup closes.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.server;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.fragment.FenleiFragmentTest;
import com.example.petsupplies.petsupplies.utils.SharePreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J18: the goods list (one page of up to 100) with its sorts, PopGoodsOrderBy, search box and add to cart. */
@RunWith(RobolectricTestRunner.class)
public class PsGoodsListActivityTest {

    /** Waits until the list shows these goods titles, in this order. */
    public static void expect(PsGoodsListActivity screen, String titles) {
        RecyclerView list = screen.findViewById(R.id.xrecyclerview);
        try {
            // waitFor alone would fail without showing what was on screen. The assertEquals rerun
            // reports the expected and the actual titles.
            waitFor(() -> titles(list).equals(titles));
        } catch (AssertionError e) {
            assertEquals(titles, titles(list));
        }
    }

    private static String titles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Only the rows the RecyclerView has laid out are read, so a title further down the list
        // would not appear.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i > 0 ? " | " : "").append(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
        return out.toString();
    }

    /**
     * The sort menu is a PopupWindow, found through the application shadow. It has to be showing
     * before the click and closed after it.
     */
    private static void sortBy(int row) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(row));
        assertFalse(pop.isShowing());
    }

    @Test
    public void sortsSearchesAndAddsToCart() {
        String uid = TestSupport.newUser("13907000201").getResult().getUser_id();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The category page's "more" link opens the list with both goods.
        click(FenleiFragmentTest.categories(home).findViewById(R.id.ll_more));
        PsGoodsListActivity screen = next(home);
        expect(screen, "成犬牛肉粮 | 幼犬全价粮");
        // The sales tab selects its label and reverses the order; a second click restores the
        // first order.
        click(screen.findViewById(R.id.ll_xl));
        assertTrue(screen.findViewById(R.id.tv_order_xl).isSelected());
        expect(screen, "幼犬全价粮 | 成犬牛肉粮");
        click(screen.findViewById(R.id.ll_xl));
        expect(screen, "成犬牛肉粮 | 幼犬全价粮");
        click(screen.findViewById(R.id.ll_zh));
        sortBy(R.id.ll_zuixin);
        // Choosing "最新" from the popup renames the tab and reorders the list.
        assertEquals("最新", ((TextView) screen.findViewById(R.id.tv_order_zonghe)).getText().toString());
        expect(screen, "幼犬全价粮 | 成犬牛肉粮");
        click(screen.findViewById(R.id.ll_zh));
        sortBy(R.id.ll_zonghe);
        expect(screen, "成犬牛肉粮 | 幼犬全价粮");
        click(screen.findViewById(R.id.ll_price_order));
        expect(screen, "幼犬全价粮 | 成犬牛肉粮");

        EditText box = screen.findViewById(R.id.search_edit);
        box.setText("幼犬");
        assertEquals("搜索", ((TextView) screen.findViewById(R.id.search_tv)).getText().toString());
        // The search runs from the keyboard's search action, and the term is saved as the only
        // history entry.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expect(screen, "幼犬全价粮");
        assertEquals("[幼犬]", SharePreUtils.getUtils().get().getHistorylist().toString());

        RecyclerView list = screen.findViewById(R.id.xrecyclerview);
        // Quick add from a row adds one unit of the first spec, 11, of goods 1 with no spec sheet.
        click(list.getChildAt(0).findViewById(R.id.iv_2shop));
        waitFor(() -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server().store()) {
            List<JSONObject> cart = server().store().mine(server().store().cart, Integer.parseInt(uid));
            assertEquals(1, cart.size());
            assertEquals(1, cart.get(0).getIntValue("goods_id"));
            assertEquals(11, cart.get(0).getIntValue("list_id"));
            assertEquals(1, cart.get(0).getIntValue("shul"));
        }
        click(list.getChildAt(0));
        // Tapping the row opens the detail screen with goodsid 1.
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("goodsid", 0));

        // The cart line for spec 11 is topped up so that the next one-unit quick add is refused as
        // over the stock.
        post("index/Dogfood/cart", "user_id", uid, "goods_id", "1", "list_id", "11", "shul",
                Integer.parseInt(NewGoodsDetailActivityTest.stock(1, 11)) - 1 + "");
        click(list.getChildAt(0).findViewById(R.id.iv_2shop));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // With the box empty, the search button finishes the screen.
        box.setText("");
        click(screen.findViewById(R.id.search_tv));
        assertTrue(screen.isFinishing());
    }
}
