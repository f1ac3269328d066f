/*
 * Opens the flash-sale list from a logged-in home page and checks the slot strip and goods rows
 * built from the server's data. It then opens one goods' detail, switches to an ended slot, and
 * checks that the slot's rows can no longer be tapped.
 */
package com.example.petsupplies.petsupplies.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.view.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: the flash sale from the home page. */
@RunWith(RobolectricTestRunner.class)
public class MiaoshaListActivityTest {

    @Test
    public void runningSlotOpensItsGoodsAndAnEndedSlotCannotBeBought() {
        HomeActivity home = HomeActivityTest.home("13906000011");
        TestSupport.click(home.findViewById(R.id.ll_miaosha));
        MiaoshaListActivity a = TestSupport.next(home);
        View decor = a.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.texts(decor).contains("羽毛逗猫棒"));
        String t = TestSupport.texts(decor);
        // The page reads as three hourly slots (ended, running and upcoming), followed by the
        // running slot's two goods, each with its join count, price and buy button.
        assertTrue(t, t.matches(".*\\d\\d:00 \\| 已结束 \\| \\d\\d:00 \\| 秒杀中 \\| \\d\\d:00 \\| 即将开始 \\| "
                + "牛皮磨牙棒 \\| 已0人参团 \\| ¥30.0 \\| 立即抢购 \\| 羽毛逗猫棒 \\| 已0人参团 \\| ¥25.0 \\| 立即抢购.*"));

        RecyclerView list = (RecyclerView) a.findViewById(R.id.xrecyclerview);
        // Child 1 of the list is tapped, and the detail screen it opens shows 羽毛逗猫棒.
        TestSupport.click(list.getChildAt(1));
        NewGoodsDetailActivity detail = TestSupport.next(a);
        TestSupport.waitFor(() -> TestSupport.texts(detail.getWindow().getDecorView()).contains("羽毛逗猫棒"));

        HorizontalListView slots = (HorizontalListView) a.findViewById(R.id.horizontalListView);
        // Slot 0 is the ended one. After choosing it, the rows read 已结束 and the first row is not
        // clickable.
        slots.performItemClick(slots.getChildAt(0), 0, 0);
        TestSupport.waitFor(() -> TestSupport.texts(list).contains("已结束"));
        assertFalse(list.getChildAt(0).isClickable());
    }
}
