/*
 * Covers the help list and its web page, the settings screens for about, contact and feedback, the
 * error screen, and the manifest entry of the WeChat callback activity. Contact and feedback check
 * their input fields in order, with toasts, before sending. The tests then read the feedback
 * entries the server stored to see exactly what was sent.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** J43 help, about, contact, feedback and the error screen; J44 the WeChat callback screen. */
@RunWith(RobolectricTestRunner.class)
public class MyHelpeActivityTest {

    @Test
    public void helpTopicOpensItsPage() throws Exception {
        TestSupport.newUser("13910000005");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        click(home.findViewById(R.id.ll_myhelp));
        MyHelpeActivity help = next(home);
        ExpandableListView topics = help.findViewById(R.id.expandablelistview);
        // The topics come from the server, so the test waits until both groups are present.
        waitFor(() -> topics.getExpandableListAdapter().getGroupCount() == 2);
        topics.expandGroup(0);
        // With group 0 expanded, flat position 0 is its header and positions 1 and 2 are its
        // children. Position 2 is therefore the second topic of group 0, which opens help id 2.
        topics.performItemClick(null, 2, 0);
        WebActivity page = next(help);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://203.0.113.1/Pet/index.php/index/help?id=2", url);
        // The page is fetched over HTTP from the loaded URL and must contain the refund topic's
        // title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("如何申请退款"));
        }
    }

    @Test
    public void settingsOpenAboutContactAndFeedback() {
        int userId = Integer.parseInt(TestSupport.newUser("13910000006").getResult().getUser_id());
        ShopServer server = TestSupport.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        click(home.findViewById(R.id.setting_view));
        SettingActivity settings = next(home);

        click(settings.findViewById(R.id.llaboutme));
        AboutMeActivity about = next(settings);
        // The about screen is a WebView that loads a fixed page.
        assertEquals("http://203.0.113.10/pet/index.php/index/aboutus", shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());

        click(settings.findViewById(R.id.ll_lianxi));
        LianxiUsActivity contact = next(settings);
        // Contact checks the message first and then the phone, and only then sends and finishes
        // with "提交成功".
        click(contact.findViewById(R.id.tv_submit));
        assertEquals("请输入想对我们说的话", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.edt_msg)).setText("希望多进些猫粮");
        click(contact.findViewById(R.id.tv_submit));
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.edt_phone)).setText("13910000006");
        click(contact.findViewById(R.id.tv_submit));
        waitFor(contact::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        click(settings.findViewById(R.id.llopinion));
        OpinionActivity opinion = next(settings);
        // The feedback send button is the title bar's right text, and an empty opinion is refused
        // before anything is sent.
        click(opinion.findViewById(R.id.title_right_tv));
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.edt_msg)).setText("页面很好用");
        click(opinion.findViewById(R.id.title_right_tv));
        waitFor(opinion::isFinishing);
        assertEquals("感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());

        synchronized (server.store()) {
            List<JSONObject> sent = server.store().feedback;
            // The store's last two feedback entries are the contact message followed by the
            // opinion. The opinion has an empty contact, which leaves the trailing space.
            assertEquals("contact " + userId + " 希望多进些猫粮 13910000006", line(sent.get(sent.size() - 2)));
            assertEquals("opinion " + userId + " 页面很好用 ", line(sent.get(sent.size() - 1)));
        }
    }

    /**
     * Joins the kind, user id, content and contact with single spaces into one line that can be
     * compared.
     */
    private static String line(JSONObject f) {
        return f.getString("kind") + " " + f.getIntValue("user_id") + " " + f.getString("content") + " " + f.getString("contact");
    }

    @Test
    public void errorScreenAndWeChatCallback() throws Exception {
        // The text passed in the "error" extra is shown unchanged in tvmsg.
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, new Intent().putExtra("error", "网络异常")).setup().get();
        assertEquals("网络异常", ((TextView) error.findViewById(R.id.tvmsg)).getText().toString());

        // The WXEntryActivity class sits in the app package's wxapi subpackage, and the check
        // reads its manifest entry, which must be exported.
        ActivityInfo info = error.getPackageManager().getActivityInfo(new ComponentName(error, error.getPackageName() + ".wxapi.WXEntryActivity"), 0);
        assertTrue(info.exported);
    }
}
