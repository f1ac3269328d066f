/*
 * Tests the presale list opened from home's first banner entry. The test waits for a known goods
 * name and checks the header and that goods' price and received count at the start of the screen
 * text. A cart tap on one row must add exactly one cart entry for the logged-in user, and tapping
 * the row itself must open its detail.
 */
package com.example.petsupplies.petsupplies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J12: the presale of the home page's presale banner. */
@RunWith(RobolectricTestRunner.class)
public class YushouListActivityTest {

    @Test
    public void presaleListsItsGoodsOpensThemAndAddsToCart() {
        ShopServer server = TestSupport.server();
        HomeActivity home = HomeActivityTest.home("13906000021");
        // The first child of home's reclerview is the presale entry.
        TestSupport.click(((ViewGroup) home.findViewById(R.id.reclerview)).getChildAt(0));
        YushouListActivity a = TestSupport.next(home);
        View decor = a.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.texts(decor).contains("幼犬全价粮"));
        assertTrue(TestSupport.texts(decor).startsWith("<  返回 | 潮品预售 | 幼犬全价粮 | ¥59.0 | 120人收货 | "));

        RecyclerView list = (RecyclerView) a.findViewById(R.id.xrecyclerview);
        // Only the row's cart icon is tapped here, so the cart add happens without leaving the
        // list.
        TestSupport.click(list.getChildAt(1).findViewById(R.id.iv_2shop));
        TestSupport.waitFor(() -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.store()) {
            // The cart is filtered to the logged-in user, and it must hold exactly one entry.
            assertEquals(1, server.store().mine(server.store().cart, Integer.parseInt(UserData.getUserId())).size());
        }
        TestSupport.click(list.getChildAt(1));
        NewGoodsDetailActivity detail = TestSupport.next(a);
        TestSupport.waitFor(() -> TestSupport.texts(detail.getWindow().getDecorView()).contains("幼犬全价粮"));
    }
}
