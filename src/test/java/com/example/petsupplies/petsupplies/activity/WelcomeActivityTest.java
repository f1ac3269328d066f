/*
 * Tests the splash screen's delayed routing. With no saved login, nothing has started after 1.0 s,
 * and the login screen starts once 1.6 s have passed in total. After a login bean with a user id
 * is saved, a new splash starts home after 1.6 s.
 */
package com.example.petsupplies.petsupplies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the splash routes after 1.5 s by the login kept. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void splashOpensLoginWhenLoggedOutAndHomeWhenLoggedIn() {
        TestSupport.server();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.pass(1000);
        // At 1.0 s the 1.5 s delay has not run out, so no screen has started yet.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        TestSupport.pass(600);
        assertEquals(LoginActivity.class, TestSupport.next(welcome).getClass());

        // The saved login needs only a user id and user_zt for the splash to route to home.
        UserData.saveLoginBean(JSON.parseObject("{\"status\":200,\"result\":{\"user_id\":\"1\",\"user_zt\":\"0\"}}", LoginBean.class));
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.pass(1600);
        assertEquals(HomeActivity.class, TestSupport.next(welcome).getClass());
    }
}
