/*
 * Tests the categories tab and the category list screen. categories opens the tab inside
 * HomeActivity and returns the fragment's view once the level-2 column has loaded. In the main
 * test, the level-1 column selects which level-2 names fill the right column. The more link opens
 * the goods list with only fl1st, while a level-2 row passes fl2st, and each resulting list's
 * goods are checked. The second test opens FenleiListActivity alone and checks that exactly the
 * tapped sort button is selected.
 */
package com.example.petsupplies.petsupplies.fragment;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.activity.FenleiListActivity;
import com.example.petsupplies.petsupplies.activity.HomeActivity;
import com.example.petsupplies.petsupplies.activity.PsGoodsListActivity;
import com.example.petsupplies.petsupplies.activity.PsGoodsListActivityTest;
import com.example.petsupplies.petsupplies.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J16: the categories tab (level 1 left, level 2 right) opening the goods list; FenleiListActivity. */
@RunWith(RobolectricTestRunner.class)
public class FenleiFragmentTest {

    /** Opens the categories tab and waits for its level-2 column. */
    public static View categories(HomeActivity home) {
        click(home.findViewById(R.id.tab_fenlei));
        View page = null;
        // The loop keeps the view of the last FenleiFragment found; if none is found, page stays
        // null and the lookup below fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            page = f instanceof FenleiFragment ? f.getView() : page;
        }
        RecyclerView right = page.findViewById(R.id.list_goods);
        // The right column loads asynchronously, so callers get the page only once it has rows.
        waitFor(() -> right.getChildCount() > 0);
        return page;
    }

    @Test
    public void level1ChoosesLevel2AndBothOpenTheGoodsList() {
        TestSupport.newUser("13907000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View page = categories(home);
        RecyclerView left = page.findViewById(R.id.list_fenlei), right = page.findViewById(R.id.list_goods);
        assertEquals("狗粮 | 零食 | 玩具 | 出行 | 医疗保健", texts(left));
        // The right column shows the level-1 name, the more link, then the level-2 names.
        assertEquals("狗粮 | 更多 > | 幼犬粮 | 成犬粮", texts(page.findViewById(R.id.llright)));

        click(page.findViewById(R.id.ll_more));
        PsGoodsListActivity all = next(home);
        // More passes only the level-1 id, so the goods list holds every goods in that category.
        assertEquals("1", all.getIntent().getStringExtra("fl1st"));
        PsGoodsListActivityTest.expect(all, "成犬牛肉粮 | 幼犬全价粮");

        // Choosing another level-1 row reloads the right column and moves the selected state to
        // the tapped row.
        click(left.getChildAt(1));
        waitFor(() -> texts(page.findViewById(R.id.llright)).equals("零食 | 更多 > | 磨牙零食"));
        assertTrue(left.getChildAt(1).isSelected());
        assertFalse(left.getChildAt(0).isSelected());
        click(right.getChildAt(0));
        PsGoodsListActivity level2 = next(home);
        // A level-2 row passes its own id as fl2st, which narrows the list to that subcategory.
        assertEquals("301", level2.getIntent().getStringExtra("fl2st"));
        PsGoodsListActivityTest.expect(level2, "牛皮磨牙棒");

        // The container opens the search screen.
        click(page.findViewById(R.id.llcontainer));
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryListSwitchesItsSortButtons() {
        FenleiListActivity screen = Robolectric.buildActivity(FenleiListActivity.class).setup().get();
        assertEquals("手表", ((TextView) screen.findViewById(R.id.titletv)).getText().toString());
        int[] buttons = {R.id.tv_zh, R.id.tv_xl, R.id.tv_xp, R.id.tv_jg};
        // After each tap, exactly the tapped button is selected among the four; the order zh, jg,
        // xl checks that selection moves both forwards and back.
        for (int pick : new int[]{R.id.tv_zh, R.id.tv_jg, R.id.tv_xl}) {
            click(screen.findViewById(pick));
            for (int b : buttons) {
                assertEquals(b == pick, screen.findViewById(b).isSelected());
            }
        }
    }
}
