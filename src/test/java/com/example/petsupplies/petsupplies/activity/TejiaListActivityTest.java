/*
 * Tests the special offers opened from home. The test waits for the second offer's name, then
 * compares the whole screen text, which must be the header followed by each offer's name,
 * discount, price and original price. Tapping a row must then open the detail screen for that
 * goods.
 */
package com.example.petsupplies.petsupplies.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: the special offers from the home page. */
@RunWith(RobolectricTestRunner.class)
public class TejiaListActivityTest {

    @Test
    public void specialOffersListAndOpenTheTappedGoods() {
        HomeActivity home = HomeActivityTest.home("13906000031");
        TestSupport.click(home.findViewById(R.id.ll_tejia));
        TejiaListActivity a = TestSupport.next(home);
        View decor = a.getWindow().getDecorView();
        TestSupport.waitFor(() -> TestSupport.texts(decor).contains("体内驱虫药"));
        // The expected string fixes both the order of the offers and each field's format.
        assertEquals("<  返回 | 特价清仓 | 宠物外出背包 | 6.5折 | 70.0 | 129.0 | 体内驱虫药 | 7.5折 | 15.0 | 45.0", TestSupport.texts(decor));

        RecyclerView list = (RecyclerView) a.findViewById(R.id.xrecyclerview);
        // The child at index 2 is the row whose detail shows the second offer's name.
        TestSupport.click(list.getChildAt(2));
        NewGoodsDetailActivity detail = TestSupport.next(a);
        TestSupport.waitFor(() -> TestSupport.texts(detail.getWindow().getDecorView()).contains("体内驱虫药"));
    }
}
