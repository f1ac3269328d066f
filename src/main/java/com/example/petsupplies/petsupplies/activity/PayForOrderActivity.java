/*
 * Confirms payment of an order from the member's account balance. initView reads the order details
 * and the total from the launch extras, and each onResume asks PSPre for the member info. success
 * stores the balance and shows both amounts. The pay button compares the balance with the total
 * and sends either a cart order or a buy-now order; a successful reply sets RESULT_OK and closes
 * the screen. The recharge button opens ReChargeActivity for the shortfall, and a loading dialog
 * opened before each request is closed in success or onFaild.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.BlankBean;
import com.example.petsupplies.petsupplies.bean.MemberInfo;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.utils.AlertDialogUtils;

import java.util.ArrayList;

public class PayForOrderActivity extends PsBaseActivity {

    @Bind(R.id.tv_totalprice)
    TextView tv_totalprice;
    @Bind(R.id.tv_yue)
    TextView tv_yue;
    /**
     * Picks the order request: true sends cartItemUids as a cart order, and false sends goodsUid,
     * specificationUid and buyNum as a single buy-now order.
     */
    private boolean shop;
    private String goodsUid;
    private String specificationUid;
    private String buyNum;
    private String addressUid;
    private String deliveryType;
    private String remark;
    private ArrayList<String> cartItemUids;
    private double totalprice;


    PSPre pre;
    /**
     * The account balance, taken from the member info on every resume.
     */
    private double yue;

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_for_order;
    }

    @Override
    public void initView() {

        setTitletv("确认支付");

        shop = getActivityData().getBoolean("shop");
        goodsUid = getActivityData().getString("goodsUid");
        specificationUid = getActivityData().getString("specificationUid");
        buyNum = getActivityData().getString("buyNum");
        addressUid = getActivityData().getString("addressUid");
        deliveryType = getActivityData().getString("deliveryType");
        remark = getActivityData().getString("remark");
        cartItemUids = getActivityData().getStringArrayList("cartItemUids");
        totalprice = getActivityData().getDouble("money");

    }

    @Override
    public void initData() {
        pre = new PSPre(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, including the return from ReChargeActivity, so the
        // balance that is shown and compared is fetched again after a recharge.
        showDialog();
        pre.getMemBerInfo();

    }

    @OnClick({R.id.tv_gorecharge, R.id.tv_zhifu})
    public void onBtnClick(View view) {

        switch (view.getId()) {
            case R.id.tv_gorecharge:

                // Until the member-info reply arrives, yue is 0, so recharge is offered for any
                // positive total.
                if (yue >= totalprice) {
                    showToast("您的余额足以支付，无需充值");

                } else {
                    Bundle bundle = new Bundle();
                    // Only the shortfall is passed: a total of 50.0 and a balance of 20.0 send
                    // 30.0.
                    bundle.putDouble("price", totalprice - yue);
                    gotoActivity(ReChargeActivity.class, bundle);

                }

                break;
            case R.id.tv_zhifu:

                // A balance exactly equal to the total may pay, because only a strictly smaller
                // balance is refused.
                if (yue < totalprice) {
                    showToast("您的余额不足，无法支付");
                } else {

                    if (shop) {
                        showDialog();
                        pre.makeOrdershop(cartItemUids, addressUid, deliveryType, remark);
                    } else {
                        showDialog();
                        pre.makeOrdernow(goodsUid, specificationUid, buyNum, addressUid, deliveryType, remark);
                    }
                }

                break;

        }

    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);

        // Replies are told apart by the request URL passed as requestCode. An unknown code falls
        // to default and only closes the dialog.
        switch (requestCode) {
            case "http://203.0.113.10/pet/index.php/member/getMemberInfo":
                MemberInfo info = (MemberInfo) obj;
                if (info != null && info.isSuccess()) {
                    yue = info.getResult().getBalance();
                    // Java's default double formatting applies here, so a total of 12 shows as
                    // 12.0.
                    tv_totalprice.setText(totalprice+"");
                    tv_yue.setText(yue+"");
                } else {
                    // Confirming this dialog finishes the activity, and cancelling it does
                    // nothing.
                    AlertDialogUtils.showDialog(null, "获取账户余额失败", "退出", this, new AlertDialogUtils.DialogListener() {
                        @Override
                        public void Dialogok() {
                            finish();
                        }

                        @Override
                        public void Dialogcancel() {

                        }
                    });
                }
                break;
            case "http://203.0.113.10/pet/index.php/member/order/buyNow":

                BlankBean buyNowBean = (BlankBean) obj;
                if (buyNowBean != null) {

                    if (buyNowBean.isSuccess()) {
                        showToast("支付成功！");
                        // RESULT_OK tells the launching screen that the order went through before
                        // this one closes.
                        setResult(RESULT_OK);
                        finish();


                    } else {
                        showToast("支付失败");
                    }
                } else {
                    showToast("支付失败");

                }

                break;
            case "http://203.0.113.10/pet/index.php/member/order/saveCartOrder":

                BlankBean cartOrderBean = (BlankBean) obj;

                if (cartOrderBean != null) {

                    if (cartOrderBean.isSuccess()) {
                        showToast("支付成功！");

                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast("支付失败");
                    }
                } else {

                    showToast("支付失败");
                }

                break;
            default:
                break;
        }
        // Runs after every handled or unknown request code, which closes the dialog opened in
        // onResume or by the pay button.
        dismissDialog();
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed request only closes the loading dialog, and yue keeps its previous value.
        dismissDialog();

    }

}
