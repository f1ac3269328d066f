/*
 * Collects a message and a contact entry, checks that neither is empty, and posts both through
 * PSPre. The reply either closes the screen after a success toast or shows the server's message.
 */
package com.example.petsupplies.petsupplies.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

import org.xutils.http.RequestParams;

public class LianxiUsActivity extends PsBaseActivity implements BasePre.XCallBack {

    @Bind(R.id.edt_msg)
    EditText edtMsg;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    PSPre psPre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_lianxi_us;
    }

    @Override
    public void initView() {
        psPre=new PSPre();
        setTitletv("联系我们");
        setBackClick();
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The checks run in order and stop at the first empty field, so with both empty only the
        // message prompt appears. No request is sent until both fields have text.
        if (TextUtils.isEmpty(edtMsg.getText().toString())){
            showToast("请输入想对我们说的话");
            return;
        }
        if (TextUtils.isEmpty(edtPhone.getText().toString())){
            showToast("请输入联系方式");
            return;
        }
        showDialog();
        // getUserParamas builds the request for the submission URL, and content and phone are
        // added as body fields. The reply arrives in onXResponse or onXFailed on this activity.
        RequestParams params = psPre.getUserParamas("http://203.0.113.10/pet/index.php/index/user/submission");
        params.addBodyParameter("content",edtMsg.getText().toString());
        params.addBodyParameter("phone",edtPhone.getText().toString());
        psPre.xpost(params,this);
    }

    @Override
    public void onXResponse(String result) {
        dismissDialog();
        // The dialog is dismissed before parsing. On success the screen closes; otherwise the
        // server's msg is shown and the input stays for another try.
        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
        if (baseBean.isSuccess()){
            showToast("提交成功");
            finish();
        }else{
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void onXFailed() {
        // On failure only the dialog closes; no message is shown and both fields keep their text.
        dismissDialog();

    }
}
