/*
 * Lets the user edit the stored nickname. initView fills the input from the cached login data and
 * labels the title-right view as a save button. onBtnClick sends the new name through PSPre with
 * an inline callback. On success the callback updates and persists the cached login data, then
 * closes the screen.
 */
package com.example.petsupplies.petsupplies.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

public class ChangeNickActivity extends PsBaseActivity {

    @Bind(R.id.edt_nick)
    EditText edt_nick;
    @Bind(R.id.title_right_tv)
    TextView title_right_tv;
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    public void initView() {
        setTitletv("个人信息");
        title_right_tv.setText("保存");
        pre = new PSPre();
        edt_nick.setText(UserData.getLoginBean().getResult().getUser_name());
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.title_right_tv)
    public void onBtnClick(View view) {
        // An empty name only shows a toast; no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(edt_nick.getText().toString())) {
            showToast("请输入昵称");
        } else {
            showDialog();
            pre.changNick(edt_nick.getText().toString(), new BasePre.XCallBack() {
                @Override
                public void onXResponse(String result) {
                    // A null parse result and a non-success bean are both treated as failure. On
                    // success the name is read from the input again, stored in the cached login
                    // bean, and persisted by saveLoginBean before finish.
                    BaseBean bean = JSONUtils.readValue(result, BaseBean.class);
                    if (bean != null && bean.isSuccess()) {
                        showToast("修改成功");
                        UserData.getLoginBean().getResult().setUser_name(edt_nick.getText().toString());
                        UserData.saveLoginBean();
                        finish();
                    } else {
                        showToast("修改失败");
                    }
                    dismissDialog();
                }

                @Override
                public void onXFailed() {
                    // A network failure only dismisses the dialog and shows no toast.
                    dismissDialog();
                }
            });
        }
    }
}
