/*
 * Tests the login screen reached when logged out. loginScreen makes sure the server is running,
 * clears the saved login and builds the screen. The tests cover a phone and password login that
 * saves its result to shared preferences and opens pet selection, along with the empty-field
 * checks and a wrong password. They also cover the QQ and WeChat buttons, which report the app as
 * not installed and leave the user logged out.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J3 log in and J4 the QQ / WeChat buttons, on the screen the splash opens when logged out. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static LoginActivity loginScreen() {
        // The server is obtained before the screen is built, so the screen's requests have
        // somewhere to go.
        TestSupport.server();
        UserData.saveLoginBean(null);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void phoneAndPasswordLogInKeepTheLoginAndOpenSelectPet() {
        TestSupport.newUser("13905000001");
        LoginActivity login = loginScreen();
        login.edt_phone.setText("13905000001");
        // 123456 is the password that the account made by newUser accepts.
        login.edt_psw.setText("123456");
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SelectPetActivity.class, next(login).getClass());
        assertEquals("13905000001", UserData.getLoginBean().getResult().getUser_phone());
        // The kept login is the text under "login" in the "userdata" preferences, and it must
        // include the phone.
        String kept = RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE).getString("login", "");
        assertTrue(kept.contains("13905000001"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        TestSupport.newUser("13905000002");
        LoginActivity login = loginScreen();
        // Empty fields are refused with no waiting, while the wrong password needs a server answer
        // and is waited for.
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        login.edt_phone.setText("13905000002");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login.edt_psw.setText("wrong");
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the screen open and nothing saved.
        assertFalse(login.isFinishing());
        assertFalse(UserData.isLogin());
    }

    @Test
    public void qqAndWechatButtonsSayTheAppIsNotInstalled() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.iv_qq));
        // The message arrives later rather than on the click itself, hence the wait.
        waitFor(() -> "您未安装QQ，请安装后登录".equals(ShadowToast.getTextOfLatestToast()));
        click(login.findViewById(R.id.iv_wx));
        waitFor(() -> "您未安装微信，请安装后登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserData.isLogin());
    }
}
