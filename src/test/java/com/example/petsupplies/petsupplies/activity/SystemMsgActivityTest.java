/*
 * Tests system messages and shop notices. A message is placed straight into the store for a new
 * user. It must appear first in the list opened from home, and opening it must show its content
 * and record it as read under "userId:9001". An unknown message id gives the not-found toast. The
 * notice list's paging must go back to page 1 after a failed load. The first notice opens a web
 * page at the notice address, and a notice web screen opened without extras loads nothing.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J42: system messages and their detail (marked read); shop notices opening their page. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgActivityTest {

    @Test
    public void messagesListAndDetail() {
        int userId = Integer.parseInt(TestSupport.newUser("13910000004").getResult().getUser_id());
        ShopServer server = TestSupport.server();
        synchronized (server.store()) {
            // The message belongs to this user; its id 9001 is what the read-key check below
            // expects.
            server.store().messages.add(new JSONObject().fluentPut("id", 9001).fluentPut("user_id", userId)
                    .fluentPut("name", "订单已发货").fluentPut("content", "您的订单已发货。").fluentPut("time", "2025-02-01 09:00"));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.fl_right));
        SystemMsgActivity messages = next(home);
        RecyclerView list = messages.findViewById(R.id.xrecyclerview);
        // Once loaded, the list is expected to show two rows, with the added message first.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list.getChildAt(0)).contains("订单已发货"));
        click(list.getChildAt(0));
        MsgInfoActivity info = next(messages);
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("您的订单已发货。"));
        synchronized (server.store()) {
            // Opening the detail marks the message read under the key "userId:9001".
            assertTrue(server.store().readMessages.contains(userId + ":9001"));
        }

        // The store holds no message with this id, so the detail screen shows the not-found toast.
        Intent missing = new Intent().putExtra("msgid", 99999);
        Robolectric.buildActivity(MsgInfoActivity.class, missing).setup();
        waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noticesOpenTheirPage() {
        TestSupport.server();
        ShopNoticeActivity notices = Robolectric.buildActivity(ShopNoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.xrecyclerview);
        waitFor(() -> list.getChildCount() == 2);
        TestSupport.offline();
        // With the server offline, an idle scroll asks for page 2 at once, and the failed load
        // sets page back to 1.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, notices.page);
        waitFor(() -> notices.page == 1);
        TestSupport.server();
        // With the server restored, tapping the second notice still gives the notice-failure
        // toast, while tapping the first opens the web screen.
        click(list.getChildAt(1));
        assertEquals("获取公告失败", ShadowToast.getTextOfLatestToast());
        click(list.getChildAt(0));
        WebActivity page = next(notices);
        assertEquals("http://203.0.113.10/pet/index.php/index/aboutus", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        WebNoticeActivity blank = Robolectric.buildActivity(WebNoticeActivity.class).setup().get();
        // Without extras, nothing is loaded into the web view.
        assertNull(shadowOf((WebView) blank.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
