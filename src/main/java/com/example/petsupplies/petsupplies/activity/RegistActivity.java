/*
 * Registration screen: tv_sms requests an SMS code for the entered phone through PSPre, and tv_ok
 * runs regist, which validates the form and submits phone, password and code. Results come back
 * through success and onFaild, keyed by request URL. The SMS button stays disabled from the tap
 * until the server refuses, the request fails, or the 60-second countdown ends.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.SmsBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;

public class RegistActivity extends PsBaseActivity {
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_sms)
    EditText edtSms;
    @Bind(R.id.tv_sms)
    TextView tvSms;
    @Bind(R.id.edt_psw)
    EditText edtPsw;

    @Override
    public int setLayoutId() {
        return R.layout.activity_regist;
    }

    PSPre pre;

    @Override
    public void initView() {
        pre = new PSPre(this);
    }

    @Override
    public void initData() {
        setTitletv("注册");
    }

    @OnClick({R.id.tv_sms, R.id.tv_ok})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                // Disabled before sending, so repeated taps cannot fire duplicate SMS requests
                // while one is pending.
                tvSms.setEnabled(false);
                pre.getRegistSms(edtPhone.getText().toString());
                break;
            case R.id.tv_ok:
                regist();
                break;
        }
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case "http://203.0.113.10/pet/index.php/index/user/verification":
                // Here a zt of 0 starts the countdown, and any other zt re-enables the button with
                // the server message. This is the reverse of ReGetPswActivity's handling of the
                // same URL.
                SmsBean smsBean = (SmsBean) obj;
                if (isBeanSucc(smsBean)) {
                    if (smsBean.getZt() == 0) {
                        tvSmsCaptchaCountDown();
                    } else {
                        tvSms.setEnabled(true);
                        showToast(smsBean.getMsg());
                    }
                } else {
                    showToast(smsBean.getMsg());
                    tvSms.setEnabled(true);
                }
                break;
            // A successful registration closes the screen; otherwise the server message is shown
            // and the form stays.
            case "http://203.0.113.10/pet/index.php/index/user/register":
                BaseBean baseBean = (BaseBean) obj;
                if (isBeanSucc(baseBean)) {
                    finish();
                } else {
                    showToast(baseBean.getMsg());
                }
                break;
        }
        // Dismisses in every branch, including the SMS case where no dialog was shown.
        dismissDialog();
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        showToast("网络错误");
        switch (requestCode) {
            // Only a failed SMS request re-enables the button; a failed registration just drops
            // the dialog.
            case "http://203.0.113.10/pet/index.php/index/user/verification":
                tvSms.setEnabled(true);
                break;
        }
        dismissDialog();
    }

    /**
     * Validates phone, SMS code and password in that order and reports only the first empty one.
     * The submit call below takes them as phone, password, code.
     */
    @Override
    public void regist() {
        if (TextUtils.isEmpty(edtPhone.getText().toString())) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(edtSms.getText().toString())) {
            showToast("请输入手机验证码");
        } else if (TextUtils.isEmpty(edtPsw.getText().toString())) {
            showToast("请输入密码");
        } else {
            // The dialog is shown only once all three fields are filled, and it is closed in
            // success or onFaild.
            showDialog();
            pre.regist(edtPhone.getText().toString(), edtPsw.getText().toString(), edtSms.getText().toString());
        }
    }

    public void tvSmsCaptchaCountDown() {
        // Counts down 60 s in 1 s ticks, showing whole seconds remaining, so 8900 ms shows as 8s.
        // The null checks skip updates after unbind has cleared tvSms.
        new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (tvSms != null) {
                    tvSms.setText(millisUntilFinished / 1000 + "s");
                }
            }

            public void onFinish() {
                if (tvSms != null) {
                    tvSms.setText("获取验证码");
                    tvSms.setEnabled(true);
                }
            }
        }.start();
    }
}
