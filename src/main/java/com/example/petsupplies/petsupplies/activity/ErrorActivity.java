/*
 * Screen that shows an error message taken from the "error" entry of its launch data in a single
 * text view.
 */
package com.example.petsupplies.petsupplies.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;

public class ErrorActivity extends PsBaseActivity {
    @Bind(R.id.tvmsg)
    TextView tvmsg;

    @Override
    public int setLayoutId() {
        return R.layout.activity_error;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Any exception, for example from getActivityData returning null, is swallowed, and the
        // text view keeps its layout text.
        try {
            tvmsg.setText(getActivityData().getString("error"));
        } catch (Exception e) {

        }
    }


}
