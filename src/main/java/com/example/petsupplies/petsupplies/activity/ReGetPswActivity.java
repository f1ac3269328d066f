/*
 * Forgotten-password screen: tv_getcode asks PSPre to send an SMS code to the entered phone, and
 * tv_ok validates the form and submits phone, new password and code. PSPre reports back through
 * success or onFaild, with the request URL as requestCode, and a switch on that URL decides how to
 * react. The code button stays disabled from the tap until the server refuses, the request fails,
 * or a 60-second countdown ends.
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

public class ReGetPswActivity extends PsBaseActivity {
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_code)
    EditText edtCode;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.edt_psw)
    EditText edtPsw;
    @Bind(R.id.edt_repsw)
    EditText edtRepsw;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    String code;
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_re_get_psw;
    }

    @Override
    public void initView() {
        // PSPre is given this activity so its results arrive in success and onFaild below.
        pre = new PSPre(this);
    }

    @Override
    public void initData() {
        setTitletv("忘记密码");
    }

    @OnClick({R.id.tv_ok,R.id.tv_getcode})
    public void btnClick(View view){
        switch (view.getId()) {
            case R.id.tv_ok:
                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast. For example, an empty phone is reported before mismatched passwords.
                if(TextUtils.isEmpty(edtPhone.getText().toString())){
                    showToast("请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(edtPsw.getText().toString())){
                    showToast("请输入新密码");
                    return;
                }
                if(TextUtils.isEmpty(edtRepsw.getText().toString())){
                    showToast("请输入确认密码");
                    return;
                }
                // The two password entries must match exactly as strings before the code is
                // checked.
                if(!edtPsw.getText().toString().equals(edtRepsw.getText().toString())){
                    showToast("两次密码输入不一致");
                    return;
                }
                if(TextUtils.isEmpty(edtCode.getText().toString())){
                    showToast("请输入验证码");
                    return;
                }
                // The dialog shown here is dismissed at the end of success or onFaild.
                showDialog();
                pre.regetPsw(edtPhone.getText().toString(),edtPsw.getText().toString(),edtCode.getText().toString());
                break;
            case R.id.tv_getcode:
                if(TextUtils.isEmpty(edtPhone.getText().toString())){
                    showToast("请输入手机号");
                    return;
                }
                // Disabling before the request prevents a second SMS send while the first is
                // pending; the result handlers or the countdown re-enable it.
                tvGetcode.setEnabled(false);
                pre.getRegistSms(edtPhone.getText().toString());
                break;
        }
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
//            忘记密码
            case "http://203.0.113.10/pet/index.php/index/user/verification":
                SmsBean smsBean = (SmsBean) obj;
                if (isBeanSucc(smsBean)) {
                    if(smsBean.getZt() ==0){
                        showToast("不存在该用户");
                        tvGetcode.setEnabled(true);
                    }else{
                        showToast(smsBean.getMsg());
                        tvSmsCaptchaCountDown();
                    }
                } else {
                    showToast(smsBean.getMsg());
                    tvGetcode.setEnabled(true);
                }
                break;
            // Password-change result: failure shows the server message, and success closes the
            // screen.
            case "http://203.0.113.10/pet/index.php/index/user/changepassword":
                BaseBean baseBean = (BaseBean) obj;
                if (!baseBean.isSuccess()){
                    showToast(baseBean.getMsg());
                }
                if(baseBean != null&&baseBean.isSuccess()){
                   finish();
                }
                break;
        }
        // Runs for both request types, including the SMS one that showed no dialog.
        dismissDialog();
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        showToast("网络错误");
        // Only the SMS request re-enables the code button after a network failure; a failed
        // password change just drops the dialog.
        if (requestCode.equals("http://203.0.113.10/pet/index.php/index/user/verification")) {
            tvGetcode.setEnabled(true);
        }
        dismissDialog();
    }

    /**
     * 60000 ms in total with 1000 ms ticks. Each tick shows whole seconds left by integer
     * division, so 42700 ms becomes 42s.
     */
    public void tvSmsCaptchaCountDown() {
        new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (tvGetcode != null) {
                    tvGetcode.setText(millisUntilFinished / 1000 + "s");
                }
            }

            public void onFinish() {
                // onFinish restores the label and re-enables the button, ending the lockout. The
                // null checks cover ticks that arrive after unbind has cleared the field.
                if (tvGetcode != null) {
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setEnabled(true);
                }
            }
        }.start();
    }
}
