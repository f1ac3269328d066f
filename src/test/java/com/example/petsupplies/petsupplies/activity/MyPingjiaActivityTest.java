/*
 * Checks the review list opened from the Me tab. An order for goods 4 is paid, shipped and
 * received through the server and the user's endpoints, then a five-point review is posted for it.
 * The list first shows the review without photos. A photo is then added straight into the server
 * store, and a pull to refresh must show it in the same row. Tapping the row opens the goods
 * detail. A final check saves a login with user id 99999 and expects 请先登录 when the screen opens.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.order;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.bean.LoginBean;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J30: my reviews, opened from the Me tab; a review opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class MyPingjiaActivityTest {

    @Test
    public void myReviewsListTheirGoodsAndPhotos() {
        String uid = user("13909000501");
        ShopServer server = TestSupport.server();
        String no = order(uid, "4", "41", "89.0");
        server.markPaid(no);
        server.markShipped(no);
        post("index/user/receipt", "user_id", uid, "type", "0", "order_no", no);
        post("index/Goods/comment", "user_id", uid, "type", "0", "order_id", no, "goods_id", "4", "comment", "鱼肉味很香",
                "score", "5.0", "zt", "0");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        click(home.findViewById(R.id.ll_mypingjia));
        MyPingjiaActivity mine = next(home);
        RecyclerView list = mine.findViewById(R.id.xrecyclerview);
        waitFor(() -> list.getChildCount() == 1);
        // With no images, the first image slot is hidden entirely.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv1).getVisibility());
        // the review gets a photo: a pull to refresh shows it in the row that had none
        synchronized (server.store()) {
            // Edits this user's first stored comment under the store's lock; the change stays
            // invisible until the screen reloads.
            server.store().mine(server.store().comments, Integer.parseInt(uid)).get(0).put("images", Arrays.asList("/uploads/comment/x.jpg"));
        }
        TestSupport.pull(list);
        // The wait ends once iv2 is INVISIBLE, the state the refreshed row with one image must
        // reach.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.iv2).getVisibility() == View.INVISIBLE);
        String shown = texts(list.getChildAt(0));
        // The row must start with the user's phone and end with the comment, goods name, type,
        // price and count; the part in between is not checked.
        assertTrue(shown, shown.startsWith("13909000501 | ") && shown.endsWith(" | 鱼肉味很香 | 成猫鱼肉粮 | 2.5kg | ¥ 89.0 | x1"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv1).getVisibility());
        // With one image, iv1 shows it, and iv2 keeps its space but stays hidden.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.iv2).getVisibility());

        click(list.getChildAt(0).findViewById(R.id.ll_item));
        Intent goods = shadowOf(mine).getNextStartedActivity();
        assertEquals(NewGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(4, goods.getIntExtra("goodsid", 0));
        // flag 12 is the value this screen passes to the goods detail.
        assertEquals(12, goods.getIntExtra("flag", 0));

        // Overwrites the saved login with user id 99999 before the screen is opened again.
        UserData.saveLoginBean(JSON.parseObject("{\"status\":200,\"result\":{\"user_id\":\"99999\",\"user_zt\":\"0\"}}", LoginBean.class));
        Robolectric.buildActivity(MyPingjiaActivity.class).setup();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
