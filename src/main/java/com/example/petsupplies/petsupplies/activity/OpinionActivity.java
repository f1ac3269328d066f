/*
 * Collects a feedback message and a link field and submits them when the title's right-hand text
 * is tapped. PSPre is built with this activity, and results come back through the success and
 * onFaild overrides, keyed by request code. An empty message only shows a prompt; otherwise a
 * dialog is shown and both fields are sent. A successful result thanks the user and finishes the
 * activity; otherwise a failure toast is shown and the dialog is dismissed.
 */
package com.example.petsupplies.petsupplies.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;

public class OpinionActivity extends PsBaseActivity {

    @Bind(R.id.title_right_tv)
    TextView title_right_tv;
    @Bind(R.id.edt_msg)
    EditText edt_msg;
    @Bind(R.id.edt_link)
    EditText edt_link;

    PSPre pre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    public void initView() {
        setTitletv("意见反馈");
        title_right_tv.setText("提交");
        pre = new PSPre(this);

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.title_right_tv})
    public void onBtnClick(View view) {
        // Only the message is required; the link field may be sent empty.
        if (TextUtils.isEmpty(edt_msg.getText().toString())){
            showToast("请输入您的宝贵意见");
        }else {
            showDialog();
            pre.submitOption(edt_msg.getText().toString(), edt_link.getText().toString());
        }
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            // The label must equal the request code PSPre reports for submitOption; any other code
            // goes to default and only dismisses the dialog.
            case "http://203.0.113.10/pet/index.php/member/saveOpinion":
                BaseBean baseBean = (BaseBean) obj;
                if (baseBean != null && baseBean.isSuccess()){
                    showToast("感谢您的宝贵意见");
                    finish();
                    break;
                }
                showToast("提交失败");
                // falls through to dismiss the dialog
            default:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // The dialog is dismissed on failure as well, so it does not stay up after a failed
        // submit.
        dismissDialog();
    }
}
