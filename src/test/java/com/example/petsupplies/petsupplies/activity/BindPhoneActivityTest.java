/*
 * Checks the bind-phone screen that follows a third-party login for an account with no phone. The
 * helper clears any saved login and calls the login presenter with only a unionid and a head
 * image. It then waits for the login screen to finish and returns the bind screen it started. One
 * test binds a new phone using the SMS code the server recorded and a password, and ends on pet
 * selection with the unionid and password stored on that user. The other walks through the field
 * checks in order and a wrong code, and leaves no user for the phone.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J6 bind phone, which the login screen opens after a third-party login to an account without a
 * phone. The sign-in stand-in refuses, so the test sends the login as its onComplete does.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    /**
     * Kept so the tests can read back the SMS codes and user records that the screen's requests
     * produce.
     */
    private final ShopServer server = TestSupport.server();

    private static BindPhoneActivity afterWechatLogin(String unionid) {
        // Clearing the saved login makes the login screen start logged out, whatever an earlier
        // test left behind.
        UserData.saveLoginBean(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The fourth argument is the unionid, which the first test later finds in the bound user's
        // user_wx field.
        login.pre.login(null, null, null, unionid, null, "http://example.com/head.png");
        waitFor(login::isFinishing);
        // The saved login comes back with an empty phone, which is the case in which the login
        // screen goes on to the bind screen.
        assertEquals("", UserData.getLoginBean().getResult().getUser_phone());
        return next(login);
    }

    @Test
    public void smsCodeAndPasswordBindThePhoneThenSelectPetOpens() {
        BindPhoneActivity bind = afterWechatLogin("wx-0500-30");
        bind.edtPhone.setText("13905000030");
        click(bind.tvSms);
        // The SMS button is disabled as soon as it is tapped, before any answer from the server.
        assertFalse(bind.tvSms.isEnabled());
        // The code is read from the server's record for this phone rather than typed as a fixed
        // value, so the wait ends only once the request has been handled.
        waitFor(() -> server.smsCode("13905000030") != null);
        bind.edtSms.setText(server.smsCode("13905000030"));
        bind.edtPsw.setText("pass30");
        click(bind.findViewById(R.id.tv_ok));
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(SelectPetActivity.class, next(bind).getClass());
        // Store reads hold the store's own lock so that they do not interleave with request
        // handling.
        synchronized (server.store()) {
            JSONObject user = server.store().user("13905000030");
            assertEquals("wx-0500-30", user.getString("user_wx"));
            assertEquals("pass30", user.getString("user_password"));
        }
    }

    @Test
    public void emptyFieldsAKnownPhoneAndAWrongCodeAreRefused() {
        // Registering this phone first makes the SMS request for it fail, and the test only waits
        // for the button to become enabled again.
        TestSupport.newUser("13905000031");
        BindPhoneActivity bind = afterWechatLogin("wx-0500-31");
        // With the phone field empty, both the SMS button and OK stop at the phone check, with no
        // request made.
        click(bind.tvSms);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(bind.findViewById(R.id.tv_ok));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        bind.edtPhone.setText("13905000031");
        click(bind.tvSms);
        waitFor(() -> bind.tvSms.isEnabled());

        // An unused phone lets the remaining checks run in their order: code, then password, then
        // the server's verification of the code.
        bind.edtPhone.setText("13905000032");
        click(bind.findViewById(R.id.tv_ok));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        bind.edtSms.setText("1");
        click(bind.findViewById(R.id.tv_ok));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        bind.edtPsw.setText("pass32");
        click(bind.findViewById(R.id.tv_ok));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started after the refusal, and the server holds no user for the new phone.
        assertNull(shadowOf(bind).peekNextStartedActivity());
        synchronized (server.store()) {
            assertNull(server.store().user("13905000032"));
        }
        // The third-party login saved by the helper is still in place after the failed bind.
        assertTrue(UserData.isLogin());
    }
}
