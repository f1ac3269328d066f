/*
 * Payment confirmation screen: it shows the price passed in the launch data and lets the user pick
 * between the Alipay and WeChat rows. A tap on tv_zhifu asks PSPre for payment parameters for the
 * launch order number. A WeChat response is turned into a PayReq and sent through the WeChat SDK,
 * while an Alipay response hands its order id to the inherited Alipay method. The inherited
 * paySucssess and payFaile hooks then open PayResultActivity with a success or failure flag, and
 * the rows' selected state, set only by changTab, is what doPay reads to choose the channel.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.activity.pay.WPayActivity;
import com.example.petsupplies.petsupplies.activity.pay.WXPayBean;
import com.example.petsupplies.petsupplies.bean.AliPayBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ReChargeActivity extends WPayActivity {
    /**
     * Price read from the launch extras in initView; in this class it is only used for the
     * displayed text.
     */
    double money;
    PSPre pre;
    @Bind(R.id.ll_zfb)
    LinearLayout ll_zfb;
    @Bind(R.id.ll_wx)
    LinearLayout ll_wx;

    @Override
    public int setLayoutId() {
        return R.layout.activity_re_charge;
    }

    @Override
    public void initView() {
        setTitletv("确认支付");
        pre = new PSPre();
        // Reads "price" as a double and concatenates it directly, so 25.5 shows as ¥25.5 and 20
        // shows as ¥20.0.
        money = getActivityData().getDouble("price");
        tv_money.setText("¥" + money);
        regist();
    }

    @Override
    public void initData() {
        // Alipay is selected by default, so doPay takes the Alipay branch until the user taps the
        // WeChat row.
        changTab(ll_zfb.getId());
        initWx();
    }

    @Bind(R.id.tv_money)
    TextView tv_money;

    /**
     * tv_zhifu starts payment; tapping either row only moves the selection.
     */
    @OnClick({R.id.tv_zhifu, R.id.ll_zfb, R.id.ll_wx})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zhifu:
                doPay();
                break;
            case R.id.ll_zfb:
                changTab(v.getId());
                break;
            case R.id.ll_wx:
                changTab(v.getId());
                break;

        }
    }

    private void doPay() {
        // The progress dialog is dismissed in every callback path below: success, server error
        // message and network failure alike.
        showDialog();
        // The channel is decided by the WeChat row's selected flag alone. Any other state,
        // including neither row selected, falls through to Alipay.
        if (ll_wx.isSelected()) {
            pre.getWXPayinfo(0.01, getActivityData().getString("ordersn"), new BasePre.XCallBack() {
                @Override
                public void onXResponse(String result) {
                    // The response string is parsed into WXPayBean, and its nested params supply
                    // every PayReq field passed to the SDK.
                    WXPayBean wxPayBean = JSONUtils.readValue(result, WXPayBean.class);
                    if (wxPayBean.isSuccess()) {
                        WXPayBean.DataBean.ParamsBean bean = wxPayBean.getResult().getData();
                        PayReq req = new PayReq();
                        req.appId = bean.getAppId();
                        req.partnerId = bean.getPartnerid();
                        req.prepayId = bean.getPrepay_id();
                        req.nonceStr = bean.getNonceStr();
                        req.timeStamp = bean.getTimeStamp();
                        req.packageValue = bean.getPackageX();
                        req.sign = bean.getSign();
                        req.extData = "1";
                        // The API object is created and registered with the app id taken from the
                        // response itself before sendReq, so the SDK uses the id the server
                        // returned.
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(ReChargeActivity.this, bean.getAppId());
                        wxapi.registerApp(bean.getAppId());
                        wxapi.sendReq(req);
                    } else {
                        // A refusal from the server shows its message and leaves the screen as it
                        // is.
                        showToast(wxPayBean.getMsg());
                    }
                    dismissDialog();
                }

                @Override
                public void onXFailed() {
                    dismissDialog();
                }
            });
        } else {
            pre.getAliPayinfo(0.01, getActivityData().getString("ordersn"), new BasePre.XCallBack() {
                @Override
                public void onXResponse(String result) {
                    // The Alipay response only contributes its order id, which is passed with a
                    // fixed subject and body text to the inherited Alipay launcher.
                    AliPayBean aliPayBean = JSONUtils.readValue(result, AliPayBean.class);
                    if (aliPayBean.isSuccess()) {
                        Alipay("商品购买", "商品购买", "0.01", aliPayBean.getResult().getOrder_id());
                    } else {
                        showToast(aliPayBean.getMsg());
                    }
                    dismissDialog();
                }

                @Override
                public void onXFailed() {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * Keeps the two rows mutually exclusive: the row whose id matches is selected and the other is
     * cleared. An id matching neither clears both.
     */
    public void changTab(int id) {
        ll_zfb.setSelected(id == ll_zfb.getId());
        ll_wx.setSelected(id == ll_wx.getId());
    }

    @Override
    public void paySucssess() {
        // Calls the parent hook first, then opens PayResultActivity carrying PAY_SUC and finishes
        // this activity, so back does not return to the payment page.
        super.paySucssess();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", PayResultActivity.PAY_SUC);
        gotoActivity(PayResultActivity.class, bundle);
        finish();
    }

    @Override
    public void payFaile() {
        // Failure opens the result page with PAY_FAIL but does not finish, so this screen stays
        // underneath it.
        super.payFaile();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", PayResultActivity.PAY_FAIL);
        gotoActivity(PayResultActivity.class, bundle);
    }
}
