/*
 * Checks the group-buy goods row, both in the tab and in TuangouActivity, against the server's
 * store. The expected row is rebuilt from the store at each check, since the joined count changes
 * with other tests' group orders. From the tab, the row opens the goods detail, and its join
 * button opens the order screen with the group price.
 */
package com.example.petsupplies.petsupplies.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.activity.HomeActivity;
import com.example.petsupplies.petsupplies.activity.HomeActivityTest;
import com.example.petsupplies.petsupplies.activity.MakeShopOrderActivity;
import com.example.petsupplies.petsupplies.activity.NewGoodsDetailActivity;
import com.example.petsupplies.petsupplies.activity.TuangouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: the group-buy tab, and one group-buy activity's goods. */
@RunWith(RobolectricTestRunner.class)
public class TuangouFragmentTest {

    /** The group's count so far: other tests' group orders raise it. */
    private static int sum() {
        // Reads entry 2 of the store's goods under the store's lock; its sum is the joined count
        // shown in the row.
        synchronized (TestSupport.server().store()) {
            return TestSupport.server().store().goods.get(2).getIntValue("sum");
        }
    }

    private static String row() {
        // The row's texts in view order, joined by " | ", with the group price ¥69.0 ahead of
        // ¥99.0.
        return "成犬牛肉粮 | ¥69.0 | ¥99.0 | 已" + sum() + "人参团 | 去参团";
    }

    @Test
    public void groupBuyTabOpensTheGoodsAndJoinsTheGroup() {
        HomeActivity home = HomeActivityTest.home("13906000041");
        TestSupport.click(home.findViewById(R.id.ll_tuangou));
        assertTrue(home.findViewById(R.id.tab_tuangou).isSelected());
        View tab = null;
        // Keeps the view of the last TuangouFragment found; if there is none, tab stays null and
        // the findViewById below throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof TuangouFragment ? f.getView() : tab;
        }
        View list = tab.findViewById(R.id.xrecyclerview);
        TestSupport.waitFor(() -> TestSupport.texts(list).contains("成犬牛肉粮"));
        assertEquals(row(), TestSupport.texts(list));

        // The list's whole text is the one goods row, so child 0 shows no text and child 1 is the
        // goods row.
        TestSupport.click(((RecyclerView) list).getChildAt(1));
        NewGoodsDetailActivity detail = TestSupport.next(home);
        TestSupport.waitFor(() -> TestSupport.texts(detail.getWindow().getDecorView()).contains(sum() + "人参团"));

        // The order screen must receive 69.0, the first price in the row, as its price extra.
        TestSupport.click(list.findViewById(R.id.tv_2tuangou));
        MakeShopOrderActivity order = TestSupport.next(home);
        TestSupport.waitFor(() -> TestSupport.texts(order.getWindow().getDecorView()).contains("成犬牛肉粮"));
        assertEquals("69.0", order.getIntent().getStringExtra("price"));
    }

    @Test
    public void groupBuyActivityListsItsGoods() {
        TestSupport.newUser("13906000042");
        TuangouActivity a = Robolectric.buildActivity(TuangouActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TuangouActivity.class).putExtra("active_id", "1")).setup().get();
        View decor = a.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.texts(decor).contains("成犬牛肉粮"));
        assertTrue(TestSupport.texts(decor).endsWith("团购活动 | " + row()));
        TestSupport.click(((RecyclerView) a.findViewById(R.id.xrecyclerview)).getChildAt(1));
        NewGoodsDetailActivity detail = TestSupport.next(a);
        TestSupport.waitFor(() -> TestSupport.texts(detail.getWindow().getDecorView()).contains("成犬牛肉粮"));
    }
}
