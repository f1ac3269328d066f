/*
 * Logs a user in with phone and password, or through QQ or WeChat via the Umeng social SDK; every
 * path shows a loading dialog and then calls pre.login. success receives the replies keyed by
 * request URL, and a good reply goes to loginSucc. loginSucc saves the LoginBean and announces the
 * login change. It then opens phone binding (request 10010) when the account has no phone, or pet
 * selection otherwise, and finishes this screen in both cases. success and onFaild both dismiss
 * the dialog, and onActivityResult forwards results it does not handle to UMShareAPI.
 */
package com.example.petsupplies.petsupplies.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.LoginBean;
import com.example.petsupplies.petsupplies.other.UmengUtils;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.ReceiverUtils;
import com.dalvirex.baseproject.utils.LogUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends PsBaseActivity {
    @Bind(R.id.edt_phone)
    EditText edt_phone;
    @Bind(R.id.edt_psw)
    EditText edt_psw;
    /**
     * Created in initData; each login path calls its six-argument login with only the slots for
     * that path filled and the rest null.
     */
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        pre = new PSPre(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_regist, R.id.tv_reget, R.id.iv_qq, R.id.iv_wx})
    public void onBtnClick(View view) {
        // Ids other than these five do nothing.
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_regist:
                gotoActivity(RegistActivity.class);
                break;
            case R.id.tv_reget:
                gotoActivity(ReGetPswActivity.class);
                break;
            case R.id.iv_qq:
                qqLogin();
                break;
            case R.id.iv_wx:
                wxLogin();
                break;
        }

    }

    private void wxLogin() {
        UmengUtils.wxLogin(this, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.e("onComplete");
                showDialog();
                // WeChat sends its unionid in the fourth slot and the avatar URL in the sixth; the
                // QQ path below uses the fifth slot for its uid instead.
                pre.login(null, null, null, map.get("unionid"), null, map.get("profile_image_url"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // The SDK's exact error text tells a missing WeChat app apart from other failures,
                // which show their message after the failure prefix.
                if (throwable.getMessage().equals("wechat not install")) {
                    UIUtils.showToastSafe("您未安装微信，请安装后登录");
                } else {
                    UIUtils.showToastSafe("登录失败" + throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.e("onCancel");
                UIUtils.showToastSafe("已取消登录");
            }
        });
    }

    private void qqLogin() {
        UmengUtils.qqLogin(this, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.e("onComplete");
                showDialog();
                pre.login(null, null, null, null, map.get("uid"), map.get("profile_image_url"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtils.e("onError");
                if (throwable.getMessage().equals("qq not install")) {
                    UIUtils.showToastSafe("您未安装QQ，请安装后登录");
                } else {
                    UIUtils.showToastSafe("登录失败" + throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.e("onCancel");
                UIUtils.showToastSafe("已取消登录");
            }
        });
    }


    @Override
    public void login() {
        // The phone field is checked first, so with both fields empty only the user-name prompt
        // appears.
        if (TextUtils.isEmpty(edt_phone.getText().toString())) {
            showToast("请输入用户名");
        } else if (TextUtils.isEmpty(edt_psw.getText().toString())) {
            showToast("请输入密码");
        } else {
            // The dialog shown here is dismissed in success or onFaild.
            showDialog();
            pre.login(edt_phone.getText().toString(), edt_psw.getText().toString(), null, null, null, null);
        }
    }

    public void loginSucc(LoginBean bean) {
        showToast("登录成功");
        UserData.saveLoginBean(bean);
        ReceiverUtils.loginChanged(this);
        String phone = bean.getResult().getUser_phone();
        // An account without a phone goes to phone binding under request code 10010, which
        // onActivityResult checks.
        if (TextUtils.isEmpty(phone)) {
            gotoActivityForResult(BindPhoneActivity.class, new Bundle(), 10010);
            finish();

        } else {
            gotoActivity(SelectPetActivity.class);
            finish();
        }
    }

    @Override
    public void success(Object data, String url) {
        super.success(data, url);
        // Password logins are judged by isBeanSucc, third-party ones by a null check and
        // isSuccess; any other URL only reaches the dialog dismissal.
        switch (url) {
            case "http://203.0.113.10/pet/index.php/index/user/login":
                LoginBean loginBean = (LoginBean) data;
                if (isBeanSucc(loginBean)) {
                    loginSucc(loginBean);
                } else {
                    showToast("登录失败");
                }
                break;
            case "http://203.0.113.10/pet/index.php/member/thirdPartyAuthorize":
                LoginBean qqbean = (LoginBean) data;
                if (qqbean == null || !qqbean.isSuccess()) {
                    showToast("登录失败");
                } else {
                    loginSucc(qqbean);
                }
                break;
        }
        dismissDialog();
    }


    @Override
    public void onFaild(String url, boolean isCancell, Throwable ex) {
        super.onFaild(url, isCancell, ex);
        // With no exception the generic login-failed text is shown.
        showToast(ex != null ? ex.getMessage() : "登录失败");
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for 10010 is handled here. Every other result, including a cancelled
        // 10010, goes to UMShareAPI so the QQ or WeChat login started here can deliver its reply.
        if (resultCode == Activity.RESULT_OK&&requestCode==10010){
            // Opens pet selection only when the saved login's user_zt value is empty.
            if (TextUtils.isEmpty(UserData.getLoginBean().getResult().getUser_zt())){
                gotoActivity(SelectPetActivity.class);
            }
        }else  UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
