/*
 * Balance withdrawal form: it loads member info to show the current balance and submits an
 * apply-cash request of type "1" with the typed amount and account. Replies come to success or
 * onFaild, and the request code string picks between the member-info reply and the application
 * result. A successful application closes the hosting activity.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.bean.BlanStringBean;
import com.example.petsupplies.petsupplies.bean.MemberInfo;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.utils.UIUtils;

public class ToCashYueFragment extends PsBaseFragment implements View.OnClickListener {
    TextView tv_yue;
    EditText edt_money, edt_zhanghu;
    PSPre pre;

    @Override
    public int setNetErrorId() {
        return 0;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_tocash_yue;
    }

    @Override
    public void initView(View view) {
        pre = new PSPre(this);

        tv_yue = (TextView) findView(R.id.tv_yue);
        edt_zhanghu = (EditText) findView(R.id.edt_zhanghu);
        edt_money = (EditText) findView(R.id.edt_money);
    }

    @Override
    public void addListener() {
        super.addListener();
        findView(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void initData(View view) {
        getInfo();
    }

    public void getInfo() {
        showDialog();
        pre.getMemBerInfo();
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case "http://203.0.113.10/pet/index.php/member/getMemberInfo":
                // The obj is cast according to the request code, so each code must deliver its
                // matching bean type.
                MemberInfo info = (MemberInfo) obj;
                if (info != null && info.isSuccess()) {
                    // Shows the balance field from the member info.
                    tv_yue.setText(info.getResult().getBalance() + "");
                }
                break;
            case "http://203.0.113.10/pet/index.php/member/trade/applyCash":
                BlanStringBean stringBean = (BlanStringBean) obj;
                if (stringBean != null && stringBean.isSuccess()) {

                    UIUtils.showToastSafe("申请提现成功");
                    // Closes the hosting activity once the application succeeds.
                    getActivity().finish();
                } else
                    UIUtils.showToastSafe("申请提现失败");
                break;

        }


        // The dialog is dismissed after any reply, whichever request code it carries.
        dismissDialog();

    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked; the amount is not parsed and has no minimum before it is
        // sent.
        if (TextUtils.isEmpty(edt_money.getText().toString())) {
            UIUtils.showToastSafe("请输入提现余额");
        } else if (TextUtils.isEmpty(edt_zhanghu.getText().toString())) {
            UIUtils.showToastSafe("请输入提现账户");
        } else {
            showDialog();

            // Amount and account are sent as typed, with type "1".
            pre.applyToCash(edt_money.getText().toString(), edt_zhanghu.getText().toString(), "1");
        }
    }
}
