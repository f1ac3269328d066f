/*
 * Drives the goods detail screen through Robolectric against the test shop server. Each test
 * checks what the screen shows and what each button changes in the server's store or sends to the
 * next screen. The static helpers read the store while holding the store object's monitor: goods
 * copies one goods record, stock reads one spec's stock from that copy, and cart and collected
 * read one user's cart rows and collection. The screen is reached either from the goods list or
 * directly through open, and each test registers its own phone number so its cart and collection
 * rows stay separate.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.server;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J19: goods detail: pictures, price, spec choice (PopGoodsTypes), collect, share, add to cart, buy now, group price. */
@RunWith(RobolectricTestRunner.class)
public class NewGoodsDetailActivityTest {

    /** The detail screen as a list opens it (flag, goodsid), once its goods have come. */
    static NewGoodsDetailActivity open(int flag, int goodsId) {
        // The screen reads its mode from "flag" and the goods from "goodsid". The title stays
        // empty until the detail answer has filled the views, so callers can read them without
        // racing that load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGoodsDetailActivity.class)
                .putExtra("flag", flag).putExtra("goodsid", goodsId);
        NewGoodsDetailActivity detail = Robolectric.buildActivity(NewGoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        return detail;
    }

    private static JSONObject goods(int id) {
        // Synchronizing on the store object serializes this read with any other code that locks
        // it. Callers get a clone to read after the lock is released.
        synchronized (server().store()) {
            return (JSONObject) server().store().goods.get(id).clone();
        }
    }

    /** The stock of a goods item's spec, as orders have left it. */
    static String stock(int goodsId, int listId) {
        // The "price" array holds one object per spec, keyed by list_id. The stock comes back as a
        // string because callers compare it with TextView text or post it as a form value; null
        // means no spec has that list_id.
        for (Object sku : goods(goodsId).getJSONArray("price")) {
            if (((JSONObject) sku).getIntValue("list_id") == listId) {
                return ((JSONObject) sku).getString("stock");
            }
        }
        return null;
    }

    private static List<JSONObject> cart(String uid) {
        Store store = server().store();
        synchronized (store) {
            // Only the rows that mine returns for this numeric user id are checked. The uid comes
            // from the login bean as a string, hence the parse.
            return store.mine(store.cart, Integer.parseInt(uid));
        }
    }

    private static boolean collected(String uid, int goodsId) {
        synchronized (server().store()) {
            // collections is looked up by numeric user id and then searched for the goods id.
            return server().store().collections.get(Integer.parseInt(uid)).contains(goodsId);
        }
    }

    @Test
    public void specChoiceAddsToCartCollectsAndBuysNow() {
        String uid = TestSupport.newUser("13907000301").getResult().getUser_id();
        // The screen is opened from the goods list for category "101" rather than through open, so
        // the extras the list puts on its click are the ones the detail screen receives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PsGoodsListActivity.class).putExtra("fl2st", "101");
        PsGoodsListActivity list = Robolectric.buildActivity(PsGoodsListActivity.class, intent).setup().get();
        PsGoodsListActivityTest.expect(list, "幼犬全价粮");
        click(((RecyclerView) list.findViewById(R.id.xrecyclerview)).getChildAt(0));
        NewGoodsDetailActivity detail = next(list);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        String shown = texts(detail.getWindow().getDecorView());
        // The review count in brackets is read from the store's package_pl, so the assertion
        // follows the seeded data instead of fixing a number.
        assertTrue(shown, shown.contains("¥ 59 | ¥ 79.0 | 120人收货 | 幼犬全价粮 | 规格 | 1件 | > | 商品评价 | （"
                + goods(1).getIntValue("package_pl") + "）"));
        // The pager holds exactly one picture for goods 1.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        WebView web = detail.findViewById(R.id.webview);
        // The description is loaded as HTML through loadDataWithBaseURL, and it must reference
        // that goods' detail image path.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("/uploads/goods/1-detail.jpg"));

        click(detail.findViewById(R.id.ll_select_type));
        // The spec sheet is a PopupWindow, so it is found through the application shadow rather
        // than the activity's view tree.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = pop.getContentView();
        ViewGroup tags = sheet.findViewById(R.id.id_flowlayout1);
        // The spec group label comes first, then every tag in the flow layout, in order.
        assertEquals("重量 | 1.5kg | 3kg", texts(sheet.findViewById(R.id.tv1)) + " | " + texts(tags));
        // Before any choice, the sheet shows the stock of spec 11, the first spec of goods 1.
        assertEquals(stock(1, 11), ((TextView) sheet.findViewById(R.id.tv_goods_num)).getText().toString());
        // Each tag is a wrapper; the click goes to its inner view, which is the one holding the
        // listener.
        click(((ViewGroup) tags.getChildAt(1)).getChildAt(0));
        // Passing time lets layout run, so the second tag is placed to the right of the first and
        // not on top of it.
        TestSupport.pass(100);
        assertTrue(tags.getChildAt(1).getLeft() > tags.getChildAt(0).getRight());
        // The stock shown follows the chosen spec, now 12.
        assertEquals(stock(1, 12), ((TextView) sheet.findViewById(R.id.tv_goods_num)).getText().toString());
        // Plus takes the quantity from 1 to 2. OK closes the sheet and writes the spec name and
        // the count into tv_goods_type.
        click(sheet.findViewById(R.id.iv_plus));
        click(sheet.findViewById(R.id.tv_ok));
        assertFalse(pop.isShowing());
        assertEquals("3kg 2件", ((TextView) detail.findViewById(R.id.tv_goods_type)).getText().toString());
        // a quantity raised and then closed without OK is not kept: the sheet shows the chosen one again
        click(detail.findViewById(R.id.ll_select_type));
        click(sheet.findViewById(R.id.iv_plus));
        click(sheet.findViewById(R.id.iv_close));
        click(detail.findViewById(R.id.ll_select_type));
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tv_num)).getText().toString());
        click(sheet.findViewById(R.id.iv_close));

        // Add to cart sends the choice made in the sheet: one row with list_id 12 and shul 2.
        click(detail.findViewById(R.id.ll_addcart));
        waitFor(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cart(uid).size());
        assertEquals(12, cart(uid).get(0).getIntValue("list_id"));
        assertEquals(2, cart(uid).get(0).getIntValue("shul"));

        View collect = detail.findViewById(R.id.ll_colect1);
        // The selected state changes only after the server has answered, so the test waits for it
        // before reading the store. The second click undoes the first.
        click(collect);
        waitFor(collect::isSelected);
        assertTrue(collected(uid, 1));
        click(collect);
        waitFor(() -> !collect.isSelected());
        assertFalse(collected(uid, 1));

        // Share must not start another activity.
        click(detail.findViewById(R.id.iv_share));
        TestSupport.pass(100);
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Buy now opens the order screen directly. listid and state both carry the chosen spec 12,
        // num carries the quantity 2, and isMarket is false for an ordinary purchase.
        click(detail.findViewById(R.id.ll_lijigoumai));
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(MakeShopOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1 12 218.0 1", buy.getStringExtra("goodsid") + " " + buy.getStringExtra("listid") + " "
                + buy.getStringExtra("price") + " " + buy.getStringExtra("flag"));
        assertEquals(2, buy.getIntExtra("num", 0));
        assertEquals(12, buy.getIntExtra("state", 0));
        assertFalse(buy.getBooleanExtra("isMarket", true));
    }

    @Test
    public void groupBuyShowsTheGroupAndBuysAloneOrWithIt() {
        // An address is saved for this user before the order screen is reached later in this test.
        String uid = TestSupport.newUser("13907000302").getResult().getUser_id();
        post("index/user/address", "user_id", uid, "user_name", "张三", "user_phone", "13907000302",
                "user_address", "广东省深圳市南山区", "user_add", "科技路1号", "zt", "1");
        // TAG_TUANGOU opens goods 2 in group-buy mode.
        NewGoodsDetailActivity detail = open(NewGoodsDetailActivity.TAG_TUANGOU, 2);
        JSONObject g = goods(2);
        // left is the number of people the group still needs. For example, groupa 5 and sum 3 give
        // "还差2人"; when left is 0 or less, that segment is left out of the expected text.
        int left = g.getIntValue("groupa") - g.getIntValue("sum");
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥ 69 | ¥ 99.0 | " + g.getIntValue("sum") + "人参团 | "
                + (left > 0 ? "还差" + left + "人 | " : "") + "成犬牛肉粮"));
        // The bottom bar pairs the market price with buying alone and the group price with
        // joining.
        assertTrue(shown, shown.endsWith("收藏 | ¥99.0 | 单独购买 | ¥69 | 参团购买"));

        click(detail.findViewById(R.id.ll_buy_single));
        // peek leaves the intent queued, so next(detail) can still launch the order screen from
        // it.
        Intent alone = shadowOf(detail).peekNextStartedActivity();
        assertEquals("21 99.0", alone.getStringExtra("listid") + " " + alone.getStringExtra("price"));
        assertTrue(alone.getBooleanExtra("isMarket", false));
        // buying alone, at the market price, leaves the group's count
        MakeShopOrderActivity order = next(detail);
        // The order screen is ready once its goods list holds its one line. The first item of the
        // delivery dialog is picked before submitting.
        waitFor(() -> ((RecyclerView) order.findViewById(R.id.reclerview)).getChildCount() == 1);
        click(order.findViewById(R.id.ll_peisong));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(order.findViewById(R.id.tv_payorder));
        waitFor(() -> "订单提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A solo purchase at the market price must not change the group's joined count.
        assertEquals(g.getIntValue("sum"), goods(2).getIntValue("sum"));
        click(detail.findViewById(R.id.ll_cantuangoumai));
        // Joining the group buys spec 21 at the group price 69.0 with isMarket false.
        Intent group = shadowOf(detail).getNextStartedActivity();
        assertEquals("21 69.0", group.getStringExtra("listid") + " " + group.getStringExtra("price"));
        assertFalse(group.getBooleanExtra("isMarket", true));
    }

    @Test
    public void refusedAnswersAndLoggedOut() {
        String uid = TestSupport.newUser("13907000303").getResult().getUser_id();
        // Without a goodsid extra, the detail request fails. The screen shows an error dialog, and
        // its positive button finishes the activity.
        Intent noId = new Intent(RuntimeEnvironment.getApplication(), NewGoodsDetailActivity.class).putExtra("flag", 12);
        NewGoodsDetailActivity none = Robolectric.buildActivity(NewGoodsDetailActivity.class, noId).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "获取商品详情失败，请退出".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(none.isFinishing());

        // Goods 7 is collected in advance, and its spec 71 is put in the cart at its whole stock,
        // so any further add goes over the stock.
        post("index/Dogfood/collection", "user_id", uid, "goods_id", "7");
        post("index/Dogfood/cart", "user_id", uid, "goods_id", "7", "list_id", "71", "shul", stock(7, 71));
        NewGoodsDetailActivity detail = open(NewGoodsDetailActivity.TAG_NORMAL, 7);
        click(detail.findViewById(R.id.ll_addcart));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused add leaves the cart quantity at the stock.
        assertEquals(stock(7, 71), cart(uid).get(0).getString("shul"));

        View collect = detail.findViewById(R.id.ll_colect1);
        // The collected state is read from the server when the screen loads.
        assertTrue(collect.isSelected());
        // The collection is removed on the server behind the screen's back. The click then asks
        // the server to un-collect, the server refuses, and the view stays selected.
        post("index/user/collectiondel", "user_id", uid, "goods_id", "7");
        click(collect);
        waitFor(() -> "未收藏该商品".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collect.isSelected());

        // With no login bean, tapping collect sends the user to the login screen and makes no
        // request.
        UserData.saveLoginBean(null);
        click(collect);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
