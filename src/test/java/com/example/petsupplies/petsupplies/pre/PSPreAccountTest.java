package com.example.petsupplies.petsupplies.pre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.bean.LoginBean;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The account calls through PSPre, as the screens make them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PSPreAccountTest implements GActivityCallback {
    private final List<Object> answers = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final ShopServer server = TestSupport.server();
    private final PSPre pre = new PSPre(this);

    @Override
    public void success(Object obj, String requestCode) {
        answers.add(obj);
        urls.add(requestCode);
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        answers.add(ex == null ? "failed" : ex);
        urls.add(requestCode);
    }

    @Override
    public void onResult(String requestCode, Object... obj) {
    }

    private Object answer() {
        int before = answers.size();
        TestSupport.waitFor(() -> answers.size() > before);
        return answers.get(answers.size() - 1);
    }

    private void register(String phone, String psw) {
        pre.getRegistSms(phone);
        assertTrue(((BaseBean) answer()).isSuccess());
        pre.regist(phone, psw, server.smsCode(phone));
        assertTrue(((BaseBean) answer()).isSuccess());
    }

    @Test
    public void registeredUserLogsInAndTheAnswerCarriesTheUrl() {
        register("13900000101", "secret1");
        pre.login("13900000101", "secret1", null, null, null, null);
        LoginBean bean = (LoginBean) answer();
        assertTrue(bean.isSuccess());
        assertEquals("13900000101", bean.getResult().getUser_phone());
        assertNotNull(bean.getResult().getUser_id());
        assertEquals("http://203.0.113.10/pet/index.php/index/user/login", urls.get(urls.size() - 1));
    }

    @Test
    public void wrongPasswordAndWrongCodeAreRefused() {
        register("13900000102", "secret2");
        pre.login("13900000102", "nope", null, null, null, null);
        assertFalse(((BaseBean) answer()).isSuccess());
        pre.getRegistSms("13900000103");
        answer();
        pre.regist("13900000103", "secret3", "000000".equals(server.smsCode("13900000103")) ? "111111" : "000000");
        assertFalse(((BaseBean) answer()).isSuccess());
        assertEquals(null, server.store().user("13900000103"));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        register("13900000104", "old1234");
        pre.getRegistSms("13900000104");
        answer();
        pre.regetPsw("13900000104", "new1234", server.smsCode("13900000104"));
        assertTrue(((BaseBean) answer()).isSuccess());
        pre.login("13900000104", "old1234", null, null, null, null);
        assertFalse(((BaseBean) answer()).isSuccess());
        pre.login("13900000104", "new1234", null, null, null, null);
        assertTrue(((BaseBean) answer()).isSuccess());
    }
}
