/*
 * Tests registration opened from the login screen. One path requests an SMS code and checks that
 * the button is disabled and counts down in seconds. It then advances the clock 60 s until the
 * button shows its original label and is enabled again. Finally it registers with the server's
 * code and expects the password to be stored for the new phone. The other path checks the
 * empty-field toasts, the answer for an already registered phone, and that a wrong code creates no
 * account.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J2 register, opened from the login screen: SMS code with its countdown, then register. */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {
    private final ShopServer server = TestSupport.server();

    /**
     * This helper clears any saved login so the login screen is built logged out, taps its
     * register link and returns the started screen.
     */
    private static RegistActivity fromLogin() {
        UserData.saveLoginBean(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_regist));
        return next(login);
    }

    @Test
    public void smsCodeCountsDownThenRegisters() {
        RegistActivity regist = fromLogin();
        regist.edtPhone.setText("13905000010");
        click(regist.tvSms);
        assertFalse(regist.tvSms.isEnabled());
        waitFor(() -> regist.tvSms.getText().toString().matches("\\d+s"));
        // Sixty seconds of simulated time let the whole countdown run out, so the label returns to
        // its first text and the button is enabled again.
        TestSupport.pass(60000);
        assertEquals("获取验证码", regist.tvSms.getText().toString());
        assertTrue(regist.tvSms.isEnabled());
        regist.edtSms.setText(server.smsCode("13905000010"));
        regist.edtPsw.setText("pass10");
        click(regist.findViewById(R.id.tv_ok));
        waitFor(regist::isFinishing);
        synchronized (server.store()) {
            assertEquals("pass10", server.store().user("13905000010").getString("user_password"));
        }
    }

    @Test
    public void emptyFieldsAKnownPhoneAndAWrongCodeAreRefused() {
        TestSupport.newUser("13905000011");
        RegistActivity regist = fromLogin();
        click(regist.tvSms);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // With the phone empty, the code button and the register button give the same phone toast.
        click(regist.findViewById(R.id.tv_ok));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        regist.edtPhone.setText("13905000011");
        click(regist.tvSms);
        // A registered phone gets a code-sent toast, and the button stays enabled, so no countdown
        // starts for it.
        waitFor(() -> "该手机号已注册，验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(regist.tvSms.isEnabled());

        // A new, unregistered phone is used for the field checks, and the code is checked before
        // the password.
        regist.edtPhone.setText("13905000012");
        click(regist.findViewById(R.id.tv_ok));
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        regist.edtSms.setText("1");
        click(regist.findViewById(R.id.tv_ok));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        regist.edtPsw.setText("pass12");
        click(regist.findViewById(R.id.tv_ok));
        // With every field filled but a wrong code, the server refuses, and the screen stays open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(regist.isFinishing());
        synchronized (server.store()) {
            // A wrong code must create no user for that phone.
            assertNull(server.store().user("13905000012"));
        }
    }
}
