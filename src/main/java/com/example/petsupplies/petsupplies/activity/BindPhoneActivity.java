/*
 * Screen where the user binds a phone number by entering the phone, an SMS code and a password,
 * requesting a code and then submitting. btnClick checks the inputs and hands requests to PSPre.
 * Replies arrive in success or onFaild, keyed by the request URL string. They decide whether to
 * move on to pet selection, show the server message, or reset the SMS button. The countdown timer
 * field is shared between the click path and these callbacks, which cancel it and restore the
 * button when a code request does not go through.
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

public class BindPhoneActivity extends PsBaseActivity {
    PSPre psPre;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_sms)
    EditText edtSms;
    @Bind(R.id.tv_sms)
    TextView tvSms;
    @Bind(R.id.edt_psw)
    EditText edtPsw;
    /**
     * Holds the running code-request countdown. It is null until the first countdown starts and is
     * cancelled and replaced each time a countdown restarts.
     */
    CountDownTimer timer;

    @Override
    public int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        setTitletv("绑定手机号");
    }

    @Override
    public void initData() {
        psPre = new PSPre(this);


    }

    @OnClick({R.id.tv_ok, R.id.tv_sms})
    public void btnClick(View v) {
        // Both ids share one handler. The submit branch checks phone, then code, then password,
        // and stops at the first empty field with a toast, so the request only goes out when all
        // three are non-empty.
        switch (v.getId()) {
            case R.id.tv_ok:
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(edtSms.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(edtPsw.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                // The loading dialog shown here is dismissed in success or onFaild.
                showDialog();
                psPre.bindPhone(edtPhone.getText().toString(), edtSms.getText().toString(), edtPsw.getText().toString());

                break;
            case R.id.tv_sms:
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                // The countdown starts and the button is disabled before the request is sent, so
                // repeated taps cannot fire a second request meanwhile. A failed or rejected reply
                // cancels the timer and re-enables the button.
                tvSmsCaptchaCountDown();
                tvSms.setEnabled(false);
                psPre.getRegistSms(edtPhone.getText().toString());
                break;

        }
    }

    /**
     * 验证码倒计时
     *
     */
    public void tvSmsCaptchaCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        // Counts down 60 seconds with one tick per second. With 42500 ms left, integer division
        // gives a label of 42s. The null checks skip updates once unbind has cleared the view.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvSms != null) {
                    tvSms.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (tvSms != null) {
                    tvSms.setText("获取验证码");
                    tvSms.setEnabled(true);
                }
            }
        }.start();
    }


    @Override
    public void success(Object data, String requestCode) {
        // Work is chosen by the request code string. For the binding request, a successful
        // BaseBean opens pet selection; otherwise its message is shown.
        super.success(data, requestCode);
        switch (requestCode) {
            case "http://203.0.113.10/pet/index.php/index/user/phone":
                BaseBean baseBean=(BaseBean) data;
                if (baseBean.isSuccess()) {
                    gotoActivity(SelectPetActivity.class);
                }else {
                    showToast(baseBean.getMsg());
                }
                break;

            case "http://203.0.113.10/pet/index.php/index/user/verification":
                SmsBean smsBean = (SmsBean) data;
                if (isBeanSucc(smsBean)) {
                    // A state value of 0 restarts the countdown. Any other value cancels it and
                    // re-enables the button at once.
                    if (smsBean.getZt() == 0) {
                        tvSmsCaptchaCountDown();
                    } else {
                        timer.cancel();
                        tvSms.setText("获取验证码");
                        tvSms.setEnabled(true);
                    }
                } else {
                    showToast(smsBean.getMsg());
                    timer.cancel();
                    tvSms.setText("获取验证码");
                    tvSms.setEnabled(true);
                }
                break;
            default:

                break;

        }
        // The dialog is dismissed for every request code, including ones that match no case.
        dismissDialog();
    }


    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        showToast("网络错误");
        // Only the code request resets the button. For the binding request, only the toast and the
        // dialog dismissal apply.
        if (requestCode.equals("http://203.0.113.10/pet/index.php/index/user/verification")) {
            timer.cancel();
            tvSms.setText("获取验证码");
            tvSms.setEnabled(true);
        }
        dismissDialog();
    }

}
