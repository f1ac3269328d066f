/*
 * Points withdrawal form: it loads member info to show the current points, checks the entered
 * points and account, and submits an apply-cash request of type "2". pre is built with this
 * fragment, so replies arrive in success or onFaild, and the request code string tells the
 * member-info reply apart from the cash application. A successful application closes the hosting
 * activity.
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

public class ToCashIntegralFragment extends PsBaseFragment implements View.OnClickListener {
    TextView tv_jifen;
    EditText edt_jifen, edt_zhanghu;
    PSPre pre;

    @Override
    public int setNetErrorId() {
        return 0;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_tocash_integeral;
    }

    @Override
    public void initView(View view) {
        pre = new PSPre(this);

        tv_jifen = (TextView) findView(R.id.tv_jifen);
        edt_jifen = (EditText) findView(R.id.edt_jifen);
        edt_zhanghu = (EditText) findView(R.id.edt_zhanghu);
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
        // The reply comes back through success with the member-info request code.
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
                    tv_jifen.setText(info.getResult().getUser_jf() + "");
                }
                break;
            case "http://203.0.113.10/pet/index.php/member/trade/applyCash":
                BlanStringBean stringBean = (BlanStringBean) obj;
                if (stringBean != null && stringBean.isSuccess()) {

                    UIUtils.showToastSafe("申请提现成功");
                    // Closes the hosting activity after a successful application.
                    getActivity().finish();
                } else
                    UIUtils.showToastSafe("申请提现失败");
                break;

        }
        // The dialog is dismissed for any request code, including ones not matched above.
        dismissDialog();

    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: empty points, then empty account, then parse, then the minimum.
        if (TextUtils.isEmpty(edt_jifen.getText().toString())) {
            UIUtils.showToastSafe("请输入提现积分");
        } else if (TextUtils.isEmpty(edt_zhanghu.getText().toString())) {
            UIUtils.showToastSafe("请输入提现账户");
        } else {
            int jifen = 0;
            try {
                // Text that is not a number, or too large for an int, such as "abc", shows an
                // error toast and returns without sending.
                jifen = Integer.parseInt(edt_jifen.getText().toString());
            } catch (Exception e) {
                UIUtils.showToastSafe("请您输入正确的积分");
                return;
            }
            // For example, 1999 is rejected and 2000 is accepted.
            if (jifen < 2000) {
                UIUtils.showToastSafe("提现最低积分为2000");
            } else {
                showDialog();
                // The points are sent as the typed text, not the parsed int.
                pre.applyToCash(edt_jifen.getText().toString(), edt_zhanghu.getText().toString()
                        , "2");
            }
        }
    }
}
