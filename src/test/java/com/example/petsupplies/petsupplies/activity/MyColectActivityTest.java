/*
 * Fills a new user's collection with goods 1 and 2 through the server and opens it from the Me
 * tab. It checks that uncollecting a row updates both the list and the store's collection set, and
 * that a row opens the goods detail. It also checks that uncollecting a goods already removed on
 * the server side is refused.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.newUser;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.server;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** J37 my collection (list, uncollect, open goods), from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MyColectActivityTest {

    @Test
    public void collectionUncollectsAndOpensGoods() {
        String uid = newUser("13911000301").getResult().getUser_id();
        // goods_id takes a comma-separated list, so one post collects both goods.
        post("index/Dogfood/collection", "user_id", uid, "goods_id", "1,2");
        MyColectActivity screen = MeMenu.open(R.id.llmycolect);
        MeMenu.see(screen, "幼犬全价粮");
        XRecyclerView list = screen.findViewById(R.id.xrecyclerview);
        // Row 0 shows goods 2, 成犬牛肉粮, above goods 1.
        assertEquals("成犬牛肉粮", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("取消收藏成功", MeMenu.toastAfter(list.getChildAt(0).findViewById(R.id.iv_delete)));
        assertEquals(1, list.getAdapter().getItemCount());
        synchronized (server().store()) {
            // After the uncollect, only goods 1 is left in the user's collection set.
            assertEquals(Collections.singleton(1), server().store().collections.get(Integer.parseInt(uid)));
        }
        MeMenu.see(screen, "幼犬全价粮");
        assertFalse(texts(list).contains("成犬牛肉粮"));
        click(list.getChildAt(0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("goodsid", 0));
        // The row opens the detail with goodsid 1 and flag 12.
        assertEquals(12, detail.getIntExtra("flag", 0));

        // Goods 1 is removed on the server while the screen still shows it, so the row is stale.
        // Its delete is refused with "未收藏该商品" and the list keeps its one row.
        post("index/user/collectiondel", "user_id", uid, "goods_id", "1");
        assertEquals("未收藏该商品", MeMenu.toastAfter(list.getChildAt(0).findViewById(R.id.iv_delete)));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
