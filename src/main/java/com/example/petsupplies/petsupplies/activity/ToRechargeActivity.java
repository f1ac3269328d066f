/*
 * Lets the user choose a recharge amount, either by tapping one of five preset views or by typing
 * into the amount field, then opens ReChargeActivity with that amount. Presets and typed text
 * exclude each other: choosing a preset clears the text, and typing non-empty text clears every
 * preset. On each onResume the balance is requested through PSPre, and it is written into tv_yue
 * when success arrives with the member-info request code. The pay button checks that an amount
 * exists, prefers a selected preset over the text, and passes the amount as a double under
 * "price".
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MemberInfo;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.utils.UIUtils;

public class ToRechargeActivity extends PsBaseActivity implements TextWatcher, View.OnClickListener {
    @Bind(R.id.ed_mony)
    EditText ed_mony;
    @Bind(R.id.tv_yue)
    TextView tv_yue;
    @Bind(R.id.tv_500)
    View tv_500;
    @Bind(R.id.tv_1000)
    View tv_1000;
    @Bind(R.id.tv_2000)
    View tv_2000;
    @Bind(R.id.tv_3000)
    View tv_3000;
    @Bind(R.id.tv_5000)
    View tv_5000;
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_to_recharge;
    }

    @Override
    public void initView() {
        // The presenter is created with this activity, so results come back through success and
        // onFaild below.
        pre = new PSPre(this);
    }
    @Override
    protected void addListener() {
        super.addListener();
        ed_mony.addTextChangedListener(this);
        // The pay button is wired here by hand, apart from the bound presets, and it runs onClick
        // below.
        findViewById(R.id.tv_gotopay).setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitletv("充值");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume refreshes the balance each time the screen returns to the front.
        getInfo();
    }

    @OnClick({R.id.tv_500, R.id.tv_1000, R.id.tv_2000, R.id.tv_3000, R.id.tv_5000})
    public void onBtnClick(View view) {
        // Every case does the same thing; the switch only limits the action to the five preset
        // ids.
        switch (view.getId()) {

            case R.id.tv_500:
                changeTab(view);
                break;
            case R.id.tv_1000:
                changeTab(view);

                break;
            case R.id.tv_2000:
                changeTab(view);
                break;
            case R.id.tv_3000:
                changeTab(view);
                break;
            case R.id.tv_5000:
                changeTab(view);
                break;
        }
    }

    /**
     * Passing null clears every preset. Passing a view selects only the preset with its id and
     * then empties the typed amount. Emptying the text fires onTextChanged, which sees empty text
     * and leaves the new selection alone.
     */
    public void changeTab(View v) {
        if (v == null) {
            tv_500.setSelected(false);
            tv_1000.setSelected(false);
            tv_2000.setSelected(false);
            tv_3000.setSelected(false);
            tv_5000.setSelected(false);

        } else {
            tv_500.setSelected(v.getId() == R.id.tv_500);
            tv_1000.setSelected(v.getId() == R.id.tv_1000);
            tv_2000.setSelected(v.getId() == R.id.tv_2000);
            tv_3000.setSelected(v.getId() == R.id.tv_3000);
            tv_5000.setSelected(v.getId() == R.id.tv_5000);
            ed_mony.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text clears the presets, so the empty text set by changeTab does not undo
        // the preset that was just picked.
        if (!TextUtils.isEmpty(ed_mony.getText().toString())) {
            changeTab(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void getInfo() {
        pre.getMemBerInfo();
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            // This case matches the member-info request URL used as the request code. Other codes
            // are handled only by the base class.
            case "http://203.0.113.10/pet/index.php/member/getMemberInfo":
                MemberInfo info = (MemberInfo) obj;
                if (info != null) {
                    if (info.isSuccess()) {
                        // The balance is shown as its plain string form, and only for a non-null
                        // result that reports success.
                        tv_yue.setText(info.getResult().getBalance() + "");
                    }
                }
                break;
        }
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Whichever request failed, the loading dialog is closed.
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // A toast is shown when there is neither typed text nor a selected preset, and below when
        // the typed text is not a number.
        if (TextUtils.isEmpty(ed_mony.getText().toString()) &&!tv_500.isSelected() && !tv_1000.isSelected() && !tv_2000.isSelected() && !tv_3000.isSelected() && !tv_5000.isSelected()) {
            UIUtils.showToastSafe("请选择充值金额");
        } else {
            double mony = 0;
            // The presets are checked from smallest to largest. changeTab leaves at most one of
            // them selected, so this order does not change the result.
            if (tv_500.isSelected()) {
                mony = 500.00;
            } else if (tv_1000.isSelected()) {
                mony = 1000.00;
            } else if (tv_2000.isSelected()) {
                mony = 2000.00;
            } else if (tv_3000.isSelected()) {
                mony = 3000.00;
            } else if (tv_5000.isSelected()) {
                mony = 5000.00;
            } else {
                // Text that is not a number, such as a lone ".", counts as no amount.
                try {
                    // For example, "12.5" gives 12.5 and "0" gives 0.0; both are passed on without
                    // a range check.
                    mony = Double.parseDouble(ed_mony.getText().toString());
                } catch (NumberFormatException e) {
                    UIUtils.showToastSafe("请选择充值金额");
                    return;
                }
            }
            Bundle bundle = new Bundle();
            // The amount is stored as a double under "price", so the 1000 preset sends 1000.0.
            bundle.putDouble("price", mony);
            gotoActivity(ReChargeActivity.class, bundle);
        }

    }

}
