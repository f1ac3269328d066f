/*
 * Tests the reset-password screen reached from the login screen's forgotten-password link. In the
 * success path, the test requests an SMS code and waits for the button to become a seconds
 * countdown. It then reads the issued code back through server.smsCode and submits a new password,
 * which must replace the stored one. The refusal path first checks each field toast in the order
 * the screen applies them: new password, confirmation, match, code. It then checks the answers for
 * a network failure, an unknown phone and a wrong code, and the stored password must stay
 * unchanged.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** J5 reset password, opened from the login screen's "忘记密码？". */
@RunWith(RobolectricTestRunner.class)
public class ReGetPswActivityTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server() call
     * before its body runs.
     */
    private final ShopServer server = TestSupport.server();

    /**
     * This helper clears any saved login so the login screen is built logged out, taps its reset
     * link and returns the screen that the tap started.
     */
    private static ReGetPswActivity fromLogin() {
        UserData.saveLoginBean(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_reget));
        return next(login);
    }

    @Test
    public void smsCodeThenNewPasswordReplacesTheOldOne() {
        TestSupport.newUser("13905000020");
        ReGetPswActivity reget = fromLogin();
        reget.edtPhone.setText("13905000020");
        click(reget.tvGetcode);
        // A countdown label such as "59s" shows that the code request succeeded, and the button
        // stays disabled while it runs.
        waitFor(() -> reget.tvGetcode.getText().toString().matches("\\d+s"));
        assertFalse(reget.tvGetcode.isEnabled());
        reget.edtCode.setText(server.smsCode("13905000020"));
        reget.edtPsw.setText("new020");
        reget.edtRepsw.setText("new020");
        click(reget.tvOk);
        waitFor(reget::isFinishing);
        synchronized (server.store()) {
            assertEquals("new020", server.store().user("13905000020").getString("user_password"));
        }
    }

    @Test
    public void emptyOrUnequalFieldsAnUnknownPhoneAndAWrongCodeAreRefused() {
        TestSupport.newUser("13905000021");
        ReGetPswActivity reget = fromLogin();
        // With the phone box empty, the request is refused locally with the phone toast.
        click(reget.tvGetcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        reget.edtPhone.setText("13905000029");
        // offline() makes the next request fail, so the network-error toast appears and the button
        // stays enabled for a retry.
        TestSupport.offline();
        click(reget.tvGetcode);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reget.tvGetcode.isEnabled());
        // Calling server() again restores the server, so an unregistered phone now gets the
        // unknown-user answer instead of a network error.
        TestSupport.server();
        click(reget.tvGetcode);
        waitFor(() -> "不存在该用户".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reget.tvGetcode.isEnabled());

        // This switches to the registered phone, so the remaining refusals come from the field
        // checks and not from an unknown user.
        reget.edtPhone.setText("13905000021");
        click(reget.tvOk);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        reget.edtPsw.setText("new021");
        click(reget.tvOk);
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        reget.edtRepsw.setText("other");
        click(reget.tvOk);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        reget.edtRepsw.setText("new021");
        click(reget.tvOk);
        // The code is checked last, so it is refused only after both password boxes hold equal
        // values.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        reget.edtCode.setText("1");
        click(reget.tvOk);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reget.isFinishing());
        synchronized (server.store()) {
            // After the wrong-code attempt, the stored password must still be "123456".
            assertEquals("123456", server.store().user("13905000021").getString("user_password"));
        }
    }
}
