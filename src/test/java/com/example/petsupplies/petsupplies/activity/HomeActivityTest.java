/*
 * Exercises the home screen's five tabs and its home page. home() registers a user, builds the
 * activity and waits until the page's text holds a marker string, and loaded() performs that wait
 * for tests that keep their own controller. The tests check several behaviours: tab fragments are
 * made once and then only hidden or shown, and the page shows its promotions, message badge and
 * coupon claim. A second coupon claim is refused, and the page behaves correctly when its data
 * fails to load. A cat user's category tabs can be sorted and refreshed by pulling. Screens are
 * compared as the joined text that TestSupport.texts returns.
 */
package com.example.petsupplies.petsupplies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.fragment.HomeV1Fragment;
import com.example.petsupplies.petsupplies.fragment.HomeV2Fragment;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** J9 the five tabs, J10 the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeActivityTest {

    /** A new user's home screen with the home page loaded. */
    public static HomeActivity home(String phone) {
        TestSupport.newUser(phone);
        // setup() carries the activity through create, start and resume, so the page is already
        // loading when the wait begins.
        return loaded(Robolectric.buildActivity(HomeActivity.class).setup());
    }

    static HomeActivity loaded(ActivityController<HomeActivity> controller) {
        HomeActivity home = controller.get();
        // The page counts as loaded once its text contains this marker.
        TestSupport.waitFor(() -> TestSupport.texts(home.getWindow().getDecorView()).contains("点场"));
        return home;
    }

    @Test
    public void eachTabIsCreatedOnceThenShownOrHidden() {
        HomeActivity a = home("13906000001");
        int[] tabs = {R.id.tab_fenlei, R.id.tab_tuangou, R.id.tab_shop, R.id.tab_me, R.id.tab_home};
        // Each tab is clicked once beforehand so that all five fragments exist before their
        // identities are captured.
        for (int tab : tabs) {
            TestSupport.click(a.findViewById(tab));
        }
        // The fragments are listed in the same order as tabs, so index i of one matches index i of
        // the other.
        Fragment[] made = {a.fenleiFragment, a.tuangouFragment, a.shopFragment, a.meFragment, a.homeFragment};
        for (int i = 0; i < tabs.length; i++) {
            TestSupport.click(a.findViewById(tabs[i]));
            Fragment[] now = {a.fenleiFragment, a.tuangouFragment, a.shopFragment, a.meFragment, a.homeFragment};
            for (int j = 0; j < tabs.length; j++) {
                assertSame(made[j], now[j]);
                // After tab i is clicked, only fragment i is visible and only its tab view is
                // selected, while assertSame confirms that nothing was recreated.
                assertEquals(i != j, now[j].isHidden());
                assertEquals(i == j, a.findViewById(tabs[j]).isSelected());
            }
        }
        // Exactly five fragments in the activity's manager shows that no tab added a second copy.
        assertEquals(5, a.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void homePageShowsPromotionsBadgeAndClaimsTheCoupon() {
        ShopServer server = TestSupport.server();
        TestSupport.newUser("13906000002");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity a = loaded(controller);
        String texts = TestSupport.texts(a.getWindow().getDecorView());
        assertTrue(texts, texts.startsWith("狗站 | 搜索商品 | 消息 | 1 | 首页 | 狗粮 | 零食 | 玩具 | 出行 | 医疗保健"));
        assertTrue(texts, texts.contains("牛皮磨牙棒 | ¥19.9 | ¥30.0 | 羽毛逗猫棒"));
        assertTrue(texts, texts.contains("宠物外出背包 | ¥129.0 | 6.5折 | 体内驱虫药 | ¥45.0 | 7.5折"));
        // The loop view's first child is a ViewPager whose adapter holds two pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) a.findViewById(R.id.loop_view)).getChildAt(0)).getAdapter().getCount());
        TestSupport.click(a.findViewById(R.id.ll_xianshi5));
        // The tapped slot starts a screen with goods id 8 in its "goodsid" extra.
        assertEquals(8, shadowOf(a).getNextStartedActivity().getIntExtra("goodsid", 0));
        // joining a group orders at the group (selling) price that the row shows
        View group = ((ViewGroup) a.findViewById(R.id.tuangoureclerview)).getChildAt(0);
        TestSupport.click(group.findViewById(R.id.tv_2tuangou));
        // The "price" extra carries no currency sign, so "¥" is prepended before comparing it with
        // the row's price text.
        assertEquals(TestSupport.texts(group.findViewById(R.id.price)), "¥" + shadowOf(a).getNextStartedActivity().getStringExtra("price"));
        TestSupport.click(a.findViewById(R.id.ll_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(a.findViewById(R.id.fl_right));
        assertEquals(SystemMsgActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the message is read elsewhere: the badge follows on return
        TestSupport.post("index/user/servicel", "user_id", UserData.getUserId(), "id", "1");
        // Pausing and resuming the same controller, rather than building a new screen, checks that
        // the badge refreshes on return.
        controller.pause().resume();
        TestSupport.waitFor(() -> !TestSupport.texts(a.getWindow().getDecorView()).startsWith("狗站 | 搜索商品 | 消息 | 1"));

        View coupon = a.findViewById(R.id.img_coupon);
        TestSupport.click(coupon);
        // The popup is found through the application's shadow, which records the most recent popup
        // window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(TestSupport.texts(pop.getContentView()).contains("10 | 满50元使用"));
        TestSupport.click(pop.getContentView().findViewById(R.id.tv_coupon_ok));
        // Waiting for the coupon image to go makes sure the claim's answer has arrived before the
        // toast is checked.
        TestSupport.waitFor(() -> coupon.getVisibility() == View.GONE);
        assertEquals("优惠券领取成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertEquals(1, server.store().mine(server.store().coupons, Integer.parseInt(UserData.getUserId())).size());
        }
        assertFalse(pop.isShowing());
    }

    @Test
    public void aSecondClaimIsRefusedAndTheCouponStays() {
        HomeActivity a = home("13906000003");
        // Claiming through the server first turns the screen's claim into the second one.
        TestSupport.post("index/Goods/receive", "user_id", UserData.getUserId());
        View coupon = a.findViewById(R.id.img_coupon);
        TestSupport.click(coupon);
        TestSupport.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_coupon_ok));
        TestSupport.waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, coupon.getVisibility());
    }

    @Test
    public void homePageWithoutItsDataThenItsViewGone() throws ReflectiveOperationException {
        TestSupport.newUser("13923000001");
        // The server goes offline before the activity is built, so the page's first requests fail.
        TestSupport.offline();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity a = controller.get();
        // Each call removes one started intent, so the empty loop drains them all and only what
        // the tap starts can be seen afterwards.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the start's permission request
        }
        TestSupport.click(a.findViewById(R.id.ll_xianshi1));
        // The server is back before the check, yet the tap still opens nothing because the page
        // holds no data.
        TestSupport.server();
        assertNull(shadowOf(a).getNextStartedActivity());
        // the countdown loop ends with the page's view
        Fragment page = null;
        // The last HomeV1Fragment among the home fragment's children is kept, and its private
        // "handler" field is then read through reflection.
        for (Fragment f : a.homeFragment.getChildFragmentManager().getFragments()) {
            page = f instanceof HomeV1Fragment ? f : page;
        }
        Field loop = HomeV1Fragment.class.getDeclaredField("handler");
        loop.setAccessible(true);
        controller.pause().stop().destroy();
        // After time moves on past the destroy, message 0 must no longer be queued, which shows
        // that the loop has not rescheduled itself.
        TestSupport.pass(2000);
        assertFalse(((Handler) loop.get(page)).hasMessages(0));
    }

    @Test
    public void catUsersCategoryTabsListAndSortGoods() {
        TestSupport.newUser("13906000004");
        // The choice is set both on the server and in the saved login result, so the two agree
        // before the screen is built.
        TestSupport.post("index/user/choice", "user_id", UserData.getUserId(), "zt", "1");
        UserData.getLoginBean().getResult().setUser_zt("1");
        HomeActivity a = loaded(Robolectric.buildActivity(HomeActivity.class).setup());
        // The tab strip's first child holds the tab views, and the first category tab follows the
        // home tab at index 0.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tl)).getChildAt(0);
        assertEquals("猫粮", TestSupport.texts(tabs.getChildAt(1)));

        TestSupport.click(tabs.getChildAt(1));
        // tab() finds the category fragment whose "id" argument matches, here "1" for the tab at
        // index 1.
        View food = tab(a, "1");
        TestSupport.waitFor(() -> TestSupport.texts(food).contains("幼猫奶糕粮"));
        assertTrue(TestSupport.texts(food).startsWith("幼猫粮 | 成猫粮 | 幼猫粮 | 成猫粮 | 综合 | 销量 | 价格"));

        TestSupport.click(tabs.getChildAt(5));
        View health = tab(a, "5");
        TestSupport.waitFor(() -> TestSupport.texts(health).contains("体内驱虫药"));
        assertOrder(health, "体内驱虫药", "宠物鱼油");
        // Sorting by sales reverses the default order, the first price tap restores it, and a
        // second price tap reverses it again.
        TestSupport.click(health.findViewById(R.id.search_sort_sales));
        assertOrder(health, "宠物鱼油", "体内驱虫药");
        TestSupport.click(health.findViewById(R.id.search_sort_price));
        assertOrder(health, "体内驱虫药", "宠物鱼油");
        TestSupport.click(health.findViewById(R.id.search_sort_price));
        assertOrder(health, "宠物鱼油", "体内驱虫药");

        // a pull that fails ends its refresh, so the next pull loads the tab again
        View list = health.findViewById(R.id.xrecyclerview);
        Object grid = ((GridView) health.findViewById(R.id.grideview)).getAdapter();
        // The failed pull is detected by a new entry logged under the tag "tag", counted from this
        // baseline.
        int logged = ShadowLog.getLogsForTag("tag").size();
        TestSupport.offline();
        TestSupport.pull(list);
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("tag").size() > logged);
        TestSupport.server();
        TestSupport.pull(list);
        // A new GridView adapter replacing the captured one shows that the second pull loaded the
        // tab again.
        TestSupport.waitFor(() -> ((GridView) health.findViewById(R.id.grideview)).getAdapter() != grid);
    }

    private static View tab(HomeActivity a, String id) {
        for (Fragment f : a.homeFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeV2Fragment && id.equals(f.getArguments().getString("id"))) {
                return f.getView();
            }
        }
        // The message names the missing id, so a failed lookup reports which tab was absent.
        throw new AssertionError("no tab " + id);
    }

    private static void assertOrder(View list, String first, String second) {
        TestSupport.waitFor(() -> {
            String t = TestSupport.texts(list);
            // If second is absent its index is -1, so the wait keeps polling until both names
            // appear in the right order.
            return t.indexOf(first) >= 0 && t.indexOf(first) < t.indexOf(second);
        });
    }
}
