/*
 * Shows the outcome of a payment or an exchange. initView reads an int flag from the launch extras
 * and handles each of the four result codes: it sets the image, shows or hides the back-home and
 * failure texts, and wires or hides the order button. The back arrow only finishes the screen.
 * onClick opens MyOrderActivity with position 0 and then finishes.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;

public class PayResultActivity extends PsBaseActivity implements View.OnClickListener {


    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.tv_back2home)
    TextView tvBack2home;
    @Bind(R.id.tv_fal_msg)
    TextView tvFalMsg;
    @Bind(R.id.tv_gotoorder)
    TextView tvGotoorder;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    int flag;
    /**
     * Callers put these codes under the extra flag. Any other value skips every layout change in
     * the switch.
     */
    public static final int PAY_SUC = 11;
    public static final int PAY_FAIL = 12;
    public static final int DUI_SUC = 13;
    public static final int DUI_FAIL = 14;

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        flag = getActivityData().getInt("flag");

        switch (flag) {
            case PAY_SUC:
                tvBack2home.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.bg_pay_result_succ);
                tvFalMsg.setVisibility(View.GONE);

                // After a successful payment both buttons stay: back-home closes this screen, and
                // the order text opens MyOrderActivity with position 0 without finishing.
                tvBack2home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                tvGotoorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle allB = new Bundle();
                        allB.putInt("position", 0);
                        gotoActivity(MyOrderActivity.class, allB);
                    }
                });
                break;
            case PAY_FAIL:

                tvBack2home.setVisibility(View.GONE);
                image.setImageResource(R.mipmap.bg_pay_result_fail);
                tvFalMsg.setVisibility(View.VISIBLE);
                tvFalMsg.setText("抱歉，您的支付失败 请重新支付");

                // On failure the order text is relabelled for retrying and only finishes, which
                // takes the user back to the previous screen to pay again.
                tvGotoorder.setText("重新支付");

                tvGotoorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                break;

            case DUI_SUC:
                tvBack2home.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.icon_duihuan_suc);
                tvFalMsg.setVisibility(View.GONE);

                tvBack2home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Both DUI results hide the order button, and only DUI_SUC keeps back-home.
                tvGotoorder.setVisibility(View.GONE);
                break;

            case DUI_FAIL:
                tvBack2home.setVisibility(View.GONE);
                image.setImageResource(R.mipmap.icon_duihuan_fail);
                tvFalMsg.setVisibility(View.VISIBLE);
                tvGotoorder.setVisibility(View.GONE);
                tvFalMsg.setText("抱歉，您的积分不足 兑换失败");

                break;

        }



    }

    @Override
    protected void addListener() {
        super.addListener();
        // Makes this activity the click listener for the order text. initView assigns other
        // listeners to the same view for the payment cases, and a view keeps only the last
        // listener set.
        this.findViewById(R.id.tv_gotoorder).setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gotoorder:

                // Opens the order list with position 0, then finishes so this result screen does
                // not stay behind it.
                Bundle allB = new Bundle();
                allB.putInt("position", 0);

                gotoActivity(MyOrderActivity.class, allB);
                finish();

                break;
        }
    }
}
